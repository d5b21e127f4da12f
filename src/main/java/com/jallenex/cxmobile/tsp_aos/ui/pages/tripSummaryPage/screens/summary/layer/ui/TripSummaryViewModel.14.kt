package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState.ContactInputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState.PassengerInputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ContextRefresher
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import app.booking.state.BookingState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import torremex.TorreMexState
import javax.inject.Inject
import tripsummary.EvlarexReminderMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class TripSummaryViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val _tripSummaryState: MutableStateFlow<TripSummaryState>,
    private val _torreMexState: MutableStateFlow<TorreMexState>,
    private val _inContentState: MutableStateFlow<InContentState>,
    private val bookingContext: BookingState,
) : ViewModel() {

    enum class ContinueAction {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE,
    }

    suspend fun emitTorreMexState(state: TorreMexState) {
        _torreMexState.emit(state)
    }

    // InContent Panel State Handling
    private suspend fun applyInContentAction(action: MessageAction) {
        _inContentState.firstOrNull()?.let { _inContentState.emit(action.reduce(it)) }
    }

    fun dispatchIntent(intent: SummaryLayerAction) {
        // Each intent runs in its own coroutine on viewModelScope and is cancelled when the
        // ViewModel is cleared; intents are not serialised against each other.
        viewModelScope.launch {
            invokeHandleIntent(intent)
        }
    }

    private suspend fun handleInsuranceSelection() =
        when (_tripSummaryState.value.insuranceState.cardState.selectionStatus) {
            InsuranceSelectionStatus.NEGATIVE, InsuranceSelectionStatus.DISABLED -> Unit
            // An unanswered or errored insurance card is recorded as a decline (NEGATIVE) instead
            // of opening the details sheet; NEGATIVE and DISABLED need no action.
            InsuranceSelectionStatus.UNSELECTED, InsuranceSelectionStatus.ERROR -> applyDetailAction(
                SummaryStateAction.InsuranceChanged(
                    insuranceCardState = _tripSummaryState.value.insuranceState.cardState.copy(selectionStatus = InsuranceSelectionStatus.NEGATIVE)
                )
            )

            else -> refreshTripSummary()
        }

    private suspend fun toggleInsuranceIfNeeded() =
        if (_tripSummaryState.value.insuranceState.cardState.selectionStatus != InsuranceSelectionStatus.POSITIVE &&
            _tripSummaryState.value.insuranceState.cardState.selectionStatus != InsuranceSelectionStatus.DISABLED
        ) refreshTripSummary() else Unit

    suspend fun refreshTripSummary() {
        // Clear the error message of the insurance details
        _tripSummaryState.firstOrNull()?.let { state ->
            applyDetailAction(
                SummaryStateAction.ExtrasChanged(
                    state.insuranceState.insuranceDetailState.copy(
                        errorMessage = ""
                    )
                )
            )
        }

        // The details bottom sheet is requested after the error message is cleared, so it opens
        // without a leftover error.
        sendEvent(
            TripSummaryAction.ShowInsuranceDetailsBottomSheet,
        )
    }

    private suspend fun checkEvlarexReminders() {
        // A failed context refresh shows the error and stops, so neither the panel nor the
        // reminder is built from stale booking data.
        val contextRefreshResult = ContextRefresher().refresh(applicationContext)
        if (contextRefreshResult.isError) {
            showErrorMessage(contextRefreshResult.errorModel)
            return
        }

        val evlarex = (bookingContext.overviewContext.evlarex())

        val bounds = evlarex?.bounds ?: emptyList()
        // Any eligible bound opens the bus search panel; an empty or absent evlarex list always
        // falls through to the reminder branch.
        if (bounds.isNotEmpty() && bounds.any { it.isEligible }) {
            // Open LTMS panel
            resetMessage()
            sendEvent(TripSummaryAction.JumpToLTMSBusSearchPanel)
        } else {
            resetMessage()
            // Show No ROF reminder
            applyDetailAction(
                SummaryStateAction.ReminderChanged(
                    ReminderState = EvlarexReminderMapper.buildReminderState(
                        bounds = bounds,
                        bookingHasCheckIn = true
                    )
                ))
        }
    }

    private suspend fun emitTripSummaryState(state: TripSummaryState) {
        // Fires the no-service banner tracker only on the hidden-to-visible transition, so
        // re-emitting a state that already shows the banner does not track it again. This check
        // must run before the emit, while the old value is still current.
        if (!_tripSummaryState.value.evlarexNoServiceReminderState.isVisible &&
            state.evlarexNoServiceReminderState.isVisible
        ) {
            SummaryPageTracker.trackNoServiceBanner()
        }
        _tripSummaryState.emit(state)
    }

    private suspend fun scrollToFirstIncomplete(inputInfoList: List<TripSummaryInputInfo>) {
        val firstIncompleteIndex = inputInfoList.indexOfFirst { info ->
            info.infoButtonCard.buttons.any { button ->
                button.inputState == ContactInputState.notEnough ||
                        button.inputState == PassengerInputState.notEnough ||
                        button.inputState == ContactInputState.missing ||
                        button.inputState == PassengerInputState.missing
            }
        }
        // When every card is complete, indexOfFirst gives -1, so the list scrolls to the top
        // instead.
        val scrollIndex = if (firstIncompleteIndex < 0) 0 else firstIncompleteIndex

        // The list is stored before the scroll event is sent, so the target index exists in state
        // when the scroll is handled.
        applyDetailAction(SummaryStateAction.SummaryListChanged(inputInfoList))

        sendEvent(TripSummaryAction.ScrollToInputInfo(scrollIndex))
    }

    /**
     * Apply Action to modify the State of Trip Summary
     */
    private suspend fun applyDetailAction(action: SummaryStateAction) {
        // Reduces against the current snapshot; firstOrNull on a StateFlow returns the current
        // value at once, so the let body runs on every call.
        _tripSummaryState.firstOrNull()?.let { emitTripSummaryState(action.reduce(it)) }
    }
}
