/*
 * Immutable pair of non-null strings, Soru and Cevap, compared by value.
 */
package com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo

data class SoruCevapModel(
    val Cevap: String,
    val Soru: String
)
