/*
 * Immutable data class for one entry, whose generated equals, hashCode and copy cover all
 * seventeen constructor properties.
 */
package com.dalvilia.Pojos.news.AnimePopularPojo

data class GetPopulerAnimeResult(
    val Aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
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
    val TotalView: Int,
    val backgroundImage: Any
)
