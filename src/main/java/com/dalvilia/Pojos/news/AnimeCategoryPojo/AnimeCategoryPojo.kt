/*
 * Wraps the getAnimeKategoriListResult list of GetAnimeKategoriResult entries in one immutable
 * value.
 */
package com.dalvilia.Pojos.news.AnimeCategoryPojo

data class AnimeCategoryPojo(
    val getAnimeKategoriListResult: List<GetAnimeKategoriResult>
)
