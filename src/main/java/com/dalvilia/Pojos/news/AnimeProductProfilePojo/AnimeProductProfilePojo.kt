/*
 * Bundles one AnimeDetayModel, AnimeKategori, BolumModel and GecmisModel lists, and flags into one
 * data class.
 */
package com.dalvilia.Pojos.news.AnimeProductProfilePojo

/**
 * Only hataMesaji may be null; the ArrayList references are fixed, but their contents can still be
 * changed.
 */
data class AnimeProductProfilePojo(
    val BolumSayisi: Int,
    val TakipDurumu: Boolean,
    val animeDetayModel: AnimeDetayModel,
    val animeKategoriList: ArrayList<AnimeKategori>,
    val arti18Durumu: Boolean,
    val bolumModel: ArrayList<BolumModel>,
    val gecmisModel: ArrayList<GecmisModel>,
    val hataMesaji: String?
)
