/*
 * Holds one entry of the popular-manga list as read-only values, which PopularMangaProfile
 * collects into a list.
 */
package com.dalvilia.Pojos.Manga.PopularMangaProfile

/**
 * Every property is non-null and has no default, so each value must be supplied when the object is
 * built.
 */
data class GetPopulerMangaResult(
    val Aciklama: String,
    val AddToDate: String,
    val CategoryID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val Arti18mi: Boolean,
    val SeriDurum: Boolean,
    val TurAdi: String,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val TotalView: Int,
    val Yazar: String,
    val Yil: String
)
