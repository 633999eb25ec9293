/*
 * Wraps the comment result as one non-null field, adding one nesting level.
 */
package com.dalvilia.Pojos.Manga.MangaCommentListPojo

data class MangaCommentListPojo(
    val newMangaBolumYorumListesiResult: NewMangaBolumYorumListesiResult
)
