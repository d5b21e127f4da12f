/*
 * Routes the user onward from the booking flow based on the status returned by
 * NdcBookingManager.getMmbStatus(). openManageBooking and openUpsell branch on that same status.
 * Depending on the status, they go home, expire MmbHubHelper caches, open the retrieve page or
 * open the manage-booking hub. openTripDetail opens the journey detail for the first segment of
 * PassengerBookingManager's display booking.
 */
package app.flow2

import android.content.Context
import app.navigation.ItineraryNavigator
import app.session.PassengerBookingManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.module.ndcBooking.dataManager.NdcBookingManager
import com.jallenex.mobile.module.ndcBooking.dataManager.NdcBookingManager.MmbStatus
import com.jallenex.mobile.olss.bookingService.dataProvider.MmbBookingDataProvider
import com.jallenex.mobile.olss.helper.MmbHubHelper
import navigation.FlightSearchNavigator
import navigation.AppRouter
import navigation.BookingRouter
import navigation.MmbOpenSource

class BookingNavigator : ItineraryNavigator {

    // Expire caches before returning to home
    override fun openHome(context: Context) {
        val hubHelper = MmbHubHelper(context)
        hubHelper.expireSummaryCache()
        hubHelper.expireAllBookings()
        // showHomePage is false here, while the fallback branches pass true; every returnToHome
        // call in this class passes clearTop true.
        FlightSearchNavigator.returnToHome(context, showHomePage = false, clearTop = true)
    }

    override fun openManageBooking(context: Context) {
        // Any status not listed falls to the else branch, which returns home with the home page
        // shown.
        when (NdcBookingManager.getMmbStatus()) {
            // On member success, the summary cache is expired and home is opened first, then the
            // trip detail is opened after it.
            MmbStatus.MEMBER_BOOKING_SUCCESS -> {
                MmbHubHelper(context).expireSummaryCache()
                Router.get(AppRouter::class.java).openHome(context)
                openTripDetail(context)
            }
            MmbStatus.MEMBER_BOOKING_FAILED -> {
                MmbHubHelper(context).expireSummaryCache()
                Router.get(AppRouter::class.java).openHome(context)
            }
            MmbStatus.NON_MEMBER_BOOKING_SUCCESS -> {
                openTripDetail(context)
            }
            // Both failed non-member statuses go to the retrieve page with the same fixed label.
            MmbStatus.NON_MEMBER_BOOKING_FAILED,
            MmbStatus.NON_MEMBER_BOOKING_FAILED_WITH_BOOKING_LOGGED_IN -> {
                NdcBookingManager.openRetrievePage(context, "Booking confirmation")
            }
            // This handles logged-in non-member success the same as plain non-member success,
            // while openUpsell commits the trip first for this status.
            MmbStatus.NON_MEMBER_BOOKING_SUCCESS_WITH_BOOKING_LOGGED_IN -> {
                openTripDetail(context)
            }
            else -> {
                FlightSearchNavigator.returnToHome(context, true, true)
            }
        }
    }

    override fun openSearch(context: Context) {
        FlightSearchNavigator.openFlightSearch(context, isResetPassengersEnabled = false, isToResidence = false)
    }

    // Returns to home, then routes on according to the status of the last booking
    override fun openUpsell(context: Context, fromUpsell: Boolean) {
    
        // This returnToHome runs for every status before the branch below; the else branch calls
        // it a second time with showHomePage true.
        FlightSearchNavigator.returnToHome(context, showHomePage = false, clearTop = true)
        
        val hubHelper = MmbHubHelper(context)
        // All bookings are expired here for every status, but the summary cache only in the member
        // branches that go on to open home.
        hubHelper.expireAllBookings()

        when (NdcBookingManager.getMmbStatus()) {
            MmbStatus.MEMBER_BOOKING_SUCCESS -> {
                if (fromUpsell) {
                    // The token comes from NdcBookingManager first, then from the resolved
                    // booking, and is the empty string when both are null.
                    Router.get(BookingRouter::class.java).openMmbHubWithParams(
                        context,
                        "MMB_HUB_OPEN_BY_HOME_PAGE",
                        null,
                        NdcBookingManager.getCurrentBookingToken()
                            ?: MmbBookingDataProvider(context).resolveBooking()?.bookingToken
                            ?: "",
                        null,
                        null,
                        false,
                    )
                } else {
                    hubHelper.expireSummaryCache()
                    Router.get(AppRouter::class.java).openHome(context)
                }
            }
            MmbStatus.MEMBER_BOOKING_FAILED -> {
                hubHelper.expireSummaryCache()
                Router.get(AppRouter::class.java).openHome(context)
            }
            NdcBookingManager.MmbStatus.NON_MEMBER_BOOKING_SUCCESS -> {
                // The hub is keyed by the resolved booking's compound key, or the empty string
                // when no booking resolves.
                Router.get(BookingRouter::class.java).openMmbHub(
                    context,
                    MmbOpenSource.HOME_PAGE,
                    MmbBookingDataProvider(context).resolveBooking()?.compoundKey ?: "",
                    null,
                )
            }
            NdcBookingManager.MmbStatus.NON_MEMBER_BOOKING_FAILED,
            NdcBookingManager.MmbStatus.NON_MEMBER_BOOKING_FAILED_WITH_BOOKING_LOGGED_IN -> {
                NdcBookingManager.openRetrievePage(context, "Booking confirmation")
            }
            NdcBookingManager.MmbStatus.NON_MEMBER_BOOKING_SUCCESS_WITH_BOOKING_LOGGED_IN -> {
                // The commit runs before resolveBooking, so the compound key is looked up after
                // it.
                NdcBookingManager.commitNewTripBooking(context)
                Router.get(BookingRouter::class.java).openMmbHub(
                    context,
                    MmbOpenSource.HOME_PAGE,
                    MmbBookingDataProvider(context).resolveBooking()?.compoundKey ?: "",
                    null,
                )
            }
            else -> {
                FlightSearchNavigator.returnToHome(context, true, true)
            }
        }
    }

    /**
     * Both values come from the first segment and are null when there is no display booking or no
     * segments; they are passed on unchecked with false.
     */
    fun openTripDetail(context: Context) {
        val displayBooking = PassengerBookingManager.getInstance().displayBookingModel
        val firstSegment = displayBooking?.segments?.firstOrNull()
        val journeyId = firstSegment?.journeyId
        val airlineBookCode = PassengerBookingManager.getInstance().displayBookingModel?.segments?.firstOrNull()?.identifier
        Router.get(AppRouter::class.java).openJourneyDetail(
            context,
            journeyId,
            false,
            airlineBookCode,
        )
    }
}
