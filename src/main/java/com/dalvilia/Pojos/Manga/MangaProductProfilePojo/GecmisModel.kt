/*
 * Holds one immutable record with generated equality and copy over its ten properties.
 */
package com.dalvilia.Pojos.Manga.MangaProductProfilePojo

/**
 * Only AnimeBolumID, AnimeID and BlogID accept null.
 */
data class GecmisModel(
        val AnimeBolumID: Int?,
        val AnimeID: Int?,
        val BlogID: Int?,
        val GecmisID: String,
        val IPAdres: String,
        val MangaBolumID: Int,
        val MangaID: Int,
        val Tarih: String,
        val tur: String,
        val username: String
)
