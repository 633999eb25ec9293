/*
 * Read-only record of six properties, compared and hashed by value as a data class.
 */
package com.dalvilia.Pojos.news.AnimeProductProfilePojo

data class AnimeKategori(
    val Arti18mi: Boolean,
    val KategoriAdi: String,
    val KategoriBaglamaID: Int,
    val KategoriID: Int,
    val Link: String,
    val ProductID: Int
)
