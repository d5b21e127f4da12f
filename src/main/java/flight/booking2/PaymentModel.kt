/*
 * Top-level payment state that combines flight, passenger and booking-on-hold info with the price
 * layer, the payment-method layer and a booking flow string.
 */
package flight.booking2

import java.io.Serializable

data class PaymentModel(
    val flightInfoModel: MOBFlightInfoModel?,
    val passengerListModel: MOBPassengerListModel?,
    val bookingOnHoldInfoModel: BookingOnHoldInfo?,//booking on hold relation
    val priceModel: PriceLayerModel,
    val paymentMethodLayerModel: PaymentMethodLayerModel,
    val bookingFlow :String
):Serializable {
    /**
     * Only the first three fields may be null, and this toString names all six by hand.
     */
    override fun toString(): String =
        "MOBPaymentModel(flightInfoModel=$flightInfoModel, passengerListModel=$passengerListModel, " +
            "bookingOnHoldInfoModel=$bookingOnHoldInfoModel, priceModel=$priceModel, " +
            "paymentMethodLayerModel=$paymentMethodLayerModel, bookingFlow=$bookingFlow)"
}
