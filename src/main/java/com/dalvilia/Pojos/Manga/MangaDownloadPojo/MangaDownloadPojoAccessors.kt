package com.dalvilia.Pojos.Manga.MangaDownloadPojo

// The lower-case names under which the chapter row (MangaProfileChapterViewHolder) reads the download answer
val MangaDownloadPojo.message get() = Message
val MangaDownloadPojo.kapakResmi get() = KapakResmi
val MangaDownloadPojo.rozet get() = Rozet
val MangaDownloadPojo.mangaAdi get() = MangaAdi
val MangaDownloadPojo.bolumAdi get() = BolumAdi
val İmage.resim get() = Resim
