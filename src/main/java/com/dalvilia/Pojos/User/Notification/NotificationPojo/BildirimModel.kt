/*
 * Groups eleven non-null fields of one record: seven strings, three integer IDs and one Boolean
 * flag, with no defaults.
 */
package com.dalvilia.Pojos.User.Notification.NotificationPojo

data class BildirimModel (
    val Aciklama:String,
    val AddToDate:String,
    val Baslik:String,
    val BildirimID:Int,
    val ChapterID:Int,
    val Okundumu:Boolean,
    val ProductID:Int,
    val Resim:String,
    val Tur:String,
    val YonlenecekSayfa:String,
    val username:String
)
