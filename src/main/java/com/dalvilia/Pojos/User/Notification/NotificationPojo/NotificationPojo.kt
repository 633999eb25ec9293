/*
 * Has the same two fields as GetBildirimResult: a BildirimModel list and an independent count.
 */
package com.dalvilia.Pojos.User.Notification.NotificationPojo

data class NotificationPojo (
    val BildirimModel : ArrayList<BildirimModel>,
    val OkunmamisBildirimSayisi:Int

)
