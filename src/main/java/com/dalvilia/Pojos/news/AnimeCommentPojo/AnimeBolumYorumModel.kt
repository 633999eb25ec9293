/*
 * Immutable record for one entry of YorumModel.animeBolumYorumModel, identified by its ChapterID
 * and FilmCommentID fields.
 */
package com.dalvilia.Pojos.news.AnimeCommentPojo

data class AnimeBolumYorumModel(
    val Adınız: String,
    val ChapterID: Int,
    val FilmCommentID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String
)
