/*
 * Pairs a non-null Message string with an integer rozet value.
 */
package com.dalvilia.Pojos.Actions.RozetPojo

data class RozetChangePojo(
    val Message: String,
    val rozet: Int
)
