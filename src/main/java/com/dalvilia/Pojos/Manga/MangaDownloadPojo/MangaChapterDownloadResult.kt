/*
 * Immutable chapter download result in which BolumNo is an Int, imageList cannot be null and only
 * Message may be null.
 */
package com.dalvilia.Pojos.Manga.MangaDownloadPojo

import java.util.ArrayList

data class MangaChapterDownloadResult(
    val BolumAdi: String,
    val BolumNo: Int,
    val KapakResmi: String,
    val MangaAdi: String,
    val Message: String?,
    val Rozet: Int,
    val Ucretsizmi: Boolean,
    val girisDurumu: Boolean,
    val imageList: ArrayList<İmage>
)
