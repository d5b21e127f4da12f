package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.AncillaryCardVisibility
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ExtrasCategoryToggler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.PaxSegmentToggler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryLoader2
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import core.error.APIServiceFailedModel
import lanneTor.BookmarkCalsaToState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import localization.LocalizedStrings
import app.booking.state.BookingState

class TripSummaryViewModel(
    private val applicationContext: Context,
    private val otpCoordinator: PromotionOtpViewModel
) : ViewModel() {

    private val _tripSummaryState: MutableStateFlow<TripSummaryState?> =
        MutableStateFlow(null)
    private val _belraVexState: MutableStateFlow<BelraVexContentState?> = MutableStateFlow(null)
    private val _earliestBookmarkCalsaToState: MutableStateFlow<BookmarkCalsaToState?> =
        MutableStateFlow(null)

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE,
    }

    /**
     * Starts as an empty string rather than null, so the first call resets tracking unless the
     * current local booking id is itself empty.
     */
    private var preLocalBookingIdFromClickBookmark: String? = ""

    /**
     * The buffered channel lets sendEvent return without waiting for a collector until the buffer
     * fills, after which send suspends.
     */
    private val _eventChannel = Channel<TripSummaryAction>(Channel.BUFFERED)
    private val bookingContext = BookingState

    suspend fun loadSummary() {
        runIfInsuranceValid {
            // Pending changes stop the load before any network call is made.
            if (checkPendingChanges()) return@runIfInsuranceValid
            when (val event = TripSummaryLoader2().load(applicationContext)) {
                is TripSummaryEvent.ModelUpdated -> handleModelUpdate(event) { failedModel ->
                    showServiceError(failedModel)
                }

                is TripSummaryEvent.Failed -> {
                    clearPendingState()
                    dispatchEvent(TripSummaryAction.LoadFailed)
                }

                TripSummaryEvent.OrderReady -> handleOrderReady()
                else -> clearPendingState()
            }
        }
    }

    suspend fun refreshAncillaryVisibility() {
        // first() returns the current state value; nothing is dispatched while the state is still
        // null.
        _tripSummaryState.first()?.let { state ->
            dispatchSummaryAction(
                SummaryStateAction.AncillaryVisibilityChanged(
                    AncillaryCardVisibility().resolve(state.ancillaries)
                )
            )
        }
    }

    suspend fun onNextStep(intent: NextStep) {
        // Runs before the insurance check, so this step happens even when the insurance check
        // blocks continuing to payment.
        onReviewAndPayment(intent)
        runIfInsuranceValid {
            dispatchAction(SummaryLayerAction.WrappedIntent(ContinueToPayment(intent.target)))
        }
    }

    // Tracking is reset only when the bookmark leads to another local booking.
    fun trackBookingSwitch() {
        // Skips the reset while the bookmark points at the booking already recorded, so repeated
        // taps on the same booking keep the current tracking session.
        if (preLocalBookingIdFromClickBookmark == ApiCaller.currentBooking.localBookingId) {
            return
        }
        preLocalBookingIdFromClickBookmark = ApiCaller.currentBooking.localBookingId
        SummaryPageTracker.resetTracking()
    }

    fun dispatchWhenConnected(intent: SummaryLayerAction.WrappedIntent) {
        // Offline, the wrapped intent is dropped and a connectivity error is dispatched instead.
        if (LrpNetworkUtils.isNetworkConnected(applicationContext)) {
            dispatchAction(intent.intent)
            return
        }
        dispatchAction(ShowErrorMessage(LocalizedStrings.get("common.error.connectivity.msg")))
    }

    suspend fun updateEarliestBookmarkCalsaTo(state: BookmarkCalsaToState) {
        _earliestBookmarkCalsaToState.emit(state)
    }

    suspend fun handleModelUpdate(
        state: TripSummaryEvent.ModelUpdated,
        dismiss: (APIServiceFailedModel?) -> Unit
    ) {
        // The dismiss callback runs before branching, so it always receives the failed model,
        // which may be null.
        dismiss(state.failedModel)
        // Only the first error is inspected; an error with this code sends the user to passenger
        // details instead of the generic error event.
        if (state.failedModel?.error?.errors?.firstOrNull()?.code == "TSP_PAX_DES_40699") {
            // The first error's value carries a comma-separated list for the booking state.
            bookingContext.setFlaggedPassengerIds(
                state.failedModel?.error?.errors?.firstOrNull()?.value?.split(",") ?: emptyList()
            )
            sendEvent(TripSummaryAction.PassengerDetailsRequired)
            return
        }
        // Every other failure, including a null failed model, ends in the same generic error
        // event.
        sendEvent(TripSummaryAction.ShowError(1))
    }

    suspend fun sendEvent(event: TripSummaryAction) {
        _eventChannel.send(event)
    }

    override fun onCleared() {
        // Stops the OTP countdown so it does not outlive this screen's ViewModel.
        otpCoordinator.cancelCountdown()
        super.onCleared()
    }

    suspend fun applyBelraVex(intent: ExtrasExpand) {
        // Does nothing until a fare breakdown state exists.
        _belraVexState.first()?.let { state ->
            updateBelraVexState(
                BelraVexAction.TravelExtrasChanged(
                    ExtrasCategoryToggler().toggleBreakdownCategory(
                        state.travelExtras,
                        intent.category
                    )
                )
            )
        }
    }

    suspend fun applyFareItems(intent: ExtrasFold) {
        _belraVexState.first()?.let { state ->
            updateBelraVexState(
                BelraVexAction.PaxSegmentsChanged(
                    PaxSegmentToggler().updatePaxSegments(
                        state.paxSegments.toList(),
                        intent.type,
                        intent.category
                    )
                )
            )
        }
    }

}
