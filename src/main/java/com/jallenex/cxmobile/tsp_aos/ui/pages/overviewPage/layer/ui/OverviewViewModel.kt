package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.tsp.overview.OverviewFacade
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryClickHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryEvent
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the overview page state (built by OverviewViewModelFactory with the Application) and applies
 * the page intents to it.
 */
class OverviewViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(OverviewScreenState.getInitialState())
    val uiState: StateFlow<OverviewScreenState> = _uiState.asStateFlow()

    private val _isPageLoading = MutableStateFlow(false)
    val isPageLoading: StateFlow<Boolean> = _isPageLoading.asStateFlow()

    private val _eventChannel = Channel<OverviewUiEvent>()
    val eventFlow = _eventChannel.receiveAsFlow()

    fun dispatchIntent(intent: OverviewPageIntent) {
        when (intent) {
            is OverviewPageIntent.UpdateErrorMessage ->
                _uiState.update { it.copy(apiErrorMessage = intent.errorMessage) }
            is OverviewPageIntent.UpdateLoadingState ->
                _uiState.update { it.copy(isCtaLoading = intent.isLoading) }
            is OverviewPageIntent.UpdateOverviewPageLoadingState ->
                _isPageLoading.value = intent.isLoading
            is OverviewPageIntent.CheckConnection ->
                intent.intents.forEach { dispatchIntent(it) }
            // The cards are built from the previewed ancillaries and refreshed with the order's prices.
            OverviewPageIntent.OnScreenResumed -> with(ApiCaller.bookingContext) {
                _uiState.value = OverviewFacade.updateOverviewState(
                    OverviewFacade.buildOverviewContent(overviewContext, tripSummaryContext), overviewContext.orderDetail)
            }
            OverviewPageIntent.OnSeatSummaryClicked -> sendEvent(OverviewUiEvent.JumpToSeatMap)
            OverviewPageIntent.OnBaggageSummaryClicked -> sendEvent(OverviewUiEvent.JumpToBaggage)
            is OverviewPageIntent.OnCtaButtonClicked -> sendEvent(
                if (intent.origin == OverviewEntryPoint.FROM_SEAT_SELECTION) OverviewUiEvent.JumpToSeatMap else OverviewUiEvent.JumpToBaggage)
            // The bus card: its choose / edit button opens the bus search, its selection the bus review.
            OverviewPageIntent.OnBusSummaryClicked -> sendEvent(OverviewUiEvent.JumpToLTMSBusSearchPanel)
            OverviewPageIntent.OnBusCtaButtonClicked -> sendEvent(OverviewUiEvent.JumpToLTMSBusReviewPage)
            OverviewPageIntent.OnContinueButtonClicked -> dispatchIntent(OverviewPageIntent.RequestVerifyOrder)
            OverviewPageIntent.RequestVerifyOrder -> viewModelScope.launch {
                dispatchIntent(OverviewPageIntent.UpdateLoadingState(true))
                val result = SummaryClickHandler().handleReviewAndPayment(getApplication())
                dispatchIntent(OverviewPageIntent.UpdateLoadingState(false))
                if (result == TripSummaryEvent.JumpToPayment) _eventChannel.send(OverviewUiEvent.JumpToPayment)
            }
            else -> Unit
        }
    }

    private fun sendEvent(event: OverviewUiEvent) {
        viewModelScope.launch { _eventChannel.send(event) }
    }
}
