/*
 * Declares a data class that bundles chapter, category and history lists, four Boolean flags, two
 * strings, an Int count and a ProModel into one value.
 */
package com.dalvilia.Pojos.Manga.MangaProductProfilePojo

data class MangaDetailPageResult(
    val ChapterModel: ArrayList<ChapterModel>,
    val HataMesajı: String,
    val PremiumDurumu: Boolean,
    val SeriTuru: String,
    val TakipDurumu: Boolean,
    val ToplamBolumSayisi: Int,
    val arti18Durumu: Boolean,
    val catModel: List<CatModel>,
    val gecmisModel: ArrayList<GecmisModel>,
    val girisDurumu: Boolean,
    val proModel: ProModel
)
