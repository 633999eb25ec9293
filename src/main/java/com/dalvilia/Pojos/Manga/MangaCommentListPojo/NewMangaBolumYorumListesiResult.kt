/*
 * Carries one comment-list response: message and poster fields, nullable errorMessage and YCeviri
 * values, and the comments in mangaBolumYorumModel as a mutable ArrayList of MangaBolumYorumModel.
 */
package com.dalvilia.Pojos.Manga.MangaCommentListPojo

import java.util.ArrayList

data class NewMangaBolumYorumListesiResult(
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
    val errorMessage: String?,
    val mangaBolumYorumModel: ArrayList<MangaBolumYorumModel>,
    val mangayorumModel: Any
)
