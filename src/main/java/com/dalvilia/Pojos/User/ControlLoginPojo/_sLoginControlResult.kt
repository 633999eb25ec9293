/*
 * Carries the same login-control values as ControlLoginPojo except tarih, as an immutable data
 * class compared by value.
 */
package com.dalvilia.Pojos.User.ControlLoginPojo

/**
 * No property has a default, so all seventeen must be passed; only liveChatBanMessage and
 * ebeveynControl may be null.
 */
data class İsLoginControlResult(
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
    val ebeveynControl: Boolean?
)
