/*
 * Pairs the catProModel and proModel record lists with a HataMesajı value of any type.
 */
package com.dalvilia.Pojos.news.SearchAnimePojo

data class GetAnimeSearchResult(
    val HataMesajı: Any,
    val catProModel: List<CatProModel>,
    val proModel: List<ProModel>
)
