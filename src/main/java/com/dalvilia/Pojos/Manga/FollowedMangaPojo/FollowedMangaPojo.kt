/*
 * Holds one response: two untyped non-null values and a list of MangaModel entries.
 */
package com.dalvilia.Pojos.Manga.FollowedMangaPojo

data class FollowedMangaPojo(
    val AnimeModel: Any,
    val ErrorMessage: Any,
    val MangaModel: ArrayList<MangaModel>
)
