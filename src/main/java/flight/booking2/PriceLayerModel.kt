/*
 * Pairs the total amount with a payment conclusion for the price layer, and prints both through a
 * hand-written toString.
 */
package flight.booking2

import java.io.Serializable

data class PriceLayerModel(
    val totalAmount: Price2,
    val paymentConclusion: MOBPaymentConclusion
):Serializable {
    override fun toString(): String =
        "MOBPriceLayerModel(totalAmount=$totalAmount, paymentConclusion=$paymentConclusion)"
}
