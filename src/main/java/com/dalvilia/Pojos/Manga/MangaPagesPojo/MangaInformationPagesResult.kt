/*
 * Bundles InformationModel records and DigerBolumler entries with status flags; MangaPagesPojo
 * holds it as a nullable field.
 */
package com.dalvilia.Pojos.Manga.MangaPagesPojo

data class MangaInformationPagesResult(
val HataMesajı: String,

    val InformationModel : List<InformationModel> ,

val PremiumDurumu: Boolean,

val Rozet: Int,
val RozetMessage: String,

val Ucretsizmi: Boolean,

val digerBolumler: List<DigerBolumler>,

val girisDurumu: Boolean

)
