/*
 * Same shape as MangaChapterDownloadResult, except that BolumNo is a String and imageList, Message
 * and tarih may be null, so callers must check them before use.
 */
package com.dalvilia.Pojos.Manga.MangaDownloadPojo

import java.util.ArrayList

data class MangaDownloadPojo(
    val BolumAdi: String,
    val BolumNo: String,
    val KapakResmi: String,
    val MangaAdi: String,
    val Message: String?,
    val Rozet: Int,
    val Ucretsizmi: Boolean,
    val girisDurumu: Boolean,
    val imageList: ArrayList<İmage>?,
    val tarih: String?
)
