/*
 * Holds one immutable record of text, number and flag fields with no logic beyond what a Kotlin
 * data class generates.
 */
package com.dalvilia.Pojos.news.AnimeProductProfilePojo

/**
 * Fields typed Any are non-nullable and have no fixed type, so callers must cast them before use.
 */
data class BolumModel(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val Cevirmen: Any,
    val ChapterName: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Encoder: Any,
    val FilmChapterID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val ProductID: Int,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val ReklamDurumu: Boolean,
    val hariciCeviriGrubu: Any,
    val yCeviriGrubu1: Any,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
