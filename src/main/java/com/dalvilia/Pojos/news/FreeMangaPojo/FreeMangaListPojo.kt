/*
 * Holds one GetFreeMangaListResult as the outermost level of this nested data.
 */
package com.dalvilia.Pojos.news.FreeMangaPojo

data class FreeMangaListPojo(
    val getFreeMangaListResult: GetFreeMangaListResult
)
