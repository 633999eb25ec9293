/*
 * Holds one product profile record as an immutable value with no logic of its own, mixing text,
 * numeric, flag and untyped fields.
 */
package com.dalvilia.Pojos.Manga.MangaProductProfilePojo

/**
 * As a data class, equals, hashCode, toString and copy are generated over every constructor
 * property, so two instances are equal only when all fields match. No property is nullable, so
 * Kotlin callers must supply a non-null value for each. The Any-typed fields accept values of any
 * type, so readers must check the runtime type before using them.
 */
data class ProModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
    val CategoryID: Int,
    val CevirmenBonusUcreti: Any,
    val CevirmenPuan: Double,
    val CevirmenUcret: Double,
    val DizgiciBonusUcreti: Any,
    val DizgiciPuan: Double,
    val DizgiciUcret: Double,
    val Durum: Boolean,
    val EditorBonusUcreti: Any,
    val EditorUcret: Double,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Onerilenmi: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val RedaktorPuan: Double,
    val SadeceMangaShip: Boolean,
    val SeriCevirmeni: String,
    val SeriDizgici: String,
    val SeriDurum: Boolean,
    val SeriEditoru: String,
    val SeriRedaktoru: String,
    val SeriTemizleyici: String,
    val SeriTurID: Int,
    val TelifDurumu: Boolean,
    val TemizleyiciBonusUcreti: Any,
    val TemizleyiciPuan: Double,
    val TemizleyiciUcret: Double,
    val Tur: Any,
    val Ucretsizmi: Boolean,
    val WebdeEngelle: Boolean,
    val YalnizcaMobildeOlsun: Boolean,
    val Yazar: String,
    val Yil: String,
    val backgroundImage: String
)
