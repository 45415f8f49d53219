/*
 * Serializable price plan data; every field defaults to zero or empty.
 */
package com.fenbevik.my.calendar.arch.model

@kotlinx.serialization.Serializable
data class DataPricePlan(
    val price: Double = 0.0,
    val formatPrice: String = "",
    val priceCurrencyCode: String = "",
    val freeTrialDay: Int = 0,
)
