/*
 * Immutable data class for a chapter-detail response; only the text fields and the
 * InformationModel list may be null.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

data class MangaChapterDetail(
    val HataMesajı: String?,
    val InformationModel: ArrayList<InformationModel>?,
    val PremiumDurumu: Boolean,
    val Rozet: Int,
    val RozetMessage: String?,
    val Ucretsizmi: Boolean,
    val digerBolumler: List<DigerBolumler>,
    val girisDurumu: Boolean,
    val yorumModel: YorumModel,
    val totalComment: Int
)
