/*
 * Carries exactly one non-null message string as a plain immutable data class.
 */
package com.dalvilia.Pojos.User.Notification.MangaUnfollowPojo

data class MangaUnfollowPojo (
    val message:String
)
