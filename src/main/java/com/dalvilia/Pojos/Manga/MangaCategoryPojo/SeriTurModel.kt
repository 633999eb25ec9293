/*
 * Holds an integer SeriTurID with its TurAdi text, compared by value as a data class.
 */
package com.dalvilia.Pojos.Manga.MangaCategoryPojo

data class SeriTurModel(
    val SeriTurID: Int,
    val TurAdi: String
)
