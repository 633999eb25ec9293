/*
 * Pairs a mutable list of BildirimModel records with an integer count set separately from the
 * list.
 */
package com.dalvilia.Pojos.User.Notification.NotificationPojo

data class GetBildirimResult (
    val BildirimModel : ArrayList<BildirimModel>,
    val OkunmamisBildirimSayisi:Int
)
