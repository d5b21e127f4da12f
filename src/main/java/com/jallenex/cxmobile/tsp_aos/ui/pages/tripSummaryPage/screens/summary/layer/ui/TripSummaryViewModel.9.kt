package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import androidx.lifecycle.ViewModel
import app.booking.state.BookingState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TravelerPrefill
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import kotlinx.coroutines.flow.o0_2
import promotion.otp2.PromotionOtpVerificationState

class TripSummaryViewModel(
) : ViewModel() {

    private val bookingContext: BookingState

    private val otpCoordinator: PromotionOtpViewModel

    val tripSummaryState: o0_2<TripSummaryState>

    val sheetOtpVerificationState: o0_2<PromotionOtpVerificationState>

    /**
     * Starts false and is checked in checkOtpRequired; once true, the OTP step is skipped for the
     * rest of this view model's life.
     */
    private var isOtpVerified = false

    /**
     * Every screen action goes through this single dispatch; the OTP actions are handed straight
     * to otpCoordinator, which holds the OTP state shown in sheetOtpVerificationState.
     */
    suspend fun handleIntent(intent: SummaryLayerAction) {
        when (intent) {
            is GetBookmarkFlightList -> loadBookmarkState()
            is AddBookmarkFlight -> addFlightBookmark()
            is RemoveBookmarkFlight -> removeFavoriteFlight()
            is ReplaceBookmarkFlight -> addBookmarkFlight()
            SummaryLayerAction.OnEdit -> sendDefaultEvent()
            is OrderCreateFlow -> handleOrderCreateFlow(intent)
            is PreviewAncillary -> loadSummary()
            is SummaryLayerAction.WrappedIntent -> dispatchIfConnected(intent)
            is ErrorState -> handleErrorState(intent)
            is ViewFullFareRules -> viewFullFareRules()
            OpenFareCondition -> onExpressCheckoutEvent()
            OpenMore -> onEvlarexContinueEvent()
            Refresh -> refreshData()
            is OpenContactInformation -> onContactInfoClicked(intent)
            is OpenPins -> onPaxInfoClicked(intent)
            is ExtrasFold -> applyFareItems(intent)
            is ExtrasExpand -> applyBelraVex(intent)
            is NextStep -> processIntent(intent)
            BaggageRestriction -> submitIfValid()
            EvlarexContinue -> validateAndRoute()
            OpenBelraVex -> loadBelraVex()
            is SummaryLayerAction.StationListLoaded -> onSearchQueryClicked(intent)
            is SummaryLayerAction.UpdateLoadingState -> updateLoadingState(intent.isLoading)
            is SummaryLayerAction.OnRemovalRemoveClicked -> onRemovalConfirmed()
            is SummaryLayerAction.BackAction -> navigateBack()
            SummaryLayerAction.OnLeaveConfirmed -> checkBookingState()
            is SummaryLayerAction.OnHeartClicked -> refreshTripState()
            is SummaryLayerAction.OnBOHCheckBoxClicked -> loadSummary2()
            is SummaryLayerAction.OnShareItineraryClicked -> trackPageView()
            SummaryLayerAction.OnPromotionBannerClick -> loadPromotionDetails()
            is SummaryLayerAction.OnPromotionDetailsTabSelected -> updatePromotionIntent(intent)
            SummaryLayerAction.OnPromotionStartNewSearchClick -> trackContactInfo()

            // --- OTP ---
            SummaryLayerAction.OnOtpSendCodeClick -> otpCoordinator.sendOtp()
            is SummaryLayerAction.OnOtpCodeChange -> otpCoordinator.updateVerificationCode(intent.otpCode)
            is SummaryLayerAction.OnOtpCompleted -> otpCoordinator.verifyOtpCode(intent.otpCode)
            SummaryLayerAction.OnOtpResendCodeClick -> otpCoordinator.resendOtp()
            // Closing the sheet commits the pending phone update instead of discarding it.
            SummaryLayerAction.OnOtpBottomSheetClosed -> otpCoordinator.commitPendingPhoneUpdate()
            // On resume the countdown is refreshed, since time kept passing while the app was in
            // the background.
            SummaryLayerAction.OnAppResumed -> otpCoordinator.refreshCountdown()
            SummaryLayerAction.OnOtpTryDifferentPhoneNumberClick -> otpCoordinator.resetChangeNumber()
            SummaryLayerAction.OnOtpChangeNumberContinueClick -> otpCoordinator.requestChangeNumberOtp()
            is SummaryLayerAction.OnOtpChangeNumberInputChanged -> otpCoordinator.updateChangeNumberPhone(intent.type, intent.text)
            is SummaryLayerAction.OnOtpChangeNumberClearErrorMessage -> otpCoordinator.clearChangeNumberField(intent.type)
            is SummaryLayerAction.OnOtpChangeNumberCheckInputValidation -> otpCoordinator.validateChangeNumber(intent.type)
            SummaryLayerAction.OnOtpChangeNumberRegionDropDownClick -> otpCoordinator.refreshRegion()
            is SummaryLayerAction.OnOtpChangeNumberRegionSelected -> otpCoordinator.updateChangeNumberInput(intent.code, intent.labelText)

            // --- Summary Layer Insurance ---
            is SelectYes -> onSelectYes()
            is SelectNo -> onSelectNo()
            is SummaryPageTrackerIntent -> {
                // The click is tracked before the details open, so the event is recorded even if
                // opening fails.
                SummaryPageTracker.trackInsuranceDetailsClick()
                openDetails()
            }
            ChangeInsurance -> toggleInsurance()
        }
    }

    fun checkTripDetailsMissing() {
        // With no travelers there is nothing to check, so the function returns without prefilling.
        val first = bookingContext.itinerary
            .travelers
            .firstOrNull()
            ?: return

        // Only prefill when both contact fields of the first traveler are empty
        if (
            first.contact.email.isEmpty() &&
            first.contact.phone.isEmpty()
        ) {
            // A traveler with either an email or a phone is left as is; prefill runs only when
            // both are empty.
            TravelerPrefill().execute()
        }
    }

    suspend fun checkOtpRequired() {
        val promotion = bookingContext.currentOfferPriceModel?.getPromotion()

        val shouldShowOtp =
            promotion?.isOtpRequired() == true && !isOtpVerified

        // OTP is asked for only when the current promotion requires it and it has not yet been
        // verified in this view model; with no offer price model or no promotion, the flow goes
        // straight on.
        if (shouldShowOtp) {
            openOtpVerification()
            // Returning here keeps express checkout and handleResult from running while the OTP
            // sheet is open.
            return
        }

        // Otherwise continue to express checkout
        if (checkExpressCheckout()) return
        handleResult()
    }
}
