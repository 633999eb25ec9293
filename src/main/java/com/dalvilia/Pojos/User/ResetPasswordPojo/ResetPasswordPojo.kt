/*
 * Read-only message field; the data class supplies equals, hashCode, copy and toString.
 */
package com.dalvilia.Pojos.User.ResetPasswordPojo

data class ResetPasswordPojo(
	val message: String
)
