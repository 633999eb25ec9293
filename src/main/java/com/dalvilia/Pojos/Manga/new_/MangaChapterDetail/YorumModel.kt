/*
 * Immutable value holder; only mangaBolumYorumModel has a concrete list type, so the other model
 * fields, typed Any, must be cast before use.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String,
    val YCeviriResmi: String,
    val animeBolumYorumModel: Any,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val bolumYorumYanitModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: ArrayList<MangaBolumYorumModel>,
    val mangayorumModel: Any
)
