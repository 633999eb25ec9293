/*
 * Holds one video record; data class equality compares all five immutable values.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

data class VideoModel(
    val Durum: Boolean,
    val FilmChapterID: Int,
    val Kaynak_Adi: String,
    val Kaynak_URL: String,
    val VideoID: Int
)
