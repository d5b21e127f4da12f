/*
 * Backs the bus review screen. At construction it builds the page and fare-summary state from the
 * mappers and the booking context. After that it handles UI intents on viewModelScope, running the
 * remove, edit and confirm API flows, and reports the results through three state flows (page,
 * fare summary, dialog) and one navigation event flow. The booking context from ApiCaller is
 * shared state: it supplies the total price, and it is cleared, updated or refilled after
 * successful calls. Failures either show a red banner or a full-page error through
 * LtmsBusRetryHandler, whose onRetrySucceeded finishes the remove or update flow that the failed
 * call had interrupted.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingPageBase
import app.ancillary3.TspAncillaryEvlarexResponse
import modifiers.getErrorMessage
import app.bus.BusBoundMapper
import app.bus.schedule.BusBoundListRepository
import app.bus.schedule.BusScheduleRepository
import app.bus2.BusScheduleResponse
import app.operation.ModifyAction
import app.pricing.BasicPrice
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogActionType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.createFullPageError
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusRetryHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusResultMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ContextFetcher
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BusReviewTracker
import core.error.APIServiceFailedModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.raltevex.busreview.BusReviewUiState
import app.raltevex.busreview.BusReviewVariant

/**
 * The argument may be null. In that case the page is not a prime flow, the variant is
 * AfterBusSelection, there is no toast flag, and loadAfterArgumentBound does nothing.
 */
