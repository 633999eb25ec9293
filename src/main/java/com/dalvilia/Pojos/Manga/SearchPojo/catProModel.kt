/*
 * Holds one product record from the catProModel list of a search response as an immutable value.
 */
package com.dalvilia.Pojos.Manga.SearchPojo

/**
 * Same properties and types as ProModel minus backgroundImage. The two declare no common
 * supertype, so moving data between them means copying each field.
 */
data class catProModel(
    val Aciklama: String,
    val AddToDate: String,
    val CategoryID: Int,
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
    val SadeceMangaShip: Boolean,
    val Yazar: String,
    val Yil: String
)
