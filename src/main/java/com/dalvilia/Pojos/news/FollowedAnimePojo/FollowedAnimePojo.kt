/*
 * Groups a mutable ArrayList of AnimeModel records with two untyped Any values.
 */
package com.dalvilia.Pojos.news.FollowedAnimePojo

import java.util.ArrayList

data class FollowedAnimePojo(
    val AnimeModel: ArrayList<AnimeModel>,
    val ErrorMessage: Any,
    val MangaModel: Any
)
