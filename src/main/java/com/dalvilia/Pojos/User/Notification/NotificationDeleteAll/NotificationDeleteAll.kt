/*
 * Holds a single non-null message string with data-class equals, hashCode and copy.
 */
package com.dalvilia.Pojos.User.Notification.NotificationDeleteAll

data class NotificationDeleteAll (
    val message:String
)
