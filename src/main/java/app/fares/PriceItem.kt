/*
 * Holds one price entry: code, display text, fare class, and nullable original-price and price-off
 * texts.
 */
package app.fares

import app.fare.model.FareClass2

data class PriceItem(
    val code: String,
    val displayValue: String,
    val fareClass: FareClass2,
    val displayOriginalPrice: String?,
    val displayPriceOffText: String?,
)
