/*
 * Matches GetHomePageResult field for field: Content sections plus a boolean flag.
 */
package com.dalvilia.Pojos.news.HomePagePojo

data class HomePagePojo(
        val Content: ArrayList<Content>,
        val girisControl: Boolean
)
