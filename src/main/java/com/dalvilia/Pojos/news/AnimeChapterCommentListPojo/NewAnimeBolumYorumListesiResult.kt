/*
 * Groups an ArrayList of AnimeBolumYorumModel entries with string fields and five Any-typed fields
 * that need casts before use.
 */
package com.dalvilia.Pojos.news.AnimeChapterCommentListPojo

import java.util.ArrayList

/**
 * Only YCeviri and YCeviri1 are nullable; because animeBolumYorumModel is a mutable ArrayList,
 * holders can change its contents even though it is a val.
 */
data class NewAnimeBolumYorumListesiResult(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String,
    val YCeviriResmi: String,
    val animeBolumYorumModel: ArrayList<AnimeBolumYorumModel>,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: Any,
    val mangayorumModel: Any
)
