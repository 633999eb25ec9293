/*
 * Holds nine immutable values: the ChapterID and FilmCommentID integers, the Onay and
 * PremiumDurumu flags, and five non-null strings.
 */
package com.dalvilia.Pojos.news.AnimeChapterCommentListPojo

data class AnimeBolumYorumModel(
    val Adınız: String,
    val ChapterID: Int,
    val FilmCommentID: Int,
    val Onay: Boolean,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String
)
