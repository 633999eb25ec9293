/*
 * Holds one reply with author details, text, date and two comment IDs, plus two mutable flags that
 * default to false.
 */
package com.dalvilia.Pojos.Manga.MangaCommentPojo

data class YanitModel(
    val Adınız: String,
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
    var isExpanded: Boolean=false,
    var isSelected: Boolean=false
)
