/*
 * Mutable totals of baggage and seat price and tax, each null until set. toString prints them
 * under the TspAncillaryPaymentConclusion label.
 */
package booking

import app.pricing.BasicPrice

/**
 * Represents the conclusion of ancillary payment.
 */
data class AncillaryPaymentConclusion(
    var totalBaggagePrice: BasicPrice? = null,
    var totalBaggageTax: BasicPrice? = null,
    var totalSeatPrice: BasicPrice? = null,
    var totalSeatTax: BasicPrice? = null
) {
    override fun toString(): String =
        "TspAncillaryPaymentConclusion(totalBaggagePrice=$totalBaggagePrice, totalBaggageTax=$totalBaggageTax, " +
            "totalSeatPrice=$totalSeatPrice, totalSeatTax=$totalSeatTax)"
}
