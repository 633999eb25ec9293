/*
 * Groups several comment collections under one object. Only animeBolumYorumModel has a concrete
 * element type; the other collection fields are typed Any.
 */
package com.dalvilia.Pojos.news.AnimeCommentPojo

data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String,
    val YCeviriResmi: String,
    val animeBolumYorumModel: ArrayList<AnimeBolumYorumModel>,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val bolumYorumYanitModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: Any,
    val mangayorumModel: Any
)
