/*
 * Describes one element of the AnimeRecentlyPojo list, with String text fields, four Int fields,
 * two Boolean flags and four Any-typed fields.
 */
package com.dalvilia.Pojos.news.AnimeRecentlyPojo

/**
 * No field is declared nullable, and the four Any fields accept any non-null value with no fixed
 * type.
 */
data class GetRecentlyAnimeResult(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val ChapterDurum: Boolean,
    val ChapterEkleyen: String,
    val ChapterName: String,
    val Etiket: String,
    val FilmChapterID: Int,
    val KapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val chapterLink: String,
    val filmLink: String,
    val hariciCeviriGrubu: String,
    val yCeviriGrubu1: Any,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
