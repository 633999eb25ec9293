/*
 * Immutable data class holding two Int fields, a String and a Boolean.
 */
package com.dalvilia.Pojos.Actions.AvatarPojo

data class AvatarPojo(
    val AvatarID: Int,
    val ResimAdi: String,
    val SiraNo: Int,
    val VIPOzelmi: Boolean
)
