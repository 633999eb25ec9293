/*
 * Holds one login-control result as an immutable value, with data-class equality, copy and
 * toString covering all eighteen properties.
 */
package com.dalvilia.Pojos.User.ControlLoginPojo

/**
 * Only liveChatBanMessage, ebeveynControl and tarih accept null, and tarih alone has a default, so
 * callers may leave it out.
 */
data class ControlLoginPojo(
    val GirisDurumu: Boolean,
    val HataMesajı: String,
    val PremiumBitisTarihi: String,
    val PremiumDurumu: Boolean,
    val email: String,
    val token: String,
    val username: String,
    val member_Ad: String,
    val member_Soyad: String,
    val member_Telefon: String,
    val profileImage: String,
    val OkunmamisMangaBildirimSayisi: Int,
    val rozet: Int,
    val liveChatBanControl: Boolean,
    val liveChatBanMessage: String?,
    val userID: String,
    val ebeveynControl: Boolean?,
    val tarih: String? = null
)
