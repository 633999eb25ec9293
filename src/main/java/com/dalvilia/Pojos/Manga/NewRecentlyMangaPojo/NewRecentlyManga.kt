/*
 * Wraps a list of NewRecentlyMangaResult entries in a single data-class holder.
 */
package com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo

data class NewRecentlyManga(val newRecentlyMangaResult: List<NewRecentlyMangaResult>)
