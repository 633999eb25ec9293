/*
 * Holds a nullable PremiumBitisTarihi and message, plus a required non-null Int rozet.
 */
package com.dalvilia.Pojos.User.PromotionPojo

data class GetPromotionResult(
    val PremiumBitisTarihi: String?,
    val message: String?,
    val rozet: Int
)
