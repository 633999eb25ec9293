/*
 * Holds one proModel entry as read-only values, with the same fields as CatProModel.
 */
package com.dalvilia.Pojos.news.SearchAnimePojo

/**
 * Equality compares all seventeen fields; every field is non-null, and ReklamAlani1 and
 * ReklamAlani2 are typed Any.
 */
data class ProModel(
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
