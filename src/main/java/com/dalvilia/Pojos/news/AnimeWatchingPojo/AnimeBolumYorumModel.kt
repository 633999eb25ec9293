/*
 * Immutable record of one comment tied to a ChapterID, with Onay typed Any so callers must cast
 * it.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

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
