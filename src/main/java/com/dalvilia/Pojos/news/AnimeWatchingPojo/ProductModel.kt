/*
 * Holds one product record as an immutable data class whose generated equals, hashCode, toString
 * and copy cover all nineteen properties.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

/**
 * Properties typed Any accept any non-null value, so callers must cast them before use.
 */
data class ProductModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Any,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: Any,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val SeriDurum: Any,
    val TelifDurumu: Boolean,
    val backgroundImage: Any
)
