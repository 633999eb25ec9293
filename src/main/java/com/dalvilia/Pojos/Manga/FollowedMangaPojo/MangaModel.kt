/*
 * Describes one manga entry as read-only values. FollowedMangaPojo and TakipEdilenMangalarResult
 * each hold a list of these.
 */
package com.dalvilia.Pojos.Manga.FollowedMangaPojo

/**
 * Fields typed Any take any non-null value, so callers must not pass null. As a data class, its
 * equality, hash and copy use every listed property.
 */
data class MangaModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
    val CategoryID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: Any,
    val KapakResmi: String,
    val Link: String,
    val MangaTakipID: Int,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val SadeceMangaShip: Any,
    val SeriDurum: Boolean,
    val SeriTurID: Int,
    val TurAdi: String,
    val Yazar: String,
    val Yil: String,
    val backgroundImage: Any,
    val username: String
)
