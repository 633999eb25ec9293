/*
 * Holds one login result as an immutable value, with the same eighteen properties in the same
 * order as LoginPojo.
 */
package com.dalvilia.Pojos.User.LoginPojo

/**
 * Only GirisDurumu, liveChatBanMessage, ebeveynControl and tarih accept null, and tarih defaults
 * to null, so callers may omit it.
 */
data class GetLoginResult(
    val GirisDurumu:Boolean?,
    val HataMesajı:String,
    val PremiumBitisTarihi:String,
    val PremiumDurumu:Boolean,
    val email:String,
    val member_Ad:String,
    val member_Soyad:String,
    val member_Telefon:String,
    val username:String,
    val rozet:Int,
val profileImage:String,
val OkunmamisMangaBildirimSayisi:Int,
val token:String,
val liveChatBanControl:Boolean,
val liveChatBanMessage:String?,
val userID:String,
val ebeveynControl:Boolean?,
val tarih: String? = null
)
