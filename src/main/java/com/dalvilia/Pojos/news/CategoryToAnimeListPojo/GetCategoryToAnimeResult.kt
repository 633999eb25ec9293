/*
 * Immutable value of seventeen properties, none of them nullable, so the Kotlin constructor
 * accepts no null for any of them; data class equality and copy cover all seventeen.
 */
package com.dalvilia.Pojos.news.CategoryToAnimeListPojo

/**
 * AddToDate is held as a plain String, and ReklamAlani1, ReklamAlani2 and backgroundImage are Any,
 * so callers must parse or cast them.
 */
data class GetCategoryToAnimeResult(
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
    val backgroundImage: Any
)
