/*
 * Has the same two fields as AnimeCommentPojo: an optional Message and a required YorumModel.
 */
package com.dalvilia.Pojos.news.AnimeCommentPojo

data class GetAnimeBolumYorumYapResult(
    val Message: String?,
    val yorumModel: YorumModel
)
