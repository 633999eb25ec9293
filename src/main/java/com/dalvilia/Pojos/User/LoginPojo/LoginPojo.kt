/*
 * Carries the same login fields as GetLoginResult in a separate type, so values of the two classes
 * never compare equal, even with matching properties.
 */
package com.dalvilia.Pojos.User.LoginPojo

/**
 * As a data class, it gets equals, hashCode, toString, copy and componentN functions built from
 * all eighteen constructor properties, tarih included.
 */
data class LoginPojo(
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
