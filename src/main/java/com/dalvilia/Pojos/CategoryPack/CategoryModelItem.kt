package com.dalvilia.Pojos.CategoryPack

/**
 * Equality covers all fields: same categoryID with different segmentID is unequal.
 */
data class CategoryModelItem(
    val categoryID: Int,   //kategori IDsi
    val headerName: String,    //kategori baslıgı
    val segmentID: Int
)
