/*
 * Bundles a chapter detail result: the chapter and other nested models, a mutable video list, a
 * boolean flag and the only nullable field, a message string.
 */
package com.dalvilia.Pojos.news.AnimeWatchingPojo

data class GetAnimeChapterDetailResult(
    val HataMesajı: String?,
    val butonModel: ButonModel,
    val chapterListModel: Any,
    val chapterModel: ChapterModel,
    val girisDurumu: Boolean,
    val productModel: ProductModel,
    val videoModel: ArrayList<VideoModel>,
    val yorumModel: YorumModel
)
