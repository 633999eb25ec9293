/*
 * Holds one chapter comment as immutable data; Yetki alone may be null, and Onay is typed Any.
 */
package com.dalvilia.Pojos.Manga.MangaCommentListPojo

data class MangaBolumYorumModel(
    val Adınız : String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yetki: String?,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String
)
