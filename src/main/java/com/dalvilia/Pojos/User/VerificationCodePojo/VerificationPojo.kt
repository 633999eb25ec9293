/*
 * Wraps one non-null UyeDogrulamaKoduAlResult string, which stays fixed after construction.
 */
package com.dalvilia.Pojos.User.VerificationCodePojo

data class VerificationPojo(
	val UyeDogrulamaKoduAlResult: String
)
