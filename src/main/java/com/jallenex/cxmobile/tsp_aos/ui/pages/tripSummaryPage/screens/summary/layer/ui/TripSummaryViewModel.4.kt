package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.TrackingPageBase
import app.booking.state.BookingState
import app.tsp.overview.OverviewFacade
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.TrainStationInfoFormatter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CnConsentChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ConsentVisibilityChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.MalaysiaEInvoiceChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryClickHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryEvent
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import phone.TspPhoneV2

class TripSummaryViewModel(
    private val applicationContext: Context,
    private val bookingContext: BookingState,
    private val otpCoordinator: PromotionOtpViewModel
) : ViewModel() {

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    private var hasClickPaxInfo = false
    private var hasClickPaxInfoEdit = false

    suspend fun loadBelraVex() {
        val paymentState = bookingContext.getPaymentDetailsContext()
        // When no fare breakdown is built, the stored breakdown stays unchanged, but the bottom
        // sheet is still shown.
        OverviewFacade.buildBelraVex(paymentState)?.let { updateBelraVex(it) }
        sendEvent(TripSummaryAction.ShowBelraVexBottomSheet)
    }

    suspend fun onExpressCheckoutEvent() {
        sendEvent(TripSummaryAction.ShowFareConditionBottomSheet)
    }

    suspend fun onEvlarexContinueEvent() {
        sendEvent(TripSummaryAction.ShowTorreMexBottomSheet)
    }

    suspend fun onPaxInfoClicked(intent: OpenPins) {
        // A card is treated as an edit when its display text key matches the passenger input
        // state.
        val isEdit =
            intent.state.displayTextKey == InputState.PassengerInputState.displayTextKey
        // Passenger info clicks are tracked once per view model for each kind, edit and non-edit,
        // and repeat clicks of a kind send nothing. The two kinds are kept apart, so one edit
        // click and one plain click give two tracking calls.
        val shouldTrack = if (isEdit) !hasClickPaxInfoEdit else !hasClickPaxInfo
        if (shouldTrack) {
            if (isEdit) hasClickPaxInfoEdit = true else hasClickPaxInfo = true
            SummaryPageTracker.trackPassengerInfoClick(isEdit)
        }
        // The FFP inline error flag is set on every click, tracked or not, before the jump to the
        // PINS page.
        bookingContext.setShowFFPInlineError(true)
        sendEvent(TripSummaryAction.JumpToPINSPage(intent.index))
    }

    suspend fun onSearchQueryClicked(intent: SummaryLayerAction.StationListLoaded) {
        val formattedData = TrainStationInfoFormatter().formatStationList(intent.stationList)
        sendEvent(TripSummaryAction.ShowStationInfoBottomSheet(formattedData))
    }

    /**
     * Runs the pre-checkout consent checks in a fixed order: CN ID consent, then KR consent, then
     * Malaysia e-invoice. Only the first check that applies sends its page event, so at most one
     * consent page opens per call. Returns false when none apply, which lets the caller go on with
     * the checkout for resumeTarget.
     */
    suspend fun checkAndResume(resumeTarget: CheckoutMode): Boolean {
        //step1 CN ID consent
        val cnCheckResult =
            CnConsentChecker().resolveCnConsentState(
                applicationContext,
                bookingContext.getItinerary().getPassengers().map { it.toPaxRequest() }
            )
        // The first element of the pair decides whether CN consent is needed, and the second is
        // handed on to the consent page.
        if (cnCheckResult.first) {
            // The KR and Malaysia checks are skipped when CN consent applies. They run again on a
            // later call, once the flow resumes with the same resumeTarget.
            return sendResumableEvent(
                TripSummaryAction.JumpToCNConsentPage(cnCheckResult.second, null, true),
                resumeTarget
            )
        }
                //step2 KR
        val consentVisibilityChecker = ConsentVisibilityChecker()
        val krCheckResult = consentVisibilityChecker.isConsentEnabled(applicationContext)
        if (krCheckResult) {
            return sendResumableEvent(TripSummaryAction.JumpToKRConsentPage(null, true), resumeTarget)
        }
                //step3 MY
        val malaysiaEInvoiceChecker = MalaysiaEInvoiceChecker()
        val malaysiaCheckResult = malaysiaEInvoiceChecker.isMalaysiaEInvoiceRequired()
        if (malaysiaCheckResult) {
            return sendResumableEvent(TripSummaryAction.JumpToMalaysiaConsentPage(null, true), resumeTarget)
        }
        // False here means no consent page was sent, so the caller may go on directly.
        return false
    }

    suspend fun onSummaryClicked(intent: SummaryClickIntent) {
        // Loading is sent before the click is handled, so each branch below replaces that state
        // with a result, a message reset or an error.
        sendEvent(TripSummaryAction.ShowLoading)
        when (val result = SummaryClickHandler().handleClick(applicationContext, intent.target)) {
            is TripSummaryEvent.ModelUpdated -> handleErrorAndDismiss(result) { resetMessage() }
            is TripSummaryEvent.Completed -> {
                resetMessage()
                sendEvent(TripSummaryAction.ShowCompletion)
            }
            is TripSummaryEvent.ServiceFailed -> showErrorMessage(result.model)
            is TripSummaryEvent.Redirect -> {
                resetMessage()
                sendEvent(TripSummaryAction.ShowRedirect)
            }
            is TripSummaryEvent.ValidationFailed -> showErrorMessage(result.model)
            is TripSummaryEvent.InputReset -> {
                // The input is cleared to an empty string before the reset event is sent.
                dispatch(ResetInput(""))
                sendEvent(TripSummaryAction.ShowInputReset)
            }
            is TripSummaryEvent.ScrollRequired -> {
                resetMessage()
                sendEvent(TripSummaryAction.ScrollToPosition(0))
            }
            is TripSummaryEvent.ConfirmationRequired -> showDismissibleDialog { resetMessage() }
            else -> resetMessage()
        }
    }

    fun openOtpVerification() {
        resetMessage()
        val contactInfo = bookingContext.getItinerary().getContactInfo()
        // A missing contact or missing phone fields become empty strings here, so TspPhoneV2 never
        // gets null.
        val number = contactInfo?.phoneNumber.orEmpty()
        val regionCode = contactInfo?.phoneRegionCode.orEmpty()
        // The country code is the same value as the phone region code.
        val countryCode = regionCode
        // The display form adds a "+" only when a number exists. For example, "91234567" becomes
        // "+91234567", and an empty number stays empty.
        val phoneRegion = if (number.isNotEmpty()) "+$number" else ""
        val phoneV2 = TspPhoneV2(number = number, countryCode = countryCode)
        otpCoordinator.saveChangeNumber(
            phoneV2, phoneRegion, contactInfo?.phonePermanentlyEdited ?: false
        )
    }

    suspend fun checkExpressCheckout(): Boolean = checkAndResume(CheckoutMode.EXPRESS_CHECKOUT)

    suspend fun checkEvlarexContinue(): Boolean = checkAndResume(CheckoutMode.EVLAREX_CONTINUE)

    fun createTrackingEvent(toggle: Boolean): TrackingPageBase =
        SummaryPageTracker.createSummaryPageData(toggle)
}
