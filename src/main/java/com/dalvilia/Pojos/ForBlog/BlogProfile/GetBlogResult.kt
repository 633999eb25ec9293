/*
 * Describes one blog entry in that list; it has the same fields as BlogDetailResult except
 * ProfilResmi, and none of them is nullable.
 */
package com.dalvilia.Pojos.ForBlog.BlogProfile

data class GetBlogResult(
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
    val  okunma: Int
)
