/*
 * Same fields and nullability as CeviriGrubuProfileResult, but a distinct type, so one cannot be
 * passed where the other is expected.
 */
package com.dalvilia.Pojos.TranslationGroup.TranslationGroupInformationPojo

data class TranslationGroupInformationPojo(
    val Description: String?,
    val DiscordAddress: String?,
    val ProfileImage: String,
    val WebSite: String?,
    val errorMessage: String?,
    val username: String
)
