/*
 * Holds one record of chapter and product fields as read-only values; MangaInformationPagesResult
 * carries a list of these records.
 */
package com.dalvilia.Pojos.Manga.MangaPagesPojo

/**
 * Every property is non-null and read-only, so the generated equals, hashCode and copy cover all
 * of them.
 */
data class InformationModel(
val Aciklama: String,
val AddToDateChapter: String,
val AltAciklama: String,
val BolumSayisi: String,
val CategoryID: Int,
val ChapterID: Int,
val ChapterName: String,
val InformationID: Int,
val KapakResmi: String,
val MetaDescription: String,
val MetaKeywords: String,
val PI_AddToDate: String,
val PI_MetaDescription: String,
val PI_MetaKeywords: String,
val P_AddToDate: String,
val Picture: String,
val ProductID: Int,
val ProductName: String,
val SiraNo: Int,


    //Boolean
val Ucretsizmi:  Boolean,


val Yazar: String,
val Yil: String,
val chapterLink: String,

      //  Int

val izlenmeSayisi: Int,
//Other

val proLink:String
)
