/*
 * Immutable aggregate of an IBAN entry, lists of BankaBilgileriModel, PremiumPriceInfo and
 * SoruCevapModel, two Boolean flags, and errorMessage, which accepts any non-null object.
 */
package com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo

data class PaymentOptionsPojo(
    val Aciklama: String,
    val IBAN: String,
    val PremiumPriceInfo: List<PremiumPriceInfo>,
    val adSoyad: String,
    val banka: String,
    val bankaBilgileriModel: List<BankaBilgileriModel>,
    val errorMessage: Any,
    val soruCevapModel: List<SoruCevapModel>,
    val havale_olsunmu: Boolean,
    val tikla_ode_olsunmu: Boolean
)
