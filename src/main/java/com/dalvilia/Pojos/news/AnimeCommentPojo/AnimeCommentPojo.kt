/*
 * Pairs a nullable Message with a required YorumModel payload.
 */
package com.dalvilia.Pojos.news.AnimeCommentPojo

data class AnimeCommentPojo(
    val Message: String?,
    val yorumModel: YorumModel
)
