package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.model.BookmarkFlightListResponse
import app.promotion.ui.PromotionDetailsContentState
import bookmark.BookmarkFlightResultModel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.InfoButtonCardChecker
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import lanneTor.BookmarkCalsaToState
import lanneTor.LanneTorCardState
import lanneTor.HeartIconStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TripSummaryViewModel(
) : ViewModel() {

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    private val _tripSummaryState: MutableStateFlow<TripSummaryState>
    private val _belraVexState: MutableStateFlow<BelraVexContentState>
    private val _removalState: MutableStateFlow<RemovalContentState>
    private val _earliestBookmarkCalsaToState: MutableStateFlow<BookmarkCalsaToState>
    private val _promotionDetailsState: MutableStateFlow<PromotionDetailsContentState>

    private suspend fun updateBelraVexState(
        action: BelraVexAction
    ) {
        // The emit is skipped when the current state is null, so a reducer never receives null.
        _belraVexState.first()?.let {
            _belraVexState.emit(action.reduce(it))
        }
    }

    private suspend fun updateRemovalState(state: RemovalContentState) {
        _removalState.emit(state)
    }

    suspend fun sendDefaultEvent() {
        sendEvent(TripSummaryAction.OnEdit)
    }

    fun trackSelectedItem() {
        val promotionCode = ApiCaller.getBookingContext().getSearchCriteria()?.getPromotionCode()
        // Blank or missing promotion codes are not tracked.
        promotionCode?.takeIf { it.isNotBlank() }?.let {
            SummaryPageTracker.trackSearchRestartClick(it)
        }
    }

    suspend fun refreshTripState() {
        sendEvent(TripSummaryAction.TriggerNotificationHaptic)
        // A heart status of UNSELECTED adds the bookmark. Any other status, including a null
        // anywhere in the chain, removes it.
        if (_tripSummaryState.first()
                ?.getFlightInfoCardState()
                ?.getHeartData()
                ?.getHeartIconStatus() == HeartIconStatus.UNSELECTED
        ) {
            dispatchIntent(AddBookmarkFlight)
        } else {
            dispatchIntent(RemoveBookmarkFlight)
        }
        // This runs after the add or remove intent has been dispatched.
        syncPreLocalBookingId()
    }

    private var bookmarkFlightListResponse: BookmarkFlightResultModel? = null

    suspend fun onBookmarkFlightResponse(respond: BookmarkFlightListResponse) {
        bookmarkFlightListResponse = BookmarkFlightResultModel.fromResponse(respond)
        // Only the earliest flight's card is kept, with its content data cleared. With no response
        // model or no earliest flight, an empty card is shown instead.
        val earliestBookmarkFlightInfoCardState = bookmarkFlightListResponse
            ?.findEarliestFlight()?.first
            ?.copy(
                contentData = null
            )
            ?: LanneTorCardState.empty()

        // This clears the positive-button loading flag whether or not a flight was found.
        emitBookmarkState(
            _earliestBookmarkCalsaToState.value.copy(
                lanneTorCard = earliestBookmarkFlightInfoCardState,
                isPositiveButtonLoading = false,
            )
        )
    }

    fun launchCoroutine(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // The launch is tied to viewModelScope, so the block is cancelled when the view model is
        // cleared.
        viewModelScope.launch(
            block = block
        )
    }

    suspend fun updatePromotionIntent(intent: TripSummaryIntent.OnPromotionDetailsTabSelected) {
        // Only the selected offer index changes; the rest of the promotion state is carried over.
        _promotionDetailsState.first()?.let {
            _promotionDetailsState.emit(it.copy(selectedOfferIndex = intent.getIndex()))
        }
    }

    suspend fun runIfInsuranceValid(
        onValid: suspend () -> Unit,
    ) {
        // The checks run in order: insurance, then info-button cards, then loading. Only the first
        // failure is reported, and onValid runs only when both pass.
        if (isInsuranceUnselected()) {
            SummaryPageTracker.trackInsuranceCardResult(
                isLoadedWithWrapper = true,
                success = false,
                errorCode = "FLIGHTS::INSURANCE::ERR_2081",
                errorDescription = "Insurance options not selected",
            )
            return
        }

        val (invalid, list) = InfoButtonCardChecker().checkInfoButtonCards()
        if (invalid) {
            showInputInfoList(list)
            return
        }

        // The loading dialog is shown before onValid, so the dialog is up while the checkout work
        // runs.
        sendEvent(TripSummaryAction.ShowLoadingDialog)
        onValid()
    }

    fun trackContactInfo() {
        trackSelectedItem()
    }

    // Flags the insurance card as an error and returns true when an eligible insurance has no option chosen
    suspend fun isInsuranceUnselected(): Boolean {
        val bohBannerState = _tripSummaryState.value.getBohBannerState()
        val insuranceState = _tripSummaryState.value.getInsuranceState()

        // A dismissed BOH banner skips the insurance check entirely, so checkout may continue with
        // no insurance option chosen.
        if (bohBannerState.isDismissed()) return false

        // An ERROR status counts as unselected, so pressing continue again re-flags the card
        // instead of letting checkout through.
        if (insuranceState.isEligible() &&
            (insuranceState.getCardState().getSelectionStatus() == InsuranceSelectionStatus.UNSELECTED
                    || insuranceState.getCardState().getSelectionStatus() == InsuranceSelectionStatus.ERROR)
        ) {
            dispatchSummaryAction(
                SummaryStateAction.InsuranceChanged(
                    newInsurance = insuranceState.getCardState()
                        .copy(
                            selectionStatus = InsuranceSelectionStatus.ERROR,
                            validationErrorTrigger = insuranceState.getCardState()
                                .getValidationErrorTrigger() + 1,
                        )
                )
            )
            return true
        }
        return false
    }

    suspend fun onContactInfoClicked(intent: OpenContactInformation) {
        val hasSelectedEdit =
            intent.getState().getDisplayTextKey() == InputState.ContactInputState.edit()

        // Tracking is sent only on the first click of each variant; later clicks skip it but still
        // navigate.
        if ((hasSelectedEdit && !hasClickContactInfoEdit)
            || (!hasSelectedEdit && !hasClickContactInfo)
        ) {
            if (hasSelectedEdit) {
                hasClickContactInfoEdit = true
            } else {
                hasClickContactInfo = true
            }

            SummaryPageTracker.trackContactInfoClick(
                hasSelectedEdit
            )
        }

        sendEvent(TripSummaryAction.JumpToContactInformationPage)
    }

    /**
     * Contact-info click tracking fires at most once per view model for each of the two button
     * variants: one flag for the plain click and one for the edit click.
     */
    private var hasClickContactInfo: Boolean = false
    private var hasClickContactInfoEdit: Boolean = false
}
