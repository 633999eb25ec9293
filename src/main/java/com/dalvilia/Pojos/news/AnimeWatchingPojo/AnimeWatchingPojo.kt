/*
 * Bundles several nested models and two flags into one immutable response value.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

data class AnimeWatchingPojo(
    val HataMesajı: String?,
    val butonModel: ButonModel,
    val chapterListModel: Any,
    val chapterModel: ChapterModel,
    val girisDurumu: Boolean,
    val productModel: ProductModel,
    val videoModel: ArrayList<VideoModel>,
    val yorumModel: YorumModel
)
