/*
 * Holds one product entry as an immutable data class; equals, hashCode, toString and copy are
 * generated from all twenty-five constructor properties.
 */
package com.dalvilia.Pojos.news.FreeMangaPojo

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
    val backgroundImage: String,
    val categoryLink: String,
    val proLink: String
)
