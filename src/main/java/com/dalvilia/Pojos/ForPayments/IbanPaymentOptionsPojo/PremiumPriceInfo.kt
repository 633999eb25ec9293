/*
 * Immutable price record holding AySayisi and OdemeID as Ints, Baslik, and three Double amounts.
 */
package com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo

data class PremiumPriceInfo(
    val AySayisi: Int,
    val Baslik: String,
    val HavaleTutari: Double,
    val OdemeID: Int,
    val ToplamTutar: Double,
    val Tutar: Double
)
