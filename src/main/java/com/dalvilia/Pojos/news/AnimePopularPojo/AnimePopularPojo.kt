/*
 * Immutable data holder that wraps a list of GetPopulerAnimeResult entries under a single
 * property.
 */
package com.dalvilia.Pojos.news.AnimePopularPojo

data class AnimePopularPojo(
    val getPopulerAnimeListResult: List<GetPopulerAnimeResult>
)
