/*
 * Holds one category record as an immutable data class, with two separate integer ID and name
 * pairs and a Boolean flag.
 */
package com.dalvilia.Pojos.Manga.MangaCategoryPojo

data class CategoryModel(
    val AddToDate: String,
    val Artı18mi: Boolean,
    val CategoryID: Int,
    val CategoryName: String,
    val Link: String,
    val Pictures: String,
    val KategoriID: Int,
    val KategoriAdi:String)
