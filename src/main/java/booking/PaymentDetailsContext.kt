/*
 * Holds the prices shown for payment: the total, the air and booking-on-hold price details, and
 * the travel extras. applyCartPrices and applyOrderPrices take prices from a cart update or a
 * retrieved order and overwrite the three top-level fields. Each then passes the extras to
 * updateTravelExtras, which merges them into the current extras details. The var fields are
 * constructor properties, so data-class equality follows their current values.
 */
package booking

import app.cart.UpdatedCartPrices
import cart2.CartInsurancePerPassengerTypePrice
import cart2.CartInsuranceExtras
import app.pricing.BasicPrice
import app.pricing.BookingOnHoldPrices
import app.pricing.PaymentConclusion
import tsp.model.TspPrices
import tsp.model.TspTravelExtraBaggage
import tsp.model.TspTravelExtraSeats
import tsp.model.TspTravelExtrasDetails

data class PaymentDetailsContext(
    private val basePaymentConclusion: PaymentConclusion? = null,
    private val ancillaryPaymentConclusion: AncillaryPaymentConclusion? = null,

    var totalPrice: BasicPrice? = null,
    var airPriceDetails: PaymentConclusion? = null,
    var bohPriceDetails: BookingOnHoldPrices? = null,
    var travelExtrasDetails: TspTravelExtrasDetails? = null
) {
    fun updateTravelExtras(
        newInsurance: CartInsuranceExtras?,
        newTotalPrice: BasicPrice?,
        newTotalTax: BasicPrice?,
        newTotalPriceExclTax: BasicPrice?
    ) {
        // Merges new extras into the current details. When details exist, insurance is always
        // replaced, even by null, and each total keeps its old value if the new one is null: an
        // old totalTax of 10 with a null newTotalTax stays 10. With no current details, a new
        // object with blank baggage and an empty seat list is built only when newTotalPrice is
        // non-null; otherwise the extras stay null.
        val baseDetails = travelExtrasDetails
        var updatedDetails = baseDetails?.copy(
            insurance = newInsurance,
            totalPrice = newTotalPrice ?: baseDetails.totalPrice,
            totalTax = newTotalTax ?: baseDetails.totalTax,
            totalPriceExclTax = newTotalPriceExclTax ?: baseDetails.totalPriceExclTax
        )

        if (updatedDetails == null && newTotalPrice != null) {
            updatedDetails = TspTravelExtrasDetails(
                baggage = TspTravelExtraBaggage("", null, null, null),
                seats = TspTravelExtraSeats(emptyList(), null, null, null),
                insurance = newInsurance,
                totalPriceExclTax = newTotalPriceExclTax,
                totalTax = newTotalTax,
                totalPrice = newTotalPrice
            )
        }

        travelExtrasDetails = updatedDetails
    }

    fun applyCartPrices(cartPrices: UpdatedCartPrices) {
        totalPrice = cartPrices.totalPrice
        airPriceDetails = cartPrices.airPriceDetails
        bohPriceDetails = cartPrices.bohPriceDetails

        // Each cart insurance per-passenger entry is copied field by field into a
        // CartInsurancePerPassengerTypePrice to fit the extras model.
        updateTravelExtras(
            newInsurance = CartInsuranceExtras(
                totalPrice = cartPrices.travelExtrasDetails.insurance.totalPrice,
                perPassengerTypePrices = cartPrices.travelExtrasDetails.insurance.perPassengerTypePrices.map {
                    CartInsurancePerPassengerTypePrice(
                        displayLabel = it.displayLabel,
                        passengerTypeCode = it.passengerTypeCode,
                        basePrice = it.basePrice,
                        totalPrice = it.totalPrice
                    )
                }
            ),
            newTotalPrice = cartPrices.travelExtrasDetails.totalPrice,
            newTotalTax = cartPrices.travelExtrasDetails.totalTax,
            newTotalPriceExclTax = cartPrices.travelExtrasDetails.totalPriceExclTax
        )
    }

    fun applyOrderPrices(orderPrices: TspPrices) {
        totalPrice = orderPrices.totalPrice
        airPriceDetails = orderPrices.airPriceDetails
        bohPriceDetails = orderPrices.bohPriceDetails

        // If the order has no travel extras, every argument is null, so existing details keep
        // their totals but lose their insurance.
        updateTravelExtras(
            newInsurance = orderPrices.travelExtrasDetails?.insurance,
            newTotalPrice = orderPrices.travelExtrasDetails?.totalPrice,
            newTotalTax = orderPrices.travelExtrasDetails?.totalTax,
            newTotalPriceExclTax = orderPrices.travelExtrasDetails?.totalPriceExclTax
        )
    }
}
