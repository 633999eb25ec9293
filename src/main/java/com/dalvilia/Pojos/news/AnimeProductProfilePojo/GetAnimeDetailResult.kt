/*
 * Holds an anime detail result: one Int, two Booleans, one nested model, three ArrayLists, and
 * hataMesaji, the only nullable field.
 */
package com.dalvilia.Pojos.news.AnimeProductProfilePojo

data class GetAnimeDetailResult(
    val BolumSayisi: Int,
    val TakipDurumu: Boolean,
    val animeDetayModel: AnimeDetayModel,
    val animeKategoriList: ArrayList<AnimeKategori>,
    val arti18Durumu: Boolean,
    val bolumModel: ArrayList<BolumModel>,
    val gecmisModel: ArrayList<GecmisModel>,
    val hataMesaji: String?
)
