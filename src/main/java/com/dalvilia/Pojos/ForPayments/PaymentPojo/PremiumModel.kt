/*
 * Data holder for one premium purchase record.
 */
package com.dalvilia.Pojos.ForPayments.PaymentPojo

/**
 * Both dates stay unparsed strings; equality compares all eight fields.
 */
data class PremiumModel(
    val AlisTarihi: String,
    val BitisTarihi: String,
    val Durum: Boolean,
    val GoogleSiparisID: String,
    val OdemeID: Int,
    val Tutar: Int,
    val Username: String,
    val İptalEdildimi: Boolean
)
