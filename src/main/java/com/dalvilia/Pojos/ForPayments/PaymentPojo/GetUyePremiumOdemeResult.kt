/*
 * Data holder pairing a message, a PremiumModel and an end-date string.
 */
package com.dalvilia.Pojos.ForPayments.PaymentPojo

data class GetUyePremiumOdemeResult(
    val Message: String,
    val premiumModel: PremiumModel,
    val premiumBitisTarihi: String
)
