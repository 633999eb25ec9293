/*
 * Wraps one GetFinishMangaListResult as this response's only property.
 */
package com.dalvilia.Pojos.news.FinishMangaListPojo

data class FinishMangaListPojo(val getFinishMangaListResult: GetFinishMangaListResult)
