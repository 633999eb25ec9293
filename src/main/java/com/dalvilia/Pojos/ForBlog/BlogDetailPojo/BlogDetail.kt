/*
 * Holds one blog entry as non-null fields, with BlogID and okunma the only integers and Durum a
 * Boolean.
 */
package com.dalvilia.Pojos.ForBlog.BlogDetailPojo

data class BlogDetail(
    val Aciklama: String,
    val AddToDate: String,
    val Baslik: String,
    val BlogID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Konu: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val Resim1: String,
    val Taglar: String,
    val ProfilResmi:String,
    val okunma:Int
)
