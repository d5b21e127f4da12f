/*
 * Turns each BookingDetailRoute request into an activity launch, a call to another router, or a
 * booking retrieval. Retrieval methods build a RetrieveBookingAction from an action name, set
 * flags or a booking token on it, and send it through a new MmbHubHelper, using either
 * submitRequestIfOnline or request. Several launches reuse the Intent the caller passes in, change
 * only its target class and keep its extras. Seat selection and press reader read the current
 * booking from PassengerBookingManager's shared instance, and the result-bearing launches use
 * request codes 13 and 72.
 */
package com.jallenex.mobile.router.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.activities.CNConsentActivity
import com.jallenex.mobile.activities.KrConsentActivity
import com.jallenex.mobile.module.boardingGuide.BoardingGuideSummaryActivity
import com.jallenex.mobile.module.malaysia_einvoice.EInvoiceActivity
import com.jallenex.mobile.module.olci.activity.NewOlciHubActivity
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryOrderReviewActivity
import com.jallenex.mobile.olss.mmb.pressReader.helper.PressReaderLauncher
import com.jallenex.mobile.olss.olci.cancelCheckIn.OlciCancelCheckInActivity
import com.jallenex.mobile.olss.olci.onload.OnloadRegradeActivity
import com.jallenex.mobile.olss.olci.seatMap.activities.OlciSelectSeatActivity
import app.session.PassengerBookingManager
import app.seatmap3.SeatSelectionManager
import booking.action.RetrieveBookingAction
import navigation.BookingDetailRoute
import navigation.BoardingPassNavigator

class MmbRouterImpl : BookingDetailRoute {

    override fun openBoardingGuideSummary(context: Context, pnr: String) {
        BoardingGuideSummaryActivity.start(context, pnr)
    }

    override fun openBookingDetail(context: Context, bookingDetailResponse: String, journeyId: String) {
        // The booking detail response and journey id are passed unchanged to the boarding-pass
        // passenger selection screen.
        Router.get(BoardingPassNavigator::class.java).openBoardingPassPassengerSelection(context, bookingDetailResponse, journeyId)
    }

    override fun retrieveBooking(context: Context, action: String, setRequestFromMMBhub: Boolean) {
        val retrieveBookingAction = RetrieveBookingAction(action).apply {
            // The flag is set only when true; otherwise the action keeps whatever default
            // RetrieveBookingAction gives it.
            if (setRequestFromMMBhub) {
                this.setRequestFromMMBhub(true)
            }
        }
        MmbHubHelper(context).submitRequestIfOnline(retrieveBookingAction)
    }

    override fun openOlciHub(context: Context, intent: Intent) {
        // The caller's Intent and its extras are reused, and only the target activity is replaced.
        intent.setClass(context, NewOlciHubActivity::class.java)
        context.startActivity(intent)
    }

    override fun openOnloadRegrade(activity: Activity, bundle: Bundle, requestCode: Int) {
        OnloadRegradeActivity.start(activity, bundle, requestCode)
    }

    override fun openCnConsent(context: Context, launcher: ActivityResultLauncher<Intent>, intent: Intent, consentType: String) {
        // Launching through the caller's ActivityResultLauncher sends the consent screen's result
        // to the callback the caller registered.
        intent.setClass(context, CNConsentActivity::class.java)
        intent.putExtra("CONSENT_TYPE", consentType)
        launcher.launch(intent)
    }


    override fun openOlciHubWithSegment(context: Context, bookingSegmentCompoundKey: String, carrierConnectEligible: Boolean, occiEligible: Boolean, hasAcceptedHealthDeclaration: Boolean) {
        val intent = Intent(context, NewOlciHubActivity::class.java).apply {
            putExtra("booking_segment_compound_key", bookingSegmentCompoundKey)
            putExtra("carrierConnectEligible", carrierConnectEligible)
            // Both occiEligible and the health declaration flag are put as passed by the caller.
            putExtra("occiEligible", occiEligible)
            putExtra("has_accepted_health_declaration", hasAcceptedHealthDeclaration)
        }
        context.startActivity(intent)
    }

    override fun openKrConsent(context: Context, intent: Intent) {
        intent.setClass(context, KrConsentActivity::class.java)
        intent.putExtra("krconsentOpenBy", "olciPassengerSelection")
        context.startActivity(intent)
    }

    override fun retrieveBookingDetail(context: Context, bookingToken: String) {
        // The action name is fixed here and only the booking token comes from the caller. Unlike
        // retrieveBooking, this goes through request rather than submitRequestIfOnline.
        val retrieveBookingAction = RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL").apply {
            this.bookingToken = bookingToken
        }
        MmbHubHelper(context).request(retrieveBookingAction)
    }

    override fun retrieveBookingByAction(context: Context, action: String, bookingToken: String) {
        val retrieveBookingAction = RetrieveBookingAction(action).apply {
            // This marks the request as coming from flight rearrangement and attaches the token.
            // retrieveBookingSummary sets the same flag with no token.
            this.setRequestFromFltRearrange(true)
            this.bookingToken = bookingToken
        }
        MmbHubHelper(context).request(retrieveBookingAction)
    }

    override fun retrieveBookingSummary(context: Context, action: String) {
        val retrieveBookingAction = RetrieveBookingAction(action).apply {
            this.setRequestFromFltRearrange(true)
        }
        MmbHubHelper(context).submitRequestIfOnline(retrieveBookingAction)
    }

    override fun openSeatSelection(context: Context, bundle: Bundle) {
        // The current display booking is handed to SeatSelectionManager before the launch. The
        // context must be an Activity, since the cast throws otherwise, and the caller's result
        // handling sees request code 13.
        val bookingModel = PassengerBookingManager.peekInstance().displayBookingModel
        SeatSelectionManager.setSelectedMmbBooking(bookingModel)
        val seatSelectionIntent = Intent(context, OlciSelectSeatActivity::class.java).apply {
            putExtra("selectSeatBundle", bundle)
        }
        (context as Activity).startActivityForResult(seatSelectionIntent, 13)
    }

    override fun openAncillaryOrderReview(context: Context) {
        val intent = Intent(context, MmbAncillaryOrderReviewActivity::class.java).apply {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    override fun openOlciCancelCheckIn(context: Context, journeyId: String) {
        val intent = Intent(context, OlciCancelCheckInActivity::class.java).apply {
            putExtra("journeyId", journeyId)
        }
        context.startActivity(intent)
    }

    override fun launchPressReader(context: Context, currentPax: BookingSegmentPassenger, currentSegment: BookingSegment) {
        // The launcher gets the segment's scheduled origin time, the passenger's name parts and
        // title, the booking reference and the segment id. The booking reference is null when no
        // display booking is loaded, and requestToken starts the flow.
        val pressReaderLauncher = PressReaderLauncher(
            context,
            currentSegment.odPair.origin.rtfsScheduledTime,
            currentPax.familyName,
            currentPax.givenName,
            currentPax.title,
            PassengerBookingManager.peekInstance().displayBookingModel?.bookingReference,
            currentSegment.segmentId
        )
        pressReaderLauncher.requestToken()
    }

    override fun openEInvoice(activity: Activity, shouldSubmitEInvoiceInfo: Boolean) {
        val intent = Intent(activity, EInvoiceActivity::class.java).apply {
            putExtra("shouldSubmitEInvoiceInfo", shouldSubmitEInvoiceInfo)
        }
        // The result comes back to the activity's onActivityResult with request code 72.
        activity.startActivityForResult(intent, 72)
    }
}
