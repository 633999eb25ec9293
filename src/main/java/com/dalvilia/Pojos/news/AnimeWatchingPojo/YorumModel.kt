/*
 * Immutable value whose data class equality, hashCode and copy cover all fourteen constructor
 * properties; only the four YCeviri strings and errorMessage accept null.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

/**
 * Only animeBolumYorumModel has a concrete element type; the other five model properties are typed
 * Any, so readers must cast them before use.
 */
data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String?,
    val YCeviriResmi: String?,
    val animeBolumYorumModel : ArrayList<AnimeBolumYorumModel>,
    val animeYorumModel : Any,
    val blogYorumModel : Any,
    val bolumYorumYanitModel : Any,
    val errorMessage: String?,
    val mangaBolumYorumModel : Any,
    val mangayorumModel : Any
)
