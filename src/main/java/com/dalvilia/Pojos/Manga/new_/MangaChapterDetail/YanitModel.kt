/*
 * Data class whose fields are all non-null; Adınız is typed Any, so it accepts a value of any
 * non-null type.
 */
package com.dalvilia.Pojos.Manga.new_.MangaChapterDetail

/**
 * isSelected is the only mutable field and sits in the constructor, so changing it changes equals
 * and hashCode results.
 */
data class YanitModel(
    val Adınız: Any,
    val ChapterCommentID: Int,
    val IpAdresi: String,
    val Onay: Boolean,
    val ReplyChapterCommentID: Int,
    val ReplyUsername: String,
    val Username: String,
    val Yetki: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String,
    var isSelected:Boolean=false
)
