/*
 * Holds one record as an immutable data class, so equality, hashing, copy and toString use all
 * eighteen properties; the three typed Any accept values of any shape.
 */
package com.dalvilia.Pojos.news.FollowedAnimePojo

data class AnimeModel(
    val Aciklama: String,
    val AddToDate: String,
    val AnimeTakipID: Int,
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
    val backgroundImage: Any,
    val username: String
)
