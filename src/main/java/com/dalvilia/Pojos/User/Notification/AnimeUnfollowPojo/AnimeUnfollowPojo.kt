/*
 * Carries one non-null message string; two instances are equal when messages match.
 */
package com.dalvilia.Pojos.User.Notification.AnimeUnfollowPojo

data class AnimeUnfollowPojo (
    val message :String
)
