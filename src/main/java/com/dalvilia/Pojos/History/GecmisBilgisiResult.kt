/*
 * Pairs a GecmisAnimeModel list with a GecmisMangaModel list; both lists stay mutable.
 */
package com.dalvilia.Pojos.History

data class GecmisBilgisiResult(
    val gecmisAnimeModel: ArrayList<GecmisAnimeModel>,
    val gecmisMangaModel: ArrayList<GecmisMangaModel>
)
