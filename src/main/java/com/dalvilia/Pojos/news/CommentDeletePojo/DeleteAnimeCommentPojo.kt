/*
 * Holds the single message string returned when a comment is deleted.
 */
package com.dalvilia.Pojos.news.CommentDeletePojo

data class DeleteAnimeCommentPojo(
    val message: String
)
