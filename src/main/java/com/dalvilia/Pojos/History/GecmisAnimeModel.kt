/*
 * Groups nineteen read-only, non-null values into one record, with equality, copy and toString
 * generated from all of them; GecmisBilgisiResult gathers these records in a list.
 */
package com.dalvilia.Pojos.History

data class GecmisAnimeModel(
    val AddToDate: String,
    val AnimeBolumID: Int,
    val AnimeDurum: Boolean,
    val AnimeID: Int,
    val AnimeLink: String,
    val Arti18mi: Boolean,
    val BolumNo: Int,
    val ChapterName: String,
    val Durum: Boolean,
    val Etiket: String,
    val GecmisID: String,
    val IPAdres: String,
    val KapakResmi: String,
    val Link: String,
    val ProductName: String,
    val Tarih: String,
    val tur: String,
    val username: String,
    val İzlenmeSayisi: Int
)
