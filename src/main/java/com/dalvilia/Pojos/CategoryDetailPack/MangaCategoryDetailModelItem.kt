/*
 * Describes one item by id, name, description, picture, type, view count and an adult flag.
 */
package com.dalvilia.Pojos.CategoryDetailPack

data class MangaCategoryDetailModelItem(
    val ViewCount: Int,
    val adultType: Boolean,
    val description: String,
    val id: Int,
    val name: String,
    val picture: String,
    val type: String
)
