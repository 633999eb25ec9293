/*
 * Groups two lists, of catProModel and ProModel items, with a non-null HataMesajı field typed Any.
 */
package com.dalvilia.Pojos.Actions

import com.dalvilia.Pojos.Manga.SearchPojo.ProModel
import com.dalvilia.Pojos.Manga.SearchPojo.catProModel

data class GetMangaSearchResult(
    val HataMesajı: Any,
    val catProModel: List<catProModel>,
    val proModel: List<ProModel>
)
