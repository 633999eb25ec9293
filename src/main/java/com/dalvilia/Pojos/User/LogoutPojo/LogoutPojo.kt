/*
 * Holds one non-null message string; equality and copy come from the data class.
 */
package com.dalvilia.Pojos.User.LogoutPojo

data class LogoutPojo (
    val message:String
)
