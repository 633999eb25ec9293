/*
 * Pairs the untyped hataMesajı value with the urunModel list of entries.
 */
package com.dalvilia.Pojos.news.FinishMangaListPojo

data class GetFinishMangaListResult(val hataMesajı: Any, val urunModel: List<UrunModel>)
