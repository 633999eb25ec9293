/*
 * Holds one message string that may be null, so readers must handle null.
 */
package com.dalvilia.Pojos.User.Notification.MangaFollowPojo

data class MangaFollowPojo (
    val message:String?
)
