/*
 * Holds one catProModel entry of GetAnimeSearchResult as read-only values, with the same seventeen
 * fields as ProModel.
 */
package com.dalvilia.Pojos.news.SearchAnimePojo

/**
 * Equality and copy cover all fields; none is nullable, and ReklamAlani1 and ReklamAlani2 accept
 * any type.
 */
data class CatProModel(
    val Aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val KategoriID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val backgroundImage: String
)
