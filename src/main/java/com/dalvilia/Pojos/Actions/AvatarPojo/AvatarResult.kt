/*
 * Same four fields and types as AvatarPojo, but a separate data type.
 */
package com.dalvilia.Pojos.Actions.AvatarPojo

data class AvatarResult(
    val AvatarID: Int,
    val ResimAdi: String,
    val SiraNo: Int,
    val VIPOzelmi: Boolean
)
