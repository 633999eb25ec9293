/*
 * Holds one chapter's record as an immutable value, with integer ids and counts, text fields, a
 * link and boolean flags.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

/**
 * Data class equality and copy cover all twenty properties, and the Any-typed ones still reject
 * null.
 */
data class ChapterModel(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val Cevirmen: String,
    val ChapterName: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Encoder: String,
    val FilmChapterID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val ProductID: Int,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val ReklamDurumu: Boolean,
    val hariciCeviriGrubu: Any,
    val yCeviriGrubu1: String,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
