/*
 * Bundles a search response: a nullable HataMesajı alongside separate catProModel and ProModel
 * lists.
 */
package com.dalvilia.Pojos.Manga.SearchPojo

data class SearchProductPojo(
    val HataMesajı: String?,
    val catProModel: List<catProModel>,
    val proModel: List<ProModel>
)
