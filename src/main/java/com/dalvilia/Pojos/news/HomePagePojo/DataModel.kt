/*
 * Describes one item; only id and adultType are non-null, so readers must null-check the other
 * fields.
 */
package com.dalvilia.Pojos.news.HomePagePojo

data class DataModel(
        val ViewCount: Int?,
        val adultType: Boolean,
        val description: String?,
        val id: Int,
        val name: String?,
        val picture: String?,
        val type: String?
)
