package com.dalvilia.Pojos.Manga.MangaPagesPojo

//Manga Pages Pojo For Other Informations in side of pages
data class MangaPagesPojo(
val MangaInformationPagesResult: MangaInformationPagesResult?
)
