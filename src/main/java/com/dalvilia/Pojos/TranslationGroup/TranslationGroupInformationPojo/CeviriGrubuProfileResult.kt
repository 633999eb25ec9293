/*
 * Immutable profile data; only ProfileImage and username are non-nullable, and every other field
 * may be null.
 */
package com.dalvilia.Pojos.TranslationGroup.TranslationGroupInformationPojo

data class CeviriGrubuProfileResult(
    val Description: String?,
    val DiscordAddress: String?,
    val ProfileImage: String,
    val WebSite: String?,
    val errorMessage: String?,
    val username: String
)
