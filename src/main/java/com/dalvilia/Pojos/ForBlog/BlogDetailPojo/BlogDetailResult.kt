/*
 * Carries one blog post's full record as an immutable value; all properties are non-null, and
 * equals, hashCode and copy cover every field.
 */
package com.dalvilia.Pojos.ForBlog.BlogDetailPojo

data class BlogDetailResult(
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
    val ProfilResmi: String,
    val  okunma: Int
)
