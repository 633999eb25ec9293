/*
 * Immutable İmage value pairing two strings, Resim and Sirano, with value equality.
 */
package com.dalvilia.Pojos.Manga.MangaDownloadPojo

data class İmage(
    val Resim: String,
    val Sirano: String
)
