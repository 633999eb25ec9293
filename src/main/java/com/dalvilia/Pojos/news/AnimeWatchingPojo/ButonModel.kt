/*
 * Flat immutable record of chapter and product identifiers, names, links and Boolean flags, plus
 * Geri and ileri values, each paired with its own link and name.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

data class ButonModel(
    val BolumNo: Int,
    val ChapterDurum: Boolean,
    val ChapterName: String,
    val FilmChapterID: Int,
    val FilmDurum: Boolean,
    val Geri: Int,
    val GeriChapterLink: String,
    val GeriChapterName: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val chapterLink: String,
    val filmLink: String,
    val ileri: Int,
    val ileriChapterLink: String,
    val ileriChapterName: String
)
