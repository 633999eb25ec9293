/*
 * Immutable holder of one DigerBolumler record with chapter, product and link fields; its
 * generated equals, hashCode and copy use every constructor property.
 */
package com.dalvilia.Pojos.Manga.MangaPagesPojo

data class DigerBolumler(
    val AddToDateChapter: String,
    val AddToDateProduct: String,
    val ChapterDurum: Boolean,
    val ChapterID: Int,
    val ChapterName: String,
    val Geri: Int,
    val GeriChapterLink: String,
    val GeriChapterName: String,
    val Number: Double,
    val KapakResmi: String,
    val MobildeOlsunmu: Boolean,
    val ProductDurum: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val SiraNo: Int,
    val Ucretsizmi: Boolean,
    val Yazar: String,
    val Yil: String,
    val chapterLink: String,
    val ileri: Int,
    val ileriChapterLink: String,
    val ileriChapterName: String,
    val izlenmeSayisi: Int,
    val proLink: String
)
