/*
 * Holds a nullable message, a YorumModel and a mutable count that starts at zero.
 */
package com.dalvilia.Pojos.Manga.MangaCommentPojo

data class GetMangaBolumYorumYapResult(
    val Message: String?,
    val yorumModel: YorumModel,
    var yorumSayisi: Int =0
)
