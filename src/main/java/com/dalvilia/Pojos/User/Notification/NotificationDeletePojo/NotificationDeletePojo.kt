/*
 * Wraps one non-null message string; equality compares only that message.
 */
package com.dalvilia.Pojos.User.Notification.NotificationDeletePojo

data class NotificationDeletePojo (
    val message:String
)
