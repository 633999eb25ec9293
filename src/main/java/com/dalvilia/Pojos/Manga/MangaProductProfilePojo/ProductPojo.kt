/*
 * Declares a data class with the same property names and types as MangaDetailPageResult, so either
 * can hold the same response shape.
 */
package com.dalvilia.Pojos.Manga.MangaProductProfilePojo

/**
 * Generated copy() is shallow, so a copy shares the same chapter and history ArrayList objects
 * with the original.
 */
data class ProductPojo(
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
