/*
 * Mirrors GetUyePremiumOdemeResult's three fields as a separate, non-interchangeable type.
 */
package com.dalvilia.Pojos.ForPayments.PaymentPojo

data class PaymentPojo(
    val Message: String,
    val premiumModel: PremiumModel,
    val premiumBitisTarihi: String
)
