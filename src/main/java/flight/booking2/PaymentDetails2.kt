/*
 * Holds one fare's payment figures as Price2 amounts (total, base, per-passenger, surcharge, air
 * transportation charge, tax and an optional promotion) with TaxBreakdown lists itemizing the
 * promotion, carrier surcharges and taxes.
 */
package flight.booking2

import java.io.Serializable

/**
 * Only the promotion amount and its breakdown default to null, so callers may omit them while
 * every other field is required.
 */
data class PaymentDetails2(
    val totalAmount: Price2,
    val baseAmount: Price2,
    val pricePerPaxAmount: Price2,
    val totalTicketPromotionAmount: Price2? = null,
    val surchargeAmount: Price2,
    val airTransportationCharge: Price2,
    val taxAmount: Price2,
    val totalTicketPromotionBreakdown : List<TaxBreakdown>? = null,
    val carrierSurchargeBreakdown: List<TaxBreakdown> ,
    val taxBreakdown: List<TaxBreakdown> ,
): Serializable {
    /**
     * A hand-written toString under the MOBPaymentDetails label replaces the generated one, so a
     * new constructor field is printed only if added here too.
     */
    override fun toString(): String =
        "MOBPaymentDetails(totalAmount=$totalAmount, baseAmount=$baseAmount, pricePerPaxAmount=$pricePerPaxAmount, " +
            "totalTicketPromotionAmount=$totalTicketPromotionAmount, surchargeAmount=$surchargeAmount, " +
            "airTransportationCharge=$airTransportationCharge, taxAmount=$taxAmount, " +
            "totalTicketPromotionBreakdown=$totalTicketPromotionBreakdown, " +
            "carrierSurchargeBreakdown=$carrierSurchargeBreakdown, taxBreakdown=$taxBreakdown)"
}
