/*
 * Drives the bus result screen for one bound: it fills the screen state from the shared booking
 * context, lets the user filter and pick a bus, adds or removes that bus on the order through the
 * schedule repository, and tells the screen where to go next. Screen intents arrive through
 * onIntent, each in its own coroutine, and handleIntent routes them to filter updates, dialogs,
 * card loading or navigation. State lives in three StateFlows (result list, dialog, trip summary
 * tabs) plus a SharedFlow of one-time events such as navigation, bottom sheets and touch blocking.
 * Each repository call follows one sequence: loading on, call, loading off, then a full-page error
 * handed to the retry handler, a red banner, or a booking-context update followed by a navigation
 * event. After a successful retry the retry handler calls handleRetry, which finishes the
 * interrupted add or remove.
 */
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
import tripsummary.TripSummaryBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tsp.model.TspRetrieveOrderResponseModel
import app.bus.schedule.BusScheduleRepository
import app.booking3.AppUtils
import torremex.TorreMexState
import app.operation.ModifyAction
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
    /**
     * The tagging page is created for the resolved bound, which falls back to OUTBOUND when no
     * argument is passed, so a null argument always gives an outbound page.
     */
    val pageTaggingConfig = BusBoundTracker.createPage(boundType)

    // Repository for business logic
    private val repository = BusScheduleRepository()

    // UI State
    private val _uiState = MutableStateFlow(BusResultUiState.INIT)
    /**
     * Read-only view of the result state. Every write goes through _uiState, either with update or
     * with the compare-and-set loops below, so coroutines started by onIntent do not lose each
     * other's changes.
     */
    val uiState = _uiState.asStateFlow()

    // Dialog State
    private val _dialogState = MutableStateFlow(LtmsBusDialogState())
    /**
     * The edit dialog, the prime-flow confirm popup and the loading overlay all share this state.
     * setDialogLoading overwrites showDialog, so the dialog closes when a repository call
     * finishes.
     */
    val dialogState = _dialogState.asStateFlow()

    private val _torreMexState = MutableStateFlow<TorreMexState>(TorreMexState.Companion.init)
    /**
     * Holds the trip summary shown with the results. initTitleAndItinerary trims it to the tab of
     * this bound.
     */
    val torreMexState = _torreMexState.asStateFlow()

    // One-time UI Events
    private val _eventFlow = MutableSharedFlow<BusResultUiEvent>()
    /**
     * The flow is created with no replay and no buffer. emit suspends until the current collectors
     * take the event, and an event sent while nothing collects is dropped rather than queued.
     */
    val eventFlow = _eventFlow.asSharedFlow()

    init {
        // This runs during construction, before fullPageErrorHandler further down is initialized,
        // so this setup path must not use the handler.
        initTitleAndItinerary()
    }

    private fun initTitleAndItinerary() {
        // The bound from the booking context and the title key are chosen together. The key is
        // stored as it is, not resolved here.
        val (bound, pageTitle) = when (boundType) {
            BusDirection.OUTBOUND ->
                ApiCaller.bookingContext.busSearchParam.outbound to "tsp.mobile.busResultPage.departingTitle"
            BusDirection.INBOUND ->
                ApiCaller.bookingContext.busSearchParam.inbound to "tsp.mobile.busResultPage.returningTitle"
        }
        // With no bound in the search params the result state stays at INIT, with no cards, date,
        // filter options or title.
        if (bound != null) {
            _uiState.update { state ->
                val cards = BusResultMapper.buildCards(boundType)
                val departureDate = DateFormatter.formatDate(
                    bound.busDate,
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
                )
                val originName = bound.origin?.name ?: ""
                val destinationName = bound.destination?.name ?: ""
                val routeText = buildRouteText(bound)
                val flightInfoMessage = buildFlightInfoMessage(bound.flightDate, bound.originAirportCode)
                // The toast shows only when the argument asks for it. A null argument gives false.
                val isOutboundToast = argument?.showOutBoundToast == true
                // A fresh page setup clears isBackFromReviewPage. Only BackRefresh sets it again
                // later.
                state.copy(
                    titleKey = pageTitle,
                    dateDisplay = departureDate,
                    origin = originName,
                    destination = destinationName,
                    flightInfoMessage = flightInfoMessage,
                    showOutboundToast = isOutboundToast,
                    resultCount = cards.size,
                    cards = cards,
                    originCards = cards,
                    summary = BusResultMapper.buildResultsState(),
                    filter = state.filter.copy(
                        options = BusResultMapper.buildFilterOptions(cards)
                    ),
                    isBackFromReviewPage = false
                )
            }
        }

        // The itinerary is built whether or not a bound exists, so the summary tabs are set even
        // when the result state stays at INIT.
        val itinerary = TripSummaryBuilder.buildFlightList()
        // Outbound takes the first segment and inbound the last. With a single segment both take
        // the same one, and with no segments the result is null.
        val selectedTab = when (boundType) {
            BusDirection.OUTBOUND -> itinerary.segments.firstOrNull()
            BusDirection.INBOUND -> itinerary.segments.lastOrNull()
        }
        // Only the tab of the current bound is shown when the itinerary has several
        _torreMexState.update {
            // For example, on the inbound page with two segments only the second is kept. With one
            // or zero segments the itinerary passes through unchanged, so listOfNotNull never has
            // to drop a null here.
            if (itinerary.segments.size >= 2) {
                itinerary.copy(segments = listOfNotNull(selectedTab))
            } else {
                itinerary
            }
        }
    }

    // Handle User Intents
    //  Intent => Public handler
    fun onIntent(intent: LtmsBusResultAction) {
        // Each intent gets its own coroutine in viewModelScope, so a slow repository call from a
        // card click does not hold back other intents. All of them are cancelled when the
        // ViewModel is cleared, and they can finish out of order.
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    /**
     * Show search dialog for prime flow
     */
    fun showSearchDialog() {
        _dialogState.update {
            // This replaces the whole dialog state instead of copying it. The built popup carries
            // DeleteConfirmed, and onDialogAction answers that action with handleBackToSearch,
            // which removes the outbound bus whatever direction the payload holds.
            LtmsBusSearchActions.buildEditBusPopUp(
                LtmsBusDialogActionType.DeleteConfirmed(BusDirection.OUTBOUND)
            )
        }
    }

    /**
     * Show edit search dialog (non-prime flow)
     */
    fun showEditSearchDialog() {
        _dialogState.update {
            // Continue and Dismiss go to onDialogAction. Continue returns to search or closes the
            // sheet depending on the flow, and Dismiss only hides the dialog.
            it.copy(
                showDialog = true,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.body"),
                primaryAction = LtmsBusDialogAction(
                    LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.primaryButton"),
                    LtmsBusDialogActionType.Continue
                ),
                secondaryAction = LtmsBusDialogAction(
                    LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.editSearchDialog.secondaryButton"),
                    LtmsBusDialogActionType.Dismiss
                ),
            )
        }
    }

    /**
     * Registered with the retry handler as onRetrySucceeded. It finishes an add or a remove from
     * the order detail and the context it is given.
     */
    private suspend fun handleRetry(
        orderDetail: TspRetrieveOrderResponseModel,
        context: RetryContext
    ) {
        when (context.action) {
            ModifyAction.ADD -> {
                // An add counts as done only when the returned order holds the bound id from the
                // search params. Otherwise a technical error banner is shown instead of
                // navigating.
                if (isOrderInBound(orderDetail, context.boundType)) {
                    emitNavigationEvent()
                } else {
                    fullPageErrorHandler.showRedBanner(
                        LocalizedStrings.getLocalizedString("tsp.mobile.common.techicalErrorMessage")
                    )
                }
            }
            ModifyAction.REMOVE -> {
                // isPageBack chooses between returning to the search panel and popping with state,
                // which are the same two exits as in handleBackToSearch.
                if (context.isPageBack) {
                    emitEvent(
                        BusResultUiEvent.BackToLTMSBusSearchPanel(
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
            // An update needs no follow-up on this page.
            ModifyAction.UPDATE -> Unit
        }
    }

    /* -------------------- UI State Helpers -------------------- */

    private fun applyErrorState(state: FullPageErrorState) {
        // Compare-and-set loop: it reads the state, copies it with the new error and writes only
        // if no other coroutine changed the state in between. On a clash it reads again and
        // retries, with the same effect as update.
        while (true) {
            val current = _uiState.value
            if (_uiState.compareAndSet(current, current.copy(fullPageError = state))) return
        }
    }

    /**
     * Uses the same retry loop as applyErrorState. Title and body are written together, and null
     * values are stored as given.
     */
    private fun applyErrorMessage(title: String?, body: String?) {
        while (true) {
            val current = _uiState.value
            if (
                _uiState.compareAndSet(
                    current,
                    current.copy(
                        errorTitle = title,
                        errorMsg = body
                    )
                )
            ) return
        }
    }

    /**
     * The retry handler reads this through its errorState lambda to see the current full-page
     * error.
     */
    private fun currentErrorState(): FullPageErrorState {
        return _uiState.value.fullPageError
    }

    /**
     * Check if order contains the specified bound
     */
    fun isOrderInBound(orderDetail: TspRetrieveOrderResponseModel, boundType: BusDirection): Boolean {
        // The target id comes from the booking context's search params, not from the order. If
        // there is no bound for that direction, the answer is false at once.
        val targetBoundId = when (boundType) {
            BusDirection.OUTBOUND -> ApiCaller.bookingContext.busSearchParam.outbound?.boundId
            BusDirection.INBOUND -> ApiCaller.bookingContext.busSearchParam.inbound?.boundId
        } ?: return false

        val bounds = orderDetail.evlarex?.bounds ?: return false
        // Compares each bound's air bound id with the search param's boundId. It returns false if
        // either side is missing.
        return bounds.any { it.airBoundId == targetBoundId }
    }

    /**
     * Remove the outbound bus from the order and leave the result page
     */
    suspend fun handleBackToSearch(isBackToBusSearchPanel: Boolean = false) {
        // Loading on shows the dialog in loading mode and blocks touches. Loading off afterwards
        // also sets showDialog to false, so the confirm dialog is gone whatever the outcome.
        setDialogLoading(true)

        val result = repository.removeSchedule(
            getApplication(),
            BusDirection.OUTBOUND
        )

        setDialogLoading(false)

        // ---------- SUCCESS ----------
        if (result.isSuccess) {
            // Success needs three checks: the call succeeded, it returned a value, and that value
            // reports success. A successful call with a null value shows nothing.
            val value = result.rawValue
            if (value != null) {
                if (value.isSuccess) {
                    // A non-null full-page error means the reply needs a retry. The error state
                    // goes to the handler and the booking context is left unchanged.
                    val fullPageError = value.createFullPageError(
                        action = ModifyAction.REMOVE,
                        boundType = BusDirection.OUTBOUND,
                        isPageBack = isBackToBusSearchPanel
                    )

                    if (fullPageError != null) {
                        fullPageErrorHandler.updateErrorState(fullPageError)
                        return
                    }

                    // The booking context is changed before the exit event is sent. Navigation
                    // happens even when no updated order came back.
                    ApiCaller.bookingContext.updateSelectedBusId(BusDirection.OUTBOUND, "")

                    value.updatedOrderDetail?.let { order ->
                        ApiCaller.bookingContext.updateOrderDetail(order)
                    }

                    // The flag is whatever the caller passed: true from the prime-flow Continue,
                    // false from DeleteConfirmed through the default.
                    if (isBackToBusSearchPanel) {
                        emitEvent(BusResultUiEvent.BackToLTMSBusSearchPanel(_uiState.value.isBackFromReviewPage))
                    } else {
                        emitEvent(BusResultUiEvent.PopBackStackWithState(_uiState.value.isBackFromReviewPage))
                    }
                } else {
                    // Order returned business error
                    fullPageErrorHandler.showRedBanner(value.errorMessage?.description)
                }
            }
        }

        // ---------- ERROR ----------
        result.error?.let { error ->
            fullPageErrorHandler.showRedBanner(error.getErrorMessage(getApplication()))
        }
    }

    /**
     * Expects flightDate in the full-date value pattern. The output pattern comes from
     * localization.
     */
    fun buildFlightInfoMessage(flightDate: String, originAirportCode: String): String {
        // The word at in the localized pattern is quoted so the formatter prints it as text
        // instead of reading its letters as pattern symbols. Every occurrence of at is replaced,
        // including inside other words.
        val formattedDatetime =
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYYHHmm")
                .replace("at", "'at'")
                .let {
                    flightDate.reformatDateTime(
                        inFormat = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
                        outFormat = it
                    )
                }

        // An origin code of HKG selects the return wording and fills {{arrivalTime}}. Any other
        // code selects the departure wording and fills {{departureTime}}.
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
        // Continue has three paths. In the prime flow with the outbound toast it removes the
        // outbound bus and returns to the search panel. In the prime flow without the toast it
        // only closes the dialog and returns. In every other case, including a null argument, it
        // closes the dialog and the bottom sheet.
        when (type) {
            is LtmsBusDialogActionType.Continue -> {
                val args = argument
                if (args != null && args.isPrimeFlow && args.showOutBoundToast) {
                    handleBackToSearch(true)
                } else if (args != null && args.isPrimeFlow) {
                    _dialogState.update { it.copy(showDialog = false) }
                    emitEvent(BusResultUiEvent.BackToLTMSBusSearchPanel(_uiState.value.isBackFromReviewPage))
                } else {
                    // Non-prime flow - dismiss the dialog
                    _dialogState.update { it.copy(showDialog = false) }
                    emitEvent(BusResultUiEvent.CloseBottomSheet)
                }
            }
            is LtmsBusDialogActionType.DeleteConfirmed -> {
                // DeleteConfirmed removes the outbound bus and pops the page with state, because
                // the back flag defaults to false.
                handleBackToSearch()
            }
            else -> {
                // Dismiss for any other action
                _dialogState.update { it.copy(showDialog = false) }
            }
        }
    }

    suspend fun onErrorRetry() {
        // The page is popped only when the handler says a retry is possible, as on the review page.
        if (fullPageErrorHandler.canRetry()) {
            emitEvent(BusResultUiEvent.PopBackStack)
        }
    }

    /**
     * Set item loading state
     */
    suspend fun setItemLoading(id: String, loading: Boolean) {
        // Only the card with the matching id changes, and originCards keep their old flag. An
        // unknown id leaves every card as it was but still sends the touch event.
        _uiState.update { currentUiState ->
            val newCards = currentUiState.cards.map {
                if (it.id == id) {
                    it.copy(loading = loading)
                } else {
                    it
                }
            }

            currentUiState.copy(
                cards = newCards
            )
        }
        // Each loading change also blocks or releases touches: true on start, false on finish.
        emitEvent(BusResultUiEvent.NonePointerEvent(loading))
    }

    /**
     * Set dialog loading state
     */
    suspend fun setDialogLoading(isLoading: Boolean) {
        // showDialog follows isLoading, so turning loading off also hides whatever dialog was
        // showing.
        _dialogState.update {
            it.copy(
                showDialog = isLoading,
                isLoading = isLoading
            )
        }
        emitEvent(BusResultUiEvent.NonePointerEvent(isLoading))
    }

    /**
     * Emit navigation event based on current state
     */
    suspend fun emitNavigationEvent() {
        // A null argument counts as not being the prime flow.
        val isPrimeFlow = argument?.isPrimeFlow ?: false
        // Elvis binds tighter than ||, so this is the argument's flag (false when there is no
        // argument) or the flag that BackRefresh sets in the state.
        val isBackFromReviewPage = argument?.isBackFromReviewPage ?: false || _uiState.value.isBackFromReviewPage

        // On the outbound page in the prime flow, when an inbound search is still open and the
        // order has no bound at index 1, the user goes to the inbound picker before review.
        if (boundType == BusDirection.OUTBOUND && isPrimeFlow) {
            val hasInbound = ApiCaller.bookingContext.busSearchParam.inbound != null
            if (hasInbound) {
                val orderDetail = ApiCaller.bookingContext.orderStore.orderDetail
                val bounds = orderDetail?.evlarex?.bounds
                val inboundBound = bounds?.getOrNull(1)
                if (inboundBound == null) {
                    emitEvent(BusResultUiEvent.SelectInBoundBus(true, isBackFromReviewPage))
                    return
                }
            }
        }
        // The first value is true only when an argument exists with type OUTBOUND, so a null
        // argument gives false here even though boundType falls back to OUTBOUND. The second value
        // is true only for a prime flow that is not coming back from review.
        emitEvent(
            BusResultUiEvent.JumpToReviewPage(
                argument?.type == BusDirection.OUTBOUND, isPrimeFlow && !isBackFromReviewPage
            )
        )
    }

    fun buildRouteText(bound: BusSearchParam.Bound): String {
        return AppUtils.formatRoute(bound.originAirportCode, bound.destinationAirportCode)
    }

    /**
     * Emit one-time event
     */
    suspend fun emitEvent(event: BusResultUiEvent) {
        _eventFlow.emit(event)
    }

    suspend fun handleIntent(intent: LtmsBusResultAction) {
        when (intent) {
            // Reload is left to the retry handler, which reports back through applyErrorState,
            // applyErrorMessage and handleRetry.
            LtmsBusResultAction.OnFullPageReloadClick -> {
                fullPageErrorHandler.retryLoad()
            }

            LtmsBusResultAction.OnFullPageErrorBackClick -> {
                onErrorRetry()
            }

            LtmsBusResultAction.OnBackClick -> {
                emitInitialEvent()
            }

            LtmsBusResultAction.OnEditClick -> {
                showEditSearchDialog()
            }

            LtmsBusResultAction.OnFilterClick -> {
                // 4 opens the sort and filter panel (any type other than 1 does on this screen).
                emitEvent(BusResultUiEvent.ShowBottomSheet(4))
                // Opening the filter hides the outbound toast. Nothing else on this page sets it
                // to true again.
                _uiState.update { it.copy(showOutboundToast = false) }
            }

            is LtmsBusResultAction.OnFilterConfirm -> {
                // Filtering always starts from originCards, so a new filter replaces the previous
                // one instead of narrowing the list further. resultCount follows the filtered
                // list.
                _uiState.update { state ->
                    val filteredCards = BusResultMapper.filterCards(state.originCards, intent.state)
                    state.copy(
                        resultCount = filteredCards.size,
                        cards = filteredCards,
                        filter = state.filter.copy(applied = intent.state)
                    )
                }
                emitEvent(BusResultUiEvent.CloseBottomSheet)
            }

            is LtmsBusResultAction.OnCardClick -> {
                loadBoundById(intent.id)
            }

            LtmsBusResultAction.OnInfoBannerClick -> {
                emitEvent(BusResultUiEvent.ShowBottomSheet(2))
            }

            LtmsBusResultAction.OnFilterReset -> {
                // Reset restores the full list and a default applied filter but keeps the built
                // options. Unlike confirm, it leaves the bottom sheet open.
                _uiState.update {
                    it.copy(
                        resultCount = it.originCards.size,
                        cards = it.originCards,
                        filter = it.filter.copy(applied = LtmsBusFilterState())
                    )
                }
            }

            is LtmsBusResultAction.OnBoundSelected -> {
                // Only the summary's selected bound changes. The card list is not touched.
                _uiState.update {
                    it.copy(summary = it.summary.copy(selectedBound = intent.bound))
                }
            }

            is LtmsBusResultAction.HandleDialogAction -> {
                onDialogAction(intent.type)
            }

            LtmsBusResultAction.BackRefresh -> {
                // Marks the page as reached again from review. The flag is carried by every later
                // pop or back event, and emitNavigationEvent then stops treating the next step as
                // a fresh prime flow.
                _uiState.update { it.copy(isBackFromReviewPage = true) }
            }

            LtmsBusResultAction.OnSummaryClick -> {
                emitEvent(BusResultUiEvent.ShowBottomSheet(1))
            }

            LtmsBusResultAction.ShowOutboundSelectedToast -> {
                emitEvent(BusResultUiEvent.ShowOutboundSelectedToast)
            }
        }
    }

    /**
     * Handle the back action of the result page
     */
    suspend fun emitInitialEvent() {
        val args = argument
        // In the prime flow with the outbound toast, going back first asks for confirmation,
        // because it removes the outbound bus. A non-prime back just pops the page.
        if (args?.isPrimeFlow == true) {
            if (args.showOutBoundToast) {
                showSearchDialog()
            } else {
                emitEvent(BusResultUiEvent.PopBackStackWithState(_uiState.value.isBackFromReviewPage))
            }
        } else {
            emitEvent(BusResultUiEvent.PopBackStack)
        }
    }

    /**
     * Declared after init, so it is built after initTitleAndItinerary has run. Its callbacks read
     * and write _uiState and complete retries through handleRetry.
     */
    private val fullPageErrorHandler = LtmsBusRetryHandler(
        application = application,
        errorState = { currentErrorState() },
        setErrorState = ::applyErrorState,
        setRedBanner = ::applyErrorMessage,
        onRetrySucceeded = ::handleRetry
    )

    /**
     * Add the selected bus to the order
     */
    suspend fun loadBoundById(id: String) {
        // Only the clicked card shows loading, and touches stay blocked until the repository call
        // returns.
        setItemLoading(id, true)

        val result = repository.addSchedule(
            context = getApplication(),
            boundType = boundType,
            scheduleId = id
        )
        setItemLoading(id, false)

        // ---------- SUCCESS ----------
        if (result.isSuccess) {
            val value = result.rawValue
            if (value != null) {
                if (value.isSuccess) {
                    // Unlike the removal, the add passes no back flag.
                    val fullPageError = value.createFullPageError(
                        action = ModifyAction.ADD,
                        boundType = boundType
                    )

                    if (fullPageError != null) {
                        fullPageErrorHandler.updateErrorState(fullPageError)
                        return
                    }

                    // The selected id is stored even when no updated order came back, but
                    // navigation happens only when one did. Without an order the page stays put
                    // and shows no banner.
                    ApiCaller.bookingContext.updateSelectedBusId(boundType, id)
                    value.updatedOrderDetail?.let { order ->
                        ApiCaller.bookingContext.updateOrderDetail(order)
                        emitNavigationEvent()
                    }
                } else {
                    // Order returned business error
                    fullPageErrorHandler.showRedBanner(value.errorMessage?.description)
                }
            }
        }
        // ---------- ERROR ----------
        result.error?.let { error ->
            fullPageErrorHandler.showRedBanner(error.getErrorMessage(getApplication()))
        }
    }
}
