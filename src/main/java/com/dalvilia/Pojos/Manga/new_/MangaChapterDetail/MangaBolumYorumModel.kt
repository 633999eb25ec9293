/*
 * Data class for one comment, with its replies held in yanitModel and two mutable flags that
 * default to false.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

/**
 * The flags are constructor properties, so toggling isExpanded or isSelected changes the result of
 * equals and hashCode.
 */
data class MangaBolumYorumModel(

    val Adınız: String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yetki: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String,
    val yanitModel: ArrayList<YanitModel>,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
)
