/*
 * Describes one urunModel entry as immutable values, with equality, hashCode, toString and copy
 * covering every constructor property.
 */
package com.dalvilia.Pojos.news.FinishMangaListPojo

/**
 * Every property has a non-null type, so each value must be supplied; backgroundImage alone is
 * typed Any.
 */
data class UrunModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
    val CategoryID: Int,
    val CategoryName: String,
    val Etiket: String,
    val KapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Pictures: String,
    val ProductDurum: Boolean,
    val ProductEkleyen: String,
    val ProductID: Int,
    val ProductName: String,
    val ProductUcretsizmi: Boolean,
    val SadeceMangaShip: Boolean,
    val SeriDurum: Boolean,
    val SeriTurID: Int,
    val TurAdi: String,
    val Yazar: String,
    val Yil: String,
    val backgroundImage: Any,
    val categoryLink: String,
    val proLink: String
)
