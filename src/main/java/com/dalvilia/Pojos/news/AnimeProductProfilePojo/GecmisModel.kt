/*
 * Holds one immutable record; its three Any fields reject null, and GecmisID is a String, unlike
 * the Int IDs.
 */
package com.dalvilia.Pojos.news.AnimeProductProfilePojo

data class GecmisModel(
    val AnimeBolumID: Int,
    val AnimeID: Int,
    val BlogID: Any,
    val GecmisID: String,
    val IPAdres: String,
    val MangaBolumID: Any,
    val MangaID: Any,
    val Tarih: String,
    val tur: String,
    val username: String
)
