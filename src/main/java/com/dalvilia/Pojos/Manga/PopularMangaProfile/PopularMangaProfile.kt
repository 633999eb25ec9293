/*
 * Wraps the popular-manga entries in a single list property.
 */
package com.dalvilia.Pojos.Manga.PopularMangaProfile

data class PopularMangaProfile(
    val getPopulerMangaListResult: List<GetPopulerMangaResult>
)
