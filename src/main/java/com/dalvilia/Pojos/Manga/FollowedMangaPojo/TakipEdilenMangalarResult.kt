/*
 * Has the same three fields as FollowedMangaPojo, so both can hold the same data.
 */
package com.dalvilia.Pojos.Manga.FollowedMangaPojo

data class TakipEdilenMangalarResult(
    val AnimeModel: Any,
    val ErrorMessage: Any,
    val MangaModel: ArrayList<MangaModel>
)
