/*
 * Mirrors FollowedAnimePojo's three properties, but as a distinct type its instances never equal
 * FollowedAnimePojo's.
 */
package com.dalvilia.Pojos.news.FollowedAnimePojo

import java.util.ArrayList

data class TakipEdilenAnimelerResult(
    val AnimeModel: ArrayList<AnimeModel>,
    val ErrorMessage: Any,
    val MangaModel: Any
)
