/*
 * Implements TripDataSource by calling ApiCaller.getBookingContext() on every property read, so
 * nothing is cached here and each read returns whatever that context holds at that moment.
 */
package app.bridge

import app.navigation.TripDataSource
import booking.BookingSelectionState
import booking.BookingSummary2
import booking.CancellationDraft
import booking.TripBooking
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

class BookingDataProvider : TripDataSource {

    override val passengerData: BookingSelectionState get() {
        return ApiCaller.getBookingContext().bookingSelection
    }

    override val pricingData: CancellationDraft get() {
        return ApiCaller.getBookingContext().orderVerify
    }

    override val sessionToken: String get() {
        // orEmpty turns a missing session token into an empty string, which keeps the non-null
        // String type of this property.
        return ApiCaller.getBookingContext().getSessionToken().orEmpty()
    }

    override val flightData: TripBooking get() {
        return ApiCaller.getBookingContext().tripBooking
    }

    override val routeData: BookingSummary2 get() {
        return ApiCaller.getBookingContext().orderCreate
    }
}
