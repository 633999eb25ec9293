/*
 * Wraps one NewAnimeBolumYorumListesiResult, so data class equality compares only that single
 * field.
 */
package com.dalvilia.Pojos.news.AnimeChapterCommentListPojo

data class AnimeChapterCommentListPojo(
    val newAnimeBolumYorumListesiResult: NewAnimeBolumYorumListesiResult
)
