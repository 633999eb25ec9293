/*
 * Groups DataModel items under a title with integer design and segment IDs; the list itself stays
 * mutable.
 */
package com.dalvilia.Pojos.news.HomePagePojo

data class Content(
        val DesignType: Int,
        val Title: String,
        val dataListModel: ArrayList<DataModel>,
        val segmentID: Int
)
