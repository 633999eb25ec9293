/*
 * Wraps a single nullable message string; callers must check it before use.
 */
package com.dalvilia.Pojos.User.Notification.MangaNotificationOpenPojo

data class MangaNotificationOpenPojo (
    val message:String?
)
