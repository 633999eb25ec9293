/*
 * Single non-null message; Kotlin callers must supply it when constructing the object.
 */
package com.dalvilia.Pojos.User.SignUpPojo

data class SignUpPojo(
	val message: String
)
