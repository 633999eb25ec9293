package com.dalvilia.Pojos.news.SearchAnimePojo

/**
 * The GetAnimeSearch answer; the server leaves both lists out when nothing matched.
 */
data class SearchAnimePojo(
    val HataMesajı: String?,
    val catProModel: List<CatProModel>?,
    val proModel: List<ProModel>?
)
