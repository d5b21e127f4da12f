package app.bridge

import app.navigation.TripDataSource
import booking.BookingSelectionState
import booking.BookingSummary2
import booking.CancellationDraft
import booking.TripBooking
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

/**
 * Each getter reads from the shared booking context on every call, so callers always see its
 * current state rather than a copy held here.
 */
class BookingDataProvider : TripDataSource {

    override fun getPassengerData(): BookingSelectionState {
        return ApiCaller.getBookingContext().getBookingSelection()
    }

    override fun getPricingData(): CancellationDraft {
        return ApiCaller.getBookingContext().getCancellationDraft()
    }

    override fun getSessionToken(): String? {
        return ApiCaller.getBookingContext().getSessionToken()
    }

    override fun getFlightData(): TripBooking {
        return ApiCaller.getBookingContext().getTripBooking()
    }

    override fun getRouteData(): BookingSummary2? {
        return ApiCaller.getBookingContext().getBookingSummary()
    }
}
