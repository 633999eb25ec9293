/*
 * Pairs a mutable list of Content sections with one boolean flag.
 */
package com.dalvilia.Pojos.news.HomePagePojo

data class GetHomePageResult(
        val Content: ArrayList<Content>,
        val girisControl: Boolean
)
