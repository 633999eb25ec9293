/*
 * Holds one record with category and product fields as an immutable data class. It has no logic of
 * its own; equality, hashing, copy and toString are generated over all 25 properties.
 */
package com.dalvilia.Pojos.Manga.MangaProductProfilePojo

/**
 * Every property is non-null, and Arti18mi and Artı18mi are separate properties whose names differ
 * only by the dotless ı, so each is set on its own.
 */
data class CatModel(
        val Aciklama: String,
        val AddToDate: String,
        val Arti18mi: Boolean,
        val Artı18mi: Boolean,
        val CategoryID: Int,
        val CategoryLink: String,
        val CategoryName: String,
        val Durum: Boolean,
        val Ekleyen: String,
        val Etiket: String,
        val KapakResmi: String,
        val Link: String,
        val MetaDescription: String,
        val MetaKeywords: String,
        val MobildeOlsunmu: Boolean,
        val ProductID: Int,
        val ProductName: String,
        val SeriDurum: Boolean,
        val SeriTurID: Int,
        val TelifDurumu: Boolean,
        val TurAdi: String,
        val Ucretsizmi: Boolean,
        val WebdeEngelle: Boolean,
        val Yazar: String,
        val Yil: String
)
