/*
 * Holds one chapter comment with its author details and its replies as a mutable list of
 * YanitModel items.
 */
package com.dalvilia.Pojos.Manga.MangaCommentPojo

data class MangaBolumYorumModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yetki: String?,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String,
    val yanitModel: ArrayList<YanitModel>,
    var isExpanded: Boolean = false,
    var isSelected:Boolean = false

)
