/*
 * Holds one chapter record as a flat, immutable set of values, with the Geri and ileri groups each
 * carrying an Int, a link, a name and a Boolean flag.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

/**
 * All 27 properties are non-nullable vals, so every value must be supplied at construction, and
 * equality compares all of them.
 */
data class DigerBolumler(
    val AddToDateChapter: String,
    val AddToDateProduct: String,
    val ChapterDurum: Boolean,
    val ChapterID: Int,
    val ChapterName: String,
    val Geri: Int,
    val GeriChapterLink: String,
    val GeriChapterName: String,
    val GeriChapterUcretsizmi: Boolean,
    val KapakResmi: String,
    val MobilDurum: Boolean,
    val MobildeOlsunmu: Boolean,
    val Number: String,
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
    val ileriChapterUcretsizmi: Boolean,
    val izlenmeSayisi: Int,
    val proLink: String
)
