/*
 * Holds six immutable values; Aciklama is typed Any, so callers must cast it before use.
 */
package com.dalvilia.Pojos.news.AnimeCategoryPojo

data class GetAnimeKategoriResult(
    val Aciklama: Any,
    val Arti18mi: Boolean,
    val KategoriAdi: String,
    val KategoriID: Int,
    val Link: String,
    val Resim: String
)
