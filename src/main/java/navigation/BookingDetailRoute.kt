package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger

/**
 * Booking-detail routes, registered with the Router and served by MmbRouterImpl.
 */
interface BookingDetailRoute {
    fun openBoardingGuideSummary(context: Context, pnr: String)

    fun openBookingDetail(context: Context, bookingDetailResponse: String, journeyId: String)

    fun retrieveBooking(context: Context, action: String, setRequestFromMMBhub: Boolean)

    fun openOlciHub(context: Context, intent: Intent)

    fun openOnloadRegrade(activity: Activity, bundle: Bundle, requestCode: Int)

    fun openCnConsent(context: Context, launcher: ActivityResultLauncher<Intent>, intent: Intent, consentType: String)

    fun openOlciHubWithSegment(
        context: Context,
        bookingSegmentCompoundKey: String,
        carrierConnectEligible: Boolean,
        occiEligible: Boolean,
        hasAcceptedHealthDeclaration: Boolean,
    )

    fun openKrConsent(context: Context, intent: Intent)

    fun retrieveBookingDetail(context: Context, bookingToken: String)

    fun retrieveBookingByAction(context: Context, action: String, bookingToken: String)

    fun retrieveBookingSummary(context: Context, action: String)

    fun openSeatSelection(context: Context, bundle: Bundle)

    fun openAncillaryOrderReview(context: Context)

    fun openOlciCancelCheckIn(context: Context, journeyId: String)

    fun launchPressReader(context: Context, currentPax: BookingSegmentPassenger, currentSegment: BookingSegment)

    fun openEInvoice(activity: Activity, shouldSubmitEInvoiceInfo: Boolean)
}