class BusReviewViewModel(application: Application, private val argument: LTMSBusReviewArgument?) :
    AndroidViewModel(application) {


    /**
     * Set to true only after a removal or update has gone through, and never reset. Once it is
     * true, a back press always opens the back-to-overview dialog.
     */
    private var hasEdited = false
    private val _uiState = MutableStateFlow(BusReviewUiState.empty)
    val uiState = _uiState.asStateFlow()

    private val _bsSummaryState = MutableStateFlow(BusSummaryUiState())
    val bsSummaryState = _bsSummaryState.asStateFlow()

    private val _dialogState = MutableStateFlow(LtmsBusDialogState())
    val dialogState = _dialogState.asStateFlow()

    private val repository = BusScheduleRepository()
    val pageTaggingConfig: TrackingPageBase? = BusReviewTracker.createPage()

    /**
     * Created with no replay and no buffer. Events emitted while nothing collects are lost, and
     * emit suspends until the collectors take the event, so every caller of emitEvent waits on the
     * screen.
     */
    private val _eventFlow = MutableSharedFlow<BusReviewNavigation>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * The handler gets read and write access to the fullPageError field and the red-banner fields
     * of the page state. onRetrySucceeded then repeats the follow-up steps that the original call
     * skipped when it returned on the error.
     */
    private val fullPageErrorHandler = LtmsBusRetryHandler(
        application = application,
        errorState = { _uiState.value.fullPageError },
        setErrorState = { error ->
            _uiState.update { state ->
                state.copy(fullPageError = error)
            }
        },
        setRedBanner = { title, message ->
            _uiState.update { state ->
                state.copy(errorMsg = message, errorTitle = title)
            }
        },
        onRetrySucceeded = { _, retryContext ->
            when (retryContext.action) {
                // Mirrors the tail of loadBusBoundUpdate: refresh, then resubmit the same
                // direction. Unlike there, a false result from handleSubmitResult is ignored, so
                // provideApiError still runs.
                ModifyAction.UPDATE -> {
                    hasEdited = true
                    refreshUiState()
                    val result = BusBoundListRepository().submitBounds(
                        getApplication(),
                        isPrimeFlow = false,
                        boundType = retryContext.boundType,
                    )
                    handleSubmitResult(result, retryContext.boundType)
                    provideApiError(result.error)
                }

                // isPageBack is true only for removals started by loadAfterArgumentBound. Those
                // leave the page instead of refreshing it.
                ModifyAction.REMOVE -> {
                    if (retryContext.isPageBack) {
                        emitEvent(BusReviewNavigation.BackToBusSelectionPage)
                    } else {
                        hasEdited = true
                        refreshUiState()
                    }
                }

                // ADD needs no follow-up here.
                ModifyAction.ADD -> { }
            }
        },
    )

    /**
     * Runs synchronously in the constructor, so uiState already holds mapped data before the
     * screen first collects it.
     */
    init {
        initUiState()
    }

    /**
     * Maps a confirmed dialog action to its flow. Any other type, such as Dismiss, only hides the
     * dialog and does not record the back-click tracking that dismissDialog does.
     */
    private suspend fun handleActionType(action: LtmsBusDialogActionType) {
        when (action) {
            is LtmsBusDialogActionType.DeleteConfirmed -> {
                BusReviewTracker.trackRemovePopupRemoveClick()
                loadBoundType(action.bound)
            }

            is LtmsBusDialogActionType.UpdateConfirmed -> {
                BusReviewTracker.trackEditPopupEditClick()
                loadBusBoundUpdate(action.bound)
            }

            LtmsBusDialogActionType.BackToOverviewPage -> {
                loadTripSummary(isDialog = true)
            }

            LtmsBusDialogActionType.HandleBack -> {
                loadAfterArgumentBound()
            }

            else -> _dialogState.update { it.copy(showDialog = false) }
        }
    }

    /**
     * Unlike refreshUiState, this also sets the variant, the prime flag and the toast flag from
     * the argument, which stay fixed afterwards.
     */
    private fun initUiState() {
        val busSummaryUiState = BusResultMapper.buildResultsState()
        val passengersInfo = BusBoundMapper.mergeFareInfo(busSummaryUiState)
        val totalPrice = currentTotalPrice()
        val journeyInfo = BusBoundMapper.getBusReviewItems()
        // Defaults to false when the argument or the flag is null, while isOutboundToast stays
        // null.
        val isPrimeFlow = argument?.isPrimeFlow?.let { it } ?: false
        val isOutboundToast = argument?.isOutboundToast?.let { it }
        val variant = argument?.variant ?: BusReviewVariant.AfterBusSelection

        _uiState.update { state ->
            state.copy(
                passengers = passengersInfo,
                totalPrice = totalPrice,
                journeys = journeyInfo,
                variant = variant,
                isPrimeFlow = isPrimeFlow,
                isOutboundToast = isOutboundToast
            )
        }
        _bsSummaryState.update { busSummaryUiState }
    }

    /**
     * Removes one direction's schedule. An unsuccessful response shows its description as a red
     * banner. A full-page error from createFullPageError is handed to the retry handler. Otherwise
     * the bound is cleared from the booking context, and the page either refreshes or goes back to
     * bus selection.
     */
    suspend fun loadBoundType(boundType: BusDirection, isPageBack: Boolean = false) {
        setLoading(true, isDialog = true)
        val result = repository.removeSchedule(getApplication(), boundType)
        // Loading is turned off before the result is inspected. In dialog mode this also hides the
        // dialog.
        setLoading(false, isDialog = true)
        if (result.isSuccess) {
            result.rawValue?.let { response ->
                if (!response.isSuccess) {
                    fullPageErrorHandler.showRedBanner(
                        response.errorMessage?.description,
                    )
                } else {
                    response.createFullPageError(
                        ModifyAction.REMOVE,
                        boundType = boundType,
                        isPageBack = isPageBack,
                    )?.let { errorState ->
                        fullPageErrorHandler.updateErrorState(errorState)
                        // This early return also skips provideApiError, so no banner is added on
                        // top of the full-page error.
                        return
                    }
                    // The bound is cleared before either branch, so both the refresh and the
                    // navigation back happen with the bound already gone.
                    ApiCaller.getBookingContext().clearBound(boundType, "")
                    if (!isPageBack) {
                        hasEdited = true
                        applyBusResponse(response)
                    } else {
                        emitEvent(BusReviewNavigation.BackToBusSelectionPage)
                    }
                }
            }
        }
        // Runs whether or not the call succeeded, and shows a banner only when result.error is
        // non-null.
        provideApiError(result.error)
    }

    private fun provideApiError(error: APIServiceFailedModel?) {
        error?.let {
            fullPageErrorHandler.showRedBanner(it.getErrorMessage(getApplication()))
        }
    }

    /**
     * Fetches the booking context and, on success with a value, navigates to the overview.
     * isDialog picks the loader: the CTA uses the page loader, while the dialog path uses the
     * dialog one, whose switch-off also closes the dialog.
     */
    suspend fun loadTripSummary(isDialog: Boolean) {
        BusReviewTracker.trackConfirmClick()
        setLoading(true, isDialog)
        val result = ContextFetcher().fetch(getApplication())
        setLoading(false, isDialog)
        if (result.isSuccess) {
            result.rawValue?.let { emitEvent(BusReviewNavigation.JumpToOverviewPage) }
        }
        provideApiError(result.error)
    }

    /**
     * Editing is a removal of the direction followed by a fresh submitBounds for that same
     * direction with isPrimeFlow false. The dialog loader stays on across both calls, and every
     * exit turns it off.
     */
    suspend fun loadBusBoundUpdate(boundType: BusDirection) {
        setLoading(true, isDialog = true)
        val result = repository.removeSchedule(getApplication(), boundType)
        if (result.isSuccess) {
            result.rawValue?.also { response ->
                if (!response.isSuccess) {
                    fullPageErrorHandler.showRedBanner(response.errorMessage?.description)
                } else {
                    response.createFullPageError(
                        action = ModifyAction.UPDATE,
                        boundType = boundType,
                    )?.let { errorState ->
                        setLoading(false, isDialog = true)
                        fullPageErrorHandler.updateErrorState(errorState)
                        return
                    }
                    hasEdited = true
                    ApiCaller.getBookingContext().clearBound(boundType, "")
                    applyBusResponse(response)
                    val submitResult = BusBoundListRepository().submitBounds(
                        getApplication(),
                        isPrimeFlow = false,
                        boundType = boundType,
                    )
                    setLoading(false, isDialog = true)
                    // False means the empty-schedule banner is already shown. The return skips
                    // provideApiError for both the submit error and the removal error.
                    if (!handleSubmitResult(submitResult, boundType)) {
                        return
                    }
                    provideApiError(submitResult.error)
                }
            }
        }
        setLoading(false, isDialog = true)
        provideApiError(result.error)
    }

    // Returns false when the empty-schedule error page was shown.
    private suspend fun handleSubmitResult(
        result: ResultWrapper<BusScheduleResponse>,
        boundType: BusDirection,
    ): Boolean {
        // A failed result or a null value falls through and returns true, leaving the error to the
        // caller's provideApiError. Example: bounds A with two schedules and B with none makes
        // any() true, so the banner shows and the method returns false.
        if (result.isSuccess) {
            result.rawValue?.also { response ->
                val bounds = response.bounds
                if (bounds.isNullOrEmpty() || bounds.any { it.schedules.isEmpty() }) {
                    fullPageErrorHandler.showRedBanner(
                        LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.error.empty.message"),
                    )
                    return false
                }
                // Only non-empty bounds are stored, and the confirmation event fires only after
                // they are stored.
                ApiCaller.getBookingContext().storeBounds(bounds)
                // Passing null for both title and message clears any banner left from an earlier
                // failure.
                fullPageErrorHandler.showRedBanner(null, null)
                emitEvent(BusReviewNavigation.UpdateConfirmed(boundType))
            }
        }
        return true
    }

    /**
     * Back on the full-page error pops the stack only when the handler reports that it can retry;
     * otherwise the tap does nothing.
     */
    private suspend fun retryFullPageIfError() {
        if (fullPageErrorHandler.canRetry()) {
            emitEvent(BusReviewNavigation.PopBackStack)
        }
    }

    /**
     * In dialog mode, showDialog follows isLoading, so setLoading(false, true) closes the dialog
     * as well. Each call also emits NonePointerEvent, which suspends until it is collected.
     */
    private suspend fun setLoading(isLoading: Boolean, isDialog: Boolean) {
        if (isDialog) {
            _dialogState.update { it.copy(showDialog = isLoading, isLoading = isLoading) }
        } else {
            _uiState.update { it.copy(loading = isLoading) }
        }
        emitEvent(BusReviewNavigation.NonePointerEvent(isLoading))
    }

    suspend fun loadAfterArgumentBound() {
        // With no argument or no toast flag, this returns without doing anything. Example:
        // isOutboundToast = true removes OUTBOUND with isPageBack = true, which on success ends in
        // BackToBusSelectionPage.
        val isOutbound = argument?.isOutboundToast ?: return
        loadBoundType(if (isOutbound) BusDirection.OUTBOUND else BusDirection.INBOUND, true)
    }

    /**
     * Checked in this order: edited, then prime flow, then variant. Example: not edited, not
     * prime, variant AfterBusSelection opens the dialog; any other variant jumps straight to the
     * overview.
     */
    suspend fun onBackPressed() {
        if (hasEdited) {
            showBackToOverviewDialog()
        } else if (uiState.value.isPrimeFlow) {
            showDialog(LtmsBusDialogActionType.HandleBack)
        } else if (uiState.value.variant != BusReviewVariant.AfterBusSelection) {
            emitEvent(BusReviewNavigation.JumpToOverviewPage)
        } else {
            showBackToOverviewDialog()
        }
    }


    suspend fun emitEvent(event: BusReviewNavigation) {
        _eventFlow.emit(event)
    }

    /**
     * Each intent runs in its own coroutine, so two quick taps can overlap. Calling handleIntent
     * from one coroutine keeps intents in order.
     */
    fun dispatchIntent(intent: BusReviewEvent) {
            viewModelScope.launch {
                handleIntent(intent)
            }

    }

    suspend fun handleIntent(intent: BusReviewEvent) {
        when (intent) {
            BusReviewEvent.OnFareDetailsClick -> BusReviewTracker.trackFareDetailsClick()
            BusReviewEvent.OnDialogBackClick -> {
                dismissDialog()
            }
            is BusReviewEvent.HandleDialogAction -> handleActionType(intent.type)
            is BusReviewEvent.OnDeleteClick -> {
                BusReviewTracker.trackRemoveTicketClick()
                // Removal uses its own confirmation dialog, while editing below uses the popup
                // built by LtmsBusSearchActions.
                showDeleteBusDialog(LtmsBusDialogActionType.DeleteConfirmed(intent.bound))
            }
            is BusReviewEvent.OnEditClick -> {
                BusReviewTracker.trackEditTicketClick()
                showDialog(LtmsBusDialogActionType.UpdateConfirmed(intent.bound))
            }
            BusReviewEvent.OnBackClick -> onBackPressed()
            BusReviewEvent.OnCtaConfirmed -> loadTripSummary(false)
            is BusReviewEvent.OnAddClick -> {
                emitEvent(BusReviewNavigation.JumpToLTMSBusSearchPanel(intent.bound))
            }
            is BusReviewEvent.OnBoundSelected -> {
                BusReviewTracker.trackFareDetailsTab(bound = intent.bound)
                // Changes only the selected tab. Any later refreshUiState replaces the whole
                // summary state, including this selection.
                _bsSummaryState.update { it.copy(selectedBound = intent.bound) }
            }
            BusReviewEvent.OnFullPageErrorBackClick -> retryFullPageIfError()
            BusReviewEvent.OnFullPageReloadClick -> fullPageErrorHandler.retryLoad()
            is BusReviewEvent.ShowSelectedToast -> {
                emitEvent(BusReviewNavigation.ShowSelectedToast(intent.isOutbound))
            }
        }
    }

    /**
     * Continue leads to loadTripSummary with the dialog loader. Back carries Dismiss, which
     * handleActionType treats as a plain close.
     */
    fun showBackToOverviewDialog() {
        _dialogState.update {
            it.copy(
                showDialog = true,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.backToOverviewPage.popUp.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.backToOverviewPage.popUp.content"),
                primaryAction = LtmsBusDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.backToOverviewPage.popUp.continue"),
                    type = LtmsBusDialogActionType.BackToOverviewPage
                ),
                secondaryAction = LtmsBusDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.backToOverviewPage.popUp.back"),
                    type = LtmsBusDialogActionType.Dismiss
                ),
                hasCloseButton = true
            )
        }
    }

    /**
     * The caller supplies the primary type. handleIntent passes DeleteConfirmed with the chosen
     * bound.
     */
    fun showDeleteBusDialog(primaryActionType: LtmsBusDialogActionType) {
        _dialogState.update {
            it.copy(
                showDialog = true,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.deleteBus.popUp.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.deleteBus.popUp.content"),
                primaryAction = LtmsBusDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.deleteBus.popUp.continue"),
                    type = primaryActionType
                ),
                secondaryAction = LtmsBusDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.deleteBus.popUp.back"),
                    type = LtmsBusDialogActionType.Dismiss
                ),
                hasCloseButton = true
            )
        }
    }

    fun showDialog(primaryActionType: LtmsBusDialogActionType) {
        // Replaces the whole dialog state with the built popup instead of copying fields from the
        // current one.
        _dialogState.update { LtmsBusSearchActions.buildEditBusPopUp(primaryActionType) }
    }

    fun dismissDialog() {
        // The current primary action is read before the dialog is hidden, so the back click is
        // tracked against the popup that was showing. Only showDialog changes; the title and
        // actions stay.
        when (_dialogState.value.primaryAction?.type) {
            is LtmsBusDialogActionType.DeleteConfirmed -> BusReviewTracker.trackRemovePopupBackClick()
            is LtmsBusDialogActionType.UpdateConfirmed -> BusReviewTracker.trackEditPopupBackClick()
            else -> Unit
        }
        _dialogState.update { it.copy(showDialog = false) }
    }

    /**
     * Null when the booking context has no state, no evlarex, or no totals.
     */
    private fun currentTotalPrice(): BasicPrice? {
        return ApiCaller.getBookingContext()
            .getState().value?.evlarex?.totalPrices
    }

    fun refreshUiState() {
        // Built once and used for both flows, so the passenger fare info and the summary come from
        // the same snapshot. The variant and flags in uiState are kept.
        val summary = BusResultMapper.buildResultsState()
        _uiState.update { state ->
            state.copy(
                passengers = BusBoundMapper.mergeFareInfo(summary),
                journeys = BusBoundMapper.getBusReviewItems(),
                totalPrice = currentTotalPrice(),
            )
        }
        _bsSummaryState.update { summary }
    }

    fun applyBusResponse(response: TspAncillaryEvlarexResponse) {
        // The order is written into the booking context before refreshUiState, so
        // currentTotalPrice reads the updated totals.
        response.updatedOrderDetail?.let {
            ApiCaller.getBookingContext().updateOrder(it)
        }
        refreshUiState()
    }
}
