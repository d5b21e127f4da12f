package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchParam
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.FullPageErrorState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogActionType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusRetryHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.RetryContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.createFullPageError
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusResultMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusResultUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.LtmsBusFilterState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.BusSearchResultArgument
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.reformatDateTime
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BusBoundTracker
import com.jallenex.mobile.core.utils.DateFormatPattern
import tripsummary.TorreMexBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tsp.model.TspRetrieveOrderResponseModel
import app.bus.schedule.BusScheduleRepository
import app.bus.schedule.formatRoute
import torremex.TorreMexState
import app.operation.BusSearchActions
import localization.LocalizedStrings
import app.booking.state.getErrorMessage

/**
 * ViewModel for Bus Result Page
 */
class BusResultViewModel(
    application: Application,
    private val argument: BusSearchResultArgument?
) : AndroidViewModel(application) {

    // Booking context
    private val boundType = argument?.type ?: BusDirection.OUTBOUND
    val pageTaggingConfig = BusBoundTracker.getPageTaggingConfig(boundType)

    // Repository for business logic
    private val repository = BusScheduleRepository()

    // UI State
    private val _uiState = MutableStateFlow(BusResultUiState.INIT)
    val uiState = _uiState.asStateFlow()

    // Dialog State
    private val _dialogState = MutableStateFlow(LtmsBusDialogState())
    val dialogState = _dialogState.asStateFlow()

    private val _torreMexState = MutableStateFlow<TorreMexState>(TorreMexState.Companion.init)
    val torreMexState = _torreMexState.asStateFlow()

    // One-time UI Events
    private val _eventFlow = MutableSharedFlow<BusResultUiEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    init {
        initTitleAndItinerary()
    }

    private fun initTitleAndItinerary() {
        val (bound, pageTitle) = when (boundType) {
            BusDirection.OUTBOUND ->
                ApiCaller.bookingContext.busSearchParam.outbound to "tsp.mobile.busResultPage.departingTitle"
            BusDirection.INBOUND ->
                ApiCaller.bookingContext.busSearchParam.inbound to "tsp.mobile.busResultPage.returningTitle"
        }
        // With no search param for this bound, the UI state stays empty, but the itinerary below
        // is still built.
        if (bound != null) {
            _uiState.update { state ->
                val cards = BusResultMapper.buildCards(boundType)
                val departureDate = DateFormatter.formatDate(
                    bound.departureDate,
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
                )
                val originName = bound.origin?.name ?: ""
                val destinationName = bound.destination?.name ?: ""
                val routeText = buildRouteText(bound)
                val flightInfoMessage = buildFlightInfoMessage(bound.flightDate, bound.originAirportCode)
                // Null-safe: a missing argument means no toast.
                val isOutboundToast = argument?.isOutboundToast == true
                state.copy(
                    pageTitle = pageTitle,
                    departureDate = departureDate,
                    originName = originName,
                    destinationName = destinationName,
                    flightInfoMessage = flightInfoMessage,
                    isOutboundToast = isOutboundToast,
                    resultCount = cards.size,
                    cards = cards,
                    originCards = cards,
                    summary = BusResultMapper.buildSummary(),
                    transferFilter = state.transferFilter.copy(
                        filterOptions = BusResultMapper.buildFilterOptions(cards)
                    ),
                    isBackFromReviewPage = false,
                    routeText = routeText
                )
            }
        }

        val itinerary = TorreMexBuilder.build()
        val selectedTab = when (boundType) {
            BusDirection.OUTBOUND -> itinerary.tabs.firstOrNull()
            BusDirection.INBOUND -> itinerary.tabs.lastOrNull()
        }
        // Only the tab of the current bound is shown when the itinerary has several
        _torreMexState.update {
            // With one tab or none, the itinerary is kept as is. With two or more, only the first
            // (outbound) or last (inbound) tab is kept.
            if (itinerary.tabs.size >= 2) {
                itinerary.copy(tabs = listOfNotNull(selectedTab))
            } else {
                itinerary
            }
        }
    }

    // Handle User Intents
    //  Intent => Public handler
    fun onIntent(intent: LtmsBusResultAction) {
        // Each intent runs in its own coroutine, so a slow add or remove call can overlap with
        // later intents.
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    /**
     * Show search dialog for prime flow
     */
    fun showSearchDialog() {
        // The dialog comes from a DeleteConfirmed outbound action, so its confirm path ends in
        // handleBackToSearch.
        _dialogState.update {
            LtmsBusSearchActions.createDialogState(
                LtmsBusDialogActionType.DeleteConfirmed(BusDirection.OUTBOUND)
            )
        }
    }

    /**
     * Show edit search dialog (non-prime flow)
     */
    fun showEditSearchDialog() {
        _dialogState.update {
            it.copy(
                isVisible = true,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.title"),
                body = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.body"),
                primaryAction = LtmsBusDialogAction(
                    LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.primaryButton"),
                    LtmsBusDialogActionType.ContinueAction
                ),
                secondaryAction = LtmsBusDialogAction(
                    LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.secondaryButton"),
                    LtmsBusDialogActionType.DismissAction
                ),
                isSecondaryButtonVisible = true
            )
        }
    }

    private suspend fun handleRetry(
        orderDetail: TspRetrieveOrderResponseModel,
        context: RetryContext
    ) {
        when (context.action) {
            BusSearchActions.ADD -> {
                // A retried add counts as done only if the order now holds a bound whose origin id
                // matches the stored bound id for that direction.
                if (isOrderInBound(orderDetail, context.boundType)) {
                    emitNavigationEvent()
                } else {
                    fullPageErrorHandler.showError(
                        LocalizedStrings.getLocalizedString("tsp.mobile.common.techicalErrorMessage")
                    )
                }
            }
            BusSearchActions.REMOVE -> {
                if (context.isPageBack) {
                    emitEvent(
                        BusResultUiEvent.BackToSearchPanel(
                            _uiState.value.isBackFromReviewPage
                        )
                    )
                } else {
                    emitEvent(
                        BusResultUiEvent.PopBackStackWithState(
                            _uiState.value.isBackFromReviewPage
                        )
                    )
                }
            }
            // Retrying an update has no follow-up on this page.
            BusSearchActions.UPDATE -> Unit
        }
    }

    /* -------------------- UI State Helpers -------------------- */

    private fun applyErrorState(state: FullPageErrorState) {
        // Same effect as update: retries the compare-and-set until no other write lands between
        // the read and the swap, so a concurrent change to another field is not lost.
        while (true) {
            val current = _uiState.value
            if (_uiState.compareAndSet(current, current.copy(fullPageError = state))) return
        }
    }

    private fun applyErrorMessage(title: String?, body: String?) {
        // Same retry loop as applyErrorState. It replaces only the two error texts and keeps the
        // rest of the state.
        while (true) {
            val current = _uiState.value
            if (
                _uiState.compareAndSet(
                    current,
                    current.copy(
                        errorTitle = title,
                        errorBody = body
                    )
                )
            ) return
        }
    }

    private fun currentErrorState(): FullPageErrorState? {
        return _uiState.value.fullPageError
    }

    /**
     * Check if order contains the specified bound
     */
    fun isOrderInBound(orderDetail: TspRetrieveOrderResponseModel, boundType: BusDirection): Boolean {
        val targetBoundId = when (boundType) {
            BusDirection.OUTBOUND -> ApiCaller.bookingContext.busSearchParam.outbound?.boundId
            BusDirection.INBOUND -> ApiCaller.bookingContext.busSearchParam.inbound?.boundId
        } ?: return false

        val bounds = orderDetail.evlarex?.bounds ?: return false
        // Compares each bound's origin id with the search param's boundId. It returns false if
        // either side is missing.
        return bounds.any { it.origin.id == targetBoundId }
    }

    /**
     * Remove the outbound bus from the order and leave the result page
     */
    suspend fun handleBackToSearch(isBackToBusSearchPanel: Boolean = false) {
        setDialogLoading(true)

        val result = repository.removeSchedule(
            getApplication(),
            BusDirection.OUTBOUND
        )

        // Loading is cleared before the result is checked, so the dialog spinner and toast are
        // reset on every path, including early returns and errors.
        setDialogLoading(false)

        // ---------- SUCCESS ----------
        if (result.isSuccess) {
            // A success with null data does nothing. The error branch below is checked on its own,
            // so it runs whether or not this branch ran.
            val value = result.data
            if (value != null) {
                if (value.isSuccess) {
                    val fullPageError = value.createFullPageError(
                        actionType = BusSearchActions.REMOVE,
                        typeError = BusDirection.OUTBOUND,
                        isBackAction = isBackToBusSearchPanel
                    )

                    // A non-null full-page error stops the flow before the booking context is
                    // touched, so the selected bus and the order stay as they were.
                    if (fullPageError != null) {
                        fullPageErrorHandler.showFullPageError(fullPageError)
                        return
                    }

                    // An empty id marks the outbound bus as no longer selected.
                    ApiCaller.bookingContext.updateSelectedBusId(BusDirection.OUTBOUND, "")

                    value.updatedOrderDetail?.let { order ->
                        ApiCaller.bookingContext.updateOrderDetail(order)
                    }

                    if (isBackToBusSearchPanel) {
                        emitEvent(BusResultUiEvent.BackToSearchPanel(_uiState.value.isBackFromReviewPage))
                    } else {
                        emitEvent(BusResultUiEvent.PopBackStackWithState(_uiState.value.isBackFromReviewPage))
                    }
                } else {
                    // Order returned business error
                    fullPageErrorHandler.showError(value.errorMessage?.description)
                }
            }
        }

        // ---------- ERROR ----------
        result.error?.let { error ->
            fullPageErrorHandler.showError(error.getErrorMessage(getApplication()))
        }
    }

    fun buildFlightInfoMessage(flightDate: String, originAirportCode: String): String {
        val formattedDatetime =
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYYHHmm")
                .replace("at", "'at'")
                .let {
                    reformatDateTime(
                        input = flightDate,
                        inputFormat = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
                        outputFormat = it
                    )
                }

        // A flight from "HKG" is treated as the return leg, so its time fills {{arrivalTime}}. Any
        // other origin fills {{departureTime}}.
        return when (originAirportCode) {
            "HKG" -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.returnFlightInfoMessage")
                .replace("{{arrivalTime}}", formattedDatetime)
            else -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.flightInfoMessage")
                .replace("{{departureTime}}", formattedDatetime)
        }
    }

    /**
     * Handle dialog actions
     */
    suspend fun onDialogAction(type: LtmsBusDialogActionType) {
        when (type) {
            is LtmsBusDialogActionType.ContinueAction -> {
                val args = argument
                // Prime flow with the outbound toast removes the outbound bus before going back to
                // the search panel. Prime flow without it returns at once. The non-prime flow only
                // closes the sheet.
                if (args != null && args.isPrimeFlow && args.isOutboundToast) {
                    handleBackToSearch(true)
                } else if (args != null && args.isPrimeFlow) {
                    _dialogState.update { it.copy(isVisible = false) }
                    emitEvent(BusResultUiEvent.BackToSearchPanel(_uiState.value.isBackFromReviewPage))
                } else {
                    // Non-prime flow - dismiss the dialog
                    _dialogState.update { it.copy(isVisible = false) }
                    emitEvent(BusResultUiEvent.CloseBottomSheet(boundType))
                }
            }
            is LtmsBusDialogActionType.DeleteConfirmed -> {
                // A confirmed delete removes the outbound bus and pops back, not to the search
                // panel.
                handleBackToSearch()
            }
            else -> {
                // Dismiss for any other action
                _dialogState.update { it.copy(isVisible = false) }
            }
        }
    }

    suspend fun onErrorRetry() {
        // The event is emitted only when the handler reports that it handled the back press.
        if (fullPageErrorHandler.onBackPressed()) {
            emitEvent(BusResultUiEvent.NonePointerEvent)
        }
    }

    /**
     * Set item loading state
     */
    suspend fun setItemLoading(id: String, loading: Boolean) {
        _uiState.update { currentUiState ->
            val newCards = currentUiState.cards.map {
                if (it.id == id) {
                    it.copy(isLoading = loading)
                } else {
                    it
                }
            }

            currentUiState.copy(
                cards = newCards
            )
        }
        // Each loading change also drives the outbound-selected toast: true on start, false on
        // finish.
        emitEvent(BusResultUiEvent.ShowOutboundSelectedToast(loading))
    }

    /**
     * Set dialog loading state
     */
    suspend fun setDialogLoading(isLoading: Boolean) {
        // The dialog is visible only while loading. Calling with false hides it as well as the
        // spinner.
        _dialogState.update {
            it.copy(
                isVisible = isLoading,
                isPrimaryActionLoading = isLoading
            )
        }
        emitEvent(BusResultUiEvent.ShowOutboundSelectedToast(isLoading))
    }

    /**
     * Emit navigation event based on current state
     */
    suspend fun emitNavigationEvent() {
        val isPrimeFlow = argument?.isPrimeFlow ?: false
        // Elvis binds tighter than ||, so this reads as (argument flag or false) OR the flag set
        // by OnReturnFromReviewPageAction. Either source is enough.
        val isBackFromReviewPage = argument?.isBackFromReviewPage ?: false || _uiState.value.isBackFromReviewPage

        if (boundType == BusDirection.OUTBOUND && isPrimeFlow) {
            val hasInbound = ApiCaller.bookingContext.busSearchParam.inbound != null
            if (hasInbound) {
                val orderDetail = ApiCaller.bookingContext.orderStore.orderDetail
                val bounds = orderDetail?.evlarex?.bounds
                // The order's second bound is taken as the inbound one. With fewer than two
                // bounds, the inbound bus has not been added yet, so the user goes back to the
                // search panel instead of the review page.
                val inboundBound = bounds?.getOrNull(1)
                if (inboundBound == null) {
                    emitEvent(BusResultUiEvent.JumpToSearchPanel(true, isBackFromReviewPage))
                    return
                }
            }
        }
        emitEvent(
            BusResultUiEvent.JumpToReviewPage(
                argument?.type == BusDirection.OUTBOUND, isPrimeFlow && !isBackFromReviewPage
            )
        )
    }

    fun buildRouteText(bound: BusSearchParam.Bound): String {
        return formatRoute(bound.originAirportCode, bound.destinationAirportCode)
    }

    /**
     * Emit one-time event
     */
    suspend fun emitEvent(event: BusResultUiEvent) {
        // emit suspends until every current collector has received the event. With no collector
        // the event is dropped, since the flow has no replay.
        _eventFlow.emit(event)
    }

    suspend fun handleIntent(intent: LtmsBusResultAction) {
        when (intent) {
            LtmsBusResultAction.OnFullPageReloadClickAction -> {
                fullPageErrorHandler.reload()
            }

            LtmsBusResultAction.OnFullPageErrorBackClickAction -> {
                onErrorRetry()
            }

            LtmsBusResultAction.OnBackClickAction -> {
                emitInitialEvent()
            }

            LtmsBusResultAction.OnEditClickAction -> {
                showEditSearchDialog()
            }

            LtmsBusResultAction.OnFilterClickAction -> {
                emitEvent(BusResultUiEvent.OpenFilterPanel)
                // The outbound toast flag is cleared after the open-filter event is emitted.
                _uiState.update { it.copy(isOutboundToast = false) }
            }

            is LtmsBusResultAction.OnFilterConfirmAction -> {
                _uiState.update { state ->
                    val filteredCards = BusResultMapper.filterCards(state.originCards, intent.filter)
                    state.copy(
                        resultCount = filteredCards.size,
                        cards = filteredCards,
                        transferFilter = state.transferFilter.copy(selectedFilter = intent.filter)
                    )
                }
                emitEvent(BusResultUiEvent.FilterApplied)
            }

            is LtmsBusResultAction.OnBoundSelectedAction -> {
                loadBoundById(intent.boundType)
            }

            LtmsBusResultAction.OnInfoBannerClickAction -> {
                // The numbers 1, 2 and 3 passed to ShowBottomSheet pick which sheet opens: 1 for
                // the summary, 2 for the info banner, 3 for more info.
                emitEvent(BusResultUiEvent.ShowBottomSheet(2))
            }

            LtmsBusResultAction.OnMoreInfoClickAction -> {
                emitEvent(BusResultUiEvent.ShowBottomSheet(3))
            }

            LtmsBusResultAction.OnFilterResetAction -> {
                _uiState.update {
                    it.copy(
                        cards = it.originCards,
                        transferFilter = it.transferFilter.copy(selectedFilter = LtmsBusFilterState())
                    )
                }
            }

            is LtmsBusResultAction.OnSummarySelectionAction -> {
                _uiState.update {
                    it.copy(summary = it.summary.copy(selection = intent.selection))
                }
            }

            is LtmsBusResultAction.OnDialogAction -> {
                onDialogAction(intent.actionType)
            }

            LtmsBusResultAction.OnReturnFromReviewPageAction -> {
                _uiState.update { it.copy(isBackFromReviewPage = true) }
            }

            LtmsBusResultAction.OnSummaryClickAction -> {
                emitEvent(BusResultUiEvent.ShowBottomSheet(1))
            }
        }
    }

    /**
     * Handle the back action of the result page
     */
    suspend fun emitInitialEvent() {
        val args = argument
        // In the prime flow with the outbound toast, going back first asks for confirmation,
        // because it removes the outbound bus. A non-prime back only emits NonePointerEvent.
        if (args?.isPrimeFlow == true) {
            if (args.isOutboundToast) {
                showSearchDialog()
            } else {
                emitEvent(BusResultUiEvent.PopBackStackWithState(_uiState.value.isBackFromReviewPage))
            }
        } else {
            emitEvent(BusResultUiEvent.NonePointerEvent)
        }
    }

    /**
     * Declared after the init block, so it is still null while init runs. initTitleAndItinerary
     * must not reach the handler, directly or through another call.
     */
    private val fullPageErrorHandler = LtmsBusRetryHandler(
        application = application,
        currentErrorState = { currentErrorState() },
        applyErrorState = ::applyErrorState,
        applyErrorMessage = ::applyErrorMessage,
        onRetry = ::handleRetry
    )

    /**
     * Add the selected bus to the order
     */
    suspend fun loadBoundById(id: String) {
        setItemLoading(id, true)

        val result = repository.addSchedule(
            context = getApplication(),
            boundType = boundType,
            selectedBoundId = id
        )
        setItemLoading(id, false)

        // ---------- SUCCESS ----------
        if (result.isSuccess) {
            val value = result.data
            if (value != null) {
                if (value.isSuccess) {
                    val fullPageError = value.createFullPageError(
                        actionType = BusSearchActions.ADD,
                        typeError = boundType
                    )

                    // Same guard as in handleBackToSearch. The selection is stored only when no
                    // full-page error was built.
                    if (fullPageError != null) {
                        fullPageErrorHandler.showFullPageError(fullPageError)
                        return
                    }

                    ApiCaller.bookingContext.updateSelectedBusId(boundType, id)
                    // Navigation happens only when the response carries an updated order. Without
                    // one, the id is stored but the page stays.
                    value.updatedOrderDetail?.let { order ->
                        ApiCaller.bookingContext.updateOrderDetail(order)
                        emitNavigationEvent()
                    }
                } else {
                    // Order returned business error
                    fullPageErrorHandler.showError(value.errorMessage?.description)
                }
            }
        }
        // ---------- ERROR ----------
        result.error?.let { error ->
            fullPageErrorHandler.showError(error.getErrorMessage(getApplication()))
        }
    }
}
