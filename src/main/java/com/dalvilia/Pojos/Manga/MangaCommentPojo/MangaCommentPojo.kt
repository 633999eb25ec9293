/*
 * Same three fields as GetMangaBolumYorumYapResult, with the same zero default for the count.
 */
package com.dalvilia.Pojos.Manga.MangaCommentPojo

data class MangaCommentPojo(
    val Message: String?,
    val yorumModel: YorumModel,
    var yorumSayisi:Int=0
)
