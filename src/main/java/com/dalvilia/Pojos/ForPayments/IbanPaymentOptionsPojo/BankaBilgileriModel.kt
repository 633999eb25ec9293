/*
 * Immutable value of three non-null strings, including an IBAN; equality compares all three.
 */
package com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo

data class BankaBilgileriModel(
    val IBAN: String,
    val adSoyad: String,
    val bankaAdi: String
)
