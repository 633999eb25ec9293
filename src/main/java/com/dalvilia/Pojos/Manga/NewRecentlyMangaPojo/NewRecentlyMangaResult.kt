/*
 * Holds one flat record of manga and chapter values. It has no behaviour beyond the generated
 * data-class equality, copy and toString.
 */
package com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo

data class NewRecentlyMangaResult(
    val AddToDate: String,
    val Arti18mi: Boolean,
    val TurAdi: String,
    val SeriDurum: Boolean,
    val AddToDateChapter: String,
    val CategoryName: String,
    val ChapterDurum: Boolean,
    val ChapterEkleyen: String,
    val ChapterID: Int,
    val ChapterName: String,
    val EklenenTarih: Any,
    val Etiket: String,
    val KapakResmi: String,
    val MobilAddToDate: String,
    val MobilDurum: Boolean,
    val MobildeOlsunmu: Boolean,
    val Pictures: String,
    val ProductID: Int,
    val ProductName: String,
    val SiraNo: Int,
    val Yazar: String,
    val Yil: String,
    val categoryLink: String,
    val chapterLink: String,
    val hariciCeviriGrubu: String,
    val izlenmeSayisi: Int,
    val proLink: String,
    val yCeviriGrubu1: String,
    val yCeviriGrubu2: Any
)
