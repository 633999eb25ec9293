/*
 * Same fields as MangaChapterDetail, except that InformationModel is a read-only List rather than
 * an ArrayList.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

data class MangaInformationPagesResult(
    val HataMesajı: String?,
    val InformationModel: List<InformationModel>?,
    val PremiumDurumu: Boolean,
    val Rozet: Int,
    val RozetMessage: String?,
    val Ucretsizmi: Boolean,
    val digerBolumler: List<DigerBolumler>,
    val girisDurumu: Boolean,
    val yorumModel: YorumModel,
    val totalComment: Int
)
