/*
 * Holds the state of a per-passenger baggage selection page and turns UI intents into state
 * changes and one-off events. Every intent goes through dispatchIntent, which runs it in its own
 * coroutine in viewModelScope. Handlers change the page state by reading the current value,
 * passing it to a BaggageAction reducer and emitting the result. Adding baggage runs as a chain:
 * the selection is checked for connectivity, then the cards are updated and the add call is made.
 * The response then triggers price, summary, card and message refreshes, or an error page. One-off
 * UI effects such as overlays, scrolling, bottom sheets and going back are sent through a
 * rendezvous channel rather than held in state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingPageBase
import app.ancillary2.AncillaryBaggageResponse
import app.baggage.BaggageAddUseCase
import app.baggage.BaggageCardSelector
import app.baggage.BaggageCardUpdater
import app.baggage.BaggageErrorMessages
import app.baggage.BaggageNavigator
import baggage.BaggageCardState
import app.baggage2.CheckInBaggageInfoState
import app.baggage.selection.BaggageSelectionMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaTooltipsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BaggagePageTracker
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import modifiers.getErrorMessage

class DrareRiaViewModel(application: Application) : AndroidViewModel(application) {


    private val _drareRiaState = MutableStateFlow (DrareRiaState.init)
    val drareRiaState: StateFlow<DrareRiaState> = _drareRiaState.asStateFlow()

    private val _checkInInformation = MutableStateFlow<List<CheckInBaggageInfoState>>(emptyList())
    val checkInInformation: StateFlow<List<CheckInBaggageInfoState>> = _checkInInformation.asStateFlow()

    private val _tooltipsState = MutableStateFlow (DrareRiaTooltipsState.init)
    val tooltipsState: StateFlow<DrareRiaTooltipsState> = _tooltipsState.asStateFlow()

    private val _summaryState = MutableStateFlow (SeatAndExtrasContentState.INIT)
    val summaryState: StateFlow<SeatAndExtrasContentState> = _summaryState.asStateFlow()

    /**
     * A rendezvous channel has no buffer, so sendEvent suspends the calling handler until a
     * collector takes the event; with no collector the handler stays paused there. receiveAsFlow
     * hands each event to only one collector.
     */
    private val _eventChannel = Channel<DrareRiaEvent>(Channel.RENDEZVOUS)
    val eventFlow = _eventChannel.receiveAsFlow()

    val pageTaggingConfig: TrackingPageBase = BaggagePageTracker.createPage()

    /**
     * Falls back to an empty string when no panel is selected, and that value is still passed on
     * to the add call.
     */
    private fun getFlightId(): String = _drareRiaState.value.selectedPanel?.boundId ?: ""

    /**
     * Reads the card at the given position of the selected panel; a missing panel or an index out
     * of range yields an empty string rather than an exception.
     */
    private fun getPassengerName(passengerIndex: Int): String = _drareRiaState.value.selectedPanel?.baggageCards?.getOrNull(passengerIndex)?.travelerId ?: ""

    /**
     * Only re-dispatches the price and summary refreshes; each runs in its own coroutine, so this
     * returns before either completes.
     */
    private fun clearSelection() {
        dispatchIntent(DrareRiaIntent.UpdateDisplayPrice)
        dispatchIntent(DrareRiaIntent.UpdateSummaryState)
    }

    /**
     * Acts only when the response carries a non-empty error code; a null response, a missing error
     * or an empty code does nothing. The text is built from the code together with the response's
     * amount and action, and the cards are reloaded before the message is shown.
     */
    private fun showErrorMessage(selectOrUnselect: AncillaryBaggageResponse?) {
        selectOrUnselect?.errorMessage?.errorCode?.takeIf { it.isNotEmpty() }?.let { error ->
            val amount = selectOrUnselect.amount
            val action = selectOrUnselect.action
            val errorMessageToShow = BaggageErrorMessages().buildErrorMessage(error, amount, action)
            dispatchIntent(DrareRiaIntent.UpdateBaggageWhenError)
            dispatchIntent(DrareRiaIntent.ShowErrorMessage(errorMessageToShow))
        }
    }

    /**
     * Always returns true so it can sit inside takeIf in fetchBaggageDetails, where the refreshes
     * run as a side effect just before the error message is dispatched.
     */
    private fun resetState(): Boolean {
        dispatchIntent(DrareRiaIntent.UpdateDisplayPrice)
        dispatchIntent(DrareRiaIntent.UpdateBaggageWhenError)
        return true
    }

    /**
     * Fills the page state, the per-passenger check-in summaries and the seat-and-extras summary
     * from BaggageSelectionMapper once, when the view model is created.
     */
    init {
        viewModelScope.launch {
            emitDrareRiaState(BaggageSelectionMapper.getBaggagePageState())
            emitCheckInInformation(BaggageSelectionMapper.getPassengerBaggageSummaries())
            emitSummaryState(BaggageSelectionMapper.getSeatAndExtrasContent())
        }
    }

    /**
     * Each intent gets its own coroutine, so the caller does not wait for the handler, and
     * handlers that dispatch further intents do not wait for those either.
     */
    fun dispatchIntent(intent: DrareRiaIntent) {
        viewModelScope.launch {
            when (intent) {
                is DrareRiaIntent.UpdateSummaryState -> emitSummary()
                is DrareRiaIntent.UpdateDisplayPrice -> loadPairState()
                is DrareRiaIntent.UpdateBaggageCards -> refreshPassengerBaggage(intent)
                is DrareRiaIntent.OnTabSelected -> selectTab(intent.tabIndex)
                is DrareRiaIntent.RequestExtraBaggage -> fetchBaggageDetails(intent)
                DrareRiaIntent.UpdateBaggageWhenError -> loadBaggageSummary()
                is DrareRiaIntent.Refresh -> clearSelection()
                is DrareRiaIntent.MemberBaggageTooltipsClicked -> handleTabClick(intent)
                is DrareRiaIntent.ShowErrorMessage -> showMessage(intent)
                is DrareRiaIntent.ShowBottomSheet -> handleDismiss(intent)
                is DrareRiaIntent.OnNavigateBack -> handleRetry()
                is DrareRiaIntent.OnCtaButtonClicked -> selectNextPassenger()
                is DrareRiaIntent.BaggageSelected -> handleBaggageSelection(intent)
                is DrareRiaIntent.CheckConnection -> sendIntentsIfConnected(intent)
            }
        }
    }

    /**
     * Uses the same read, reduce and emit steps as processAction, but on the tooltip state.
     */
    private suspend fun processTooltipAction(action: BaggageAction.BaggageCountAction) {
        val currentState = _tooltipsState.first()
        val newState = action.reduceCountState(currentState)
        _tooltipsState.emit(newState)
    }

    private suspend inline fun emitDrareRiaState(value: DrareRiaState) {
        _drareRiaState.emit(value)
    }
    private suspend inline fun emitSummaryState(value: SeatAndExtrasContentState) {
        _summaryState.emit(value)
    }

    private suspend inline fun emitCheckInInformation(value: List<CheckInBaggageInfoState>) {
        _checkInInformation.emit(value)
    }

    private suspend inline fun sendEvent(event: DrareRiaEvent) = _eventChannel.send(event)

    /**
     * Starts the price and summary refreshes whatever the outcome. A value that is not an
     * AncillaryBaggageResponse is treated like a null response: the error branch does nothing, the
     * full error page is requested and false is returned. For example, a successful response
     * without updatedOrderDetail applies the new card count, then also sends the error page event,
     * and returns true.
     */
    private suspend inline fun <T> handleResponse(selectOrUnselect: T): Boolean {
        dispatchIntent(DrareRiaIntent.UpdateDisplayPrice)
        dispatchIntent(DrareRiaIntent.UpdateSummaryState)
        val selectedBaggageResponse = selectOrUnselect as? AncillaryBaggageResponse
        if (selectedBaggageResponse?.isSuccess == true) {
            applyBaggageResponse(selectedBaggageResponse)
        } else {
            showErrorMessage(selectedBaggageResponse)
        }
        // Without an updated order the full error page is requested
        if (selectedBaggageResponse?.updatedOrderDetail == null) {
            emitSuccessState(selectedBaggageResponse)
        }
        return selectedBaggageResponse?.isSuccess ?: false
    }

    /**
     * Shows the loading overlay and a PRICE_LOADING state around the add call, and closes the
     * overlay before the result is examined. Because sendEvent suspends on the rendezvous channel,
     * the call is not made until the UI has taken the open-overlay event.
     */
    private suspend fun fetchBaggageDetails(intent: DrareRiaIntent.RequestExtraBaggage) {
        sendEvent(DrareRiaEvent.OpenLoadingOverlay)
        processAction(BaggageAction.SetStateAction(DrareRiaState.PRICE_LOADING))
        val selectOrUnselect = BaggageAddUseCase().addBaggage(
            getApplication(),
            getFlightId(),
            getPassengerName(intent.passengerIndex),
            intent.baggageCount
        )
        sendEvent(DrareRiaEvent.CloseLoadingOverlay)
        // Clears any shown message only when both the call and handleResponse report success.
        if (selectOrUnselect.isSuccess && selectOrUnselect.rawValue?.let { handleResponse(it) } == true)
            dispatchIntent(DrareRiaIntent.ShowErrorMessage(""))

        // When the call failed, resetState reloads the price and the cards, and then the error
        // text derived from the failure is shown.
        selectOrUnselect.error?.takeIf { resetState() }?.let {
            dispatchIntent(DrareRiaIntent.ShowErrorMessage(message = it.getErrorMessage(getApplication())))
        }
    }

    /**
     * Takes the current state, lets the action's reduce produce the next one and emits it; each
     * handler reads and then writes on its own, so the last emit is what remains.
     */
    private suspend fun processAction(action: BaggageAction) {
        val currentState = _drareRiaState.first()
        val newState = action.reduce(currentState)
        emitDrareRiaState(newState)
    }

    /**
     * A negative index from BaggageNavigator means there is no further passenger to show; for
     * example, -1 sends OnUserBackEvent instead of switching tabs.
     */
    private suspend fun selectNextPassenger() {
        val currentState = _drareRiaState.first()
        val nextIndex = BaggageNavigator().nextPassengerIndex(currentState)

        if (nextIndex >= 0) selectTab(nextIndex) else sendEvent(DrareRiaEvent.OnUserBackEvent)
    }

    /**
     * The baggage list is left unchanged when the selector returns null.
     */
    private suspend fun loadBaggageSummary() {
        val currentState = _drareRiaState.first()
        BaggageCardSelector().selectCardsForPassenger(currentState)?.let {
            processAction(BaggageAction.ShowBaggageListAction(it))
        }
    }

    /**
     * The two parts of the returned pair are passed in order as the two arguments of
     * SetPriceAction.
     */
    private suspend fun loadPairState() {
        BaggageSelectionMapper.getTravellerName().let {
            processAction(BaggageAction.SetPriceAction(it.first, it.second))
        }
    }

    private suspend fun handleRetry() = sendEvent(DrareRiaEvent.OnUserBackEvent)

    /**
     * The scroll event is sent only after the new tab index is in the state.
     */
    private suspend fun selectTab(tabIndex: Int) {
        processAction(BaggageAction.SetIndexAction(tabIndex))
        sendEvent(DrareRiaEvent.ScrollToTop)
    }

    /**
     * An empty message still goes through the reducer, which clears what is shown, but it does not
     * scroll; a non-empty message scrolls to the top so it is visible.
     */
    private suspend fun showMessage(intent: DrareRiaIntent.ShowErrorMessage) {
        processAction(BaggageAction.ShowMessageAction(intent.message))
        intent.message.takeIf { it.isNotEmpty() }?.let {
            sendEvent(DrareRiaEvent.ScrollToTop)
        }
    }

    /**
     * Finds the card index by matching the response's traveler id against the selected panel's
     * cards; with no panel or no match the index is -1. The update is dispatched as a selection
     * carrying the response's amount and action.
     */
    private suspend fun applyBaggageResponse(response: AncillaryBaggageResponse) {
        dispatchIntent(DrareRiaIntent.ShowErrorMessage(""))
        val cards = _drareRiaState.first().selectedPanel?.baggageCards?.indexOfFirst {
            it.travelerId == response.travelerId
        } ?: -1
        dispatchIntent(DrareRiaIntent.UpdateBaggageCards(response.boundId, cards, response.amount, true, response.action))
    }

    /**
     * The cards are left as they are when the updater returns null.
     */
    private suspend fun refreshPassengerBaggage(intent: DrareRiaIntent.UpdateBaggageCards) {
        val currentState = _drareRiaState.first()
        val baggageCards: List<BaggageCardState>? = BaggageCardUpdater().updateBaggageCards(currentState,intent.boundId,intent.passengerIndex,intent.baggageCount,intent.selectOrUnSelect,intent.action)
        baggageCards?.let {
            processAction(BaggageAction.ShowBaggageListAction(it))
        }
    }

    private suspend fun emitSummary() = emitSummaryState(BaggageSelectionMapper.getSeatAndExtrasContent())

    private suspend fun handleDismiss(intent: DrareRiaIntent.ShowBottomSheet) = sendEvent(DrareRiaEvent.ShowBottomSheet(intent.type))

    /**
     * Stores the count in the tooltip state as text before the bottom sheet event with type 1 is
     * sent.
     */
    private suspend fun handleTabClick(intent: DrareRiaIntent.MemberBaggageTooltipsClicked) {
        processTooltipAction(BaggageAction.BaggageCountAction.ShowBaggageCountAction(intent.baggageCount.toString()))
        sendEvent(DrareRiaEvent.ShowBottomSheet(1))
    }

    /**
     * Both the local card update and the add request wait on the network check, so a selection
     * made offline changes nothing but the message.
     */
    private fun handleBaggageSelection(intent: DrareRiaIntent.BaggageSelected) {
        val baggageUpdate = DrareRiaIntent.UpdateBaggageCards(passengerIndex = intent.passengerIndex, baggageCount = intent.baggageCount)
        val addBaggage = DrareRiaIntent.RequestExtraBaggage(passengerIndex = intent.passengerIndex, baggageCount = intent.baggageCount)
        dispatchIntent(DrareRiaIntent.CheckConnection(listOf(baggageUpdate, addBaggage)))
    }

    /**
     * Dispatches the intents in list order, each in its own coroutine; when offline, a localized
     * connectivity message is shown instead.
     */
    private fun sendIntentsIfConnected(intent: DrareRiaIntent.CheckConnection) {
        if(LrpNetworkUtils.isNetworkConnected(getApplication())) {
            intent.intents.forEach { dispatchIntent(it) }
        } else {
            dispatchIntent(DrareRiaIntent.ShowErrorMessage(LocalizedStrings.getLocalizedString("common.error.connectivity.msg")))
        }
    }

    // Only a retriable response carries the booking's error page model
    private suspend fun emitSuccessState(selectOrUnselect: AncillaryBaggageResponse?) {
        // Takes the error model from the booking context only when the response is retriable;
        // otherwise, or for a null response, the event carries null.
        val errorModel = selectOrUnselect?.takeIf { it.retriable == true }?.let {
            ApiCaller.bookingContext.errorPageModel
        }
        // This event is sent in every case, so the UI always receives a full error page request.
        sendEvent(DrareRiaEvent.ShowDrareRiaFullErrorPage(errorModel))
    }
}
