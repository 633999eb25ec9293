/*
 * Wraps the list of GetRecentlyAnimeResult entries in a single property.
 */
package com.dalvilia.Pojos.news.AnimeRecentlyPojo

data class AnimeRecentlyPojo(
    val getRecentlyAnimeResult: List<GetRecentlyAnimeResult>
)
