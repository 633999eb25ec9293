/*
 * Same fields as GetPromotionResult, but instances of the two classes never compare equal.
 */
package com.dalvilia.Pojos.User.PromotionPojo

data class PromotionPojo(
    val PremiumBitisTarihi: String?,
    val message: String?,
    val rozet: Int
)
