/*
 * Pairs an untyped hataMesajı value with the list of UrunModel entries.
 */
package com.dalvilia.Pojos.news.FreeMangaPojo

data class GetFreeMangaListResult(
    val hataMesajı: Any,
    val urunModel: List<UrunModel>
)
