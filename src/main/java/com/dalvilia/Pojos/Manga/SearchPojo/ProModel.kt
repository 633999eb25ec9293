/*
 * Holds one product record from a search response as an immutable value with generated equals,
 * hashCode and copy.
 */
package com.dalvilia.Pojos.Manga.SearchPojo

/**
 * Every property is non-null, and it has the same fields as catProModel plus backgroundImage.
 */
data class ProModel(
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
    val Yil: String,
    val backgroundImage: String,
)
