package navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * App-level routes, registered with the Router and served by AppRouterImpl2.
 */
interface AppRouter {
    fun openSelectSeat(
        context: Context,
        seatMapEntryPoint: Int,
        bookingSegmentId: String,
        bookingSegmentPaxId: String,
        selectSeatBundle: Bundle,
    )

    fun openCurrentBooking(context: Context, openBy: String)

    fun openMessageCenter(context: Context, extras: Bundle?, requestCode: Int)

    fun openRetrieveBooking(context: Context, bundle: Bundle?)

    fun openOlciPassengersSelection(
        context: Context,
        journeyId: String?,
        isSelectPax: Boolean?,
        bookingSegmentCompoundKey: String?,
    )

    fun openBookTab(context: Context)

    fun openAtcRefund(context: Context, pnr: String, lastName: String, traceId: String)

    fun openGenericErrorStopPage(
        context: Context,
        title: String?,
        errorMessage: String?,
        pageContent: String?,
        keyErrorSource: Int?,
        keyErrorType: String?,
    )

    fun openHome(context: Context)

    fun openMyTrips(context: Context, bundle: Bundle?)

    /** Leaves the current flow back to the flight search panel (the book tab). */
    fun close(activity: Activity)

    /** Leaves the current flow back to the home screen. */
    fun navigate(activity: Activity)

    /** Opens the check-in journey detail (passenger selection) of a journey. */
    fun openJourneyDetail(context: Context, journeyId: String?, staffBooking: Boolean, airlineBookCode: String?)
}
