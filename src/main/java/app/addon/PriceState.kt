/*
 * Pairs currency and amount strings with a price kind, which defaults to DEFAULT.
 */
package app.addon

data class PriceState(
    val currency: String,
    val amount: String,
    val type: PriceType = PriceType.DEFAULT
)
