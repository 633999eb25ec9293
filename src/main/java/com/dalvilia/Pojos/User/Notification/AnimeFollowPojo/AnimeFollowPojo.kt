/*
 * Wraps a single non-null message string with data-class equality and copying.
 */
package com.dalvilia.Pojos.User.Notification.AnimeFollowPojo

data class AnimeFollowPojo (
    val message :String
)
