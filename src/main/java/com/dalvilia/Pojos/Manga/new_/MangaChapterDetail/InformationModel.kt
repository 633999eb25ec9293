/*
 * Data class carrying chapter fields and product fields together, with read-only properties;
 * Kotlin generates equals, hashCode, toString and copy over every constructor property.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

/**
 * The four Any-typed fields must be cast before use, and PictureEncrypted is the only nullable
 * property, so all others need non-null values.
 */
data class InformationModel(
    val Aciklama: String,
    val AddToDateChapter: String,
    val AltAciklama: Any,
    val BolumSayisi: String,
    val CategoryID: Int,
    val ChapterID: Int,
    val ChapterName: String,
    val InformationID: Int,
    val KapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val PI_AddToDate: Any,
    val PI_MetaDescription: Any,
    val PI_MetaKeywords: Any,
    val P_AddToDate: String,
    val Picture: String,
    val PictureEncrypted: String?,
    val ProductID: Int,
    val ProductName: String,
    val SiraNo: Int,
    val Ucretsizmi: Boolean,
    val Yazar: String,
    val Yil: String,
    val chapterLink: String,
    val izlenmeSayisi: Int,
    val proLink: String
)
