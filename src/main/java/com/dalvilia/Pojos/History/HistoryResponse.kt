/*
 * Pairs the GecmisAnimeModel and GecmisMangaModel lists as two val properties.
 */
package com.dalvilia.Pojos.History

import java.util.ArrayList

data class HistoryResponse(
    val gecmisAnimeModel: ArrayList<GecmisAnimeModel>,
    val gecmisMangaModel: ArrayList<GecmisMangaModel>
)
