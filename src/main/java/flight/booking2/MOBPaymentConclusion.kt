/*
 * Serializable summary of a booking's payment totals as Price2 amounts, with a breakdown for each
 * passenger type.
 */
package flight.booking2

import java.io.Serializable

/**
 * The promotion fields, sponsorship amount and per-type display flag default to null, so callers
 * may leave them out.
 */
data class MOBPaymentConclusion(
    val promotionRawData: String? = null,
    val promotionCode: String? = null,
    val totalAmount: Price2,
    val baseAmount: Price2,
    val totalTax: Price2,
    val totalSurcharge: Price2,
    val totalBaseAndSurcharge: Price2,
    val totalTaxAndSurcharge: Price2,
    val airTransportationCharge: Price2,
    val paymentBreakdown: List<MOBPaymentBreakdown>,

    val bookingSponsorshipAmount: Price2? = null,
    val displayPerPaxType: Boolean? = null,
) : Serializable
