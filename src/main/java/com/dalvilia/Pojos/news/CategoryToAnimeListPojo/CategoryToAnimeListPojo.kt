/*
 * Wraps the getCategoryToAnimeListResult list of GetCategoryToAnimeResult entries in one immutable
 * value.
 */
package com.dalvilia.Pojos.news.CategoryToAnimeListPojo

data class CategoryToAnimeListPojo(
    val getCategoryToAnimeListResult: List<GetCategoryToAnimeResult>
)
