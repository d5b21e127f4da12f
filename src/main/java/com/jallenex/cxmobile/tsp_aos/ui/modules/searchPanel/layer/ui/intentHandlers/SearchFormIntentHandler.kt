package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import android.app.Application
import app.calendar.CalendarState
import app.fare.model.TripType
import app.search.tabs.CoreProcessResult
import app.search.tabs.applyTripContent
import app.search.tabs.clearSecondaryFields
import app.search.tabs.connectivityState
import app.search.tabs.dateSelection
import app.search.tabs.resultsState
import app.search.tabs.selectResult
import app.search.tabs.showFooterMessage
import app.search.tabs.stateChange
import app.search.tabs.updateDates
import app.search.tabs.updateLocations
import app.search.tabs.updatePassengers
import app.search.tabs.updatePromoCode
import app.search.tabs.updateSearchFields
import app.searchpanel.SearchPanelContentState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import app.searchpanel.helper.SearchPanelLayer
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.MonthRangeResolver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils

/**
 * Handles the search form intents of the search panel module: server field errors, messages,
 * loading, dates, promotion code, origin and destination, and the special-trip submissions. The
 * state changes come from the reducers in app.search.tabs; each CoreProcessResult is written into
 * the panel state first and its effects run after, in order.
 */
class SearchFormIntentHandler(
    private val executeEffect: suspend (SearchLayerAction2) -> Unit,
    private val currentTab: () -> TripTypeState,
    private val emitState: ((SearchPanelState) -> SearchPanelState) -> Unit,
    private val application: Application,
    private val pageType: SearchPanelLayer,
    private val sendEvent: suspend (SearchLayerEvent) -> Unit,
    private val dispatchIntent: (SearchPanelIntent) -> Unit,
    private val selectionBoxRepository: AirportSearchCache,
    private val calendarRepository: PriceRepository,
    private val searchPanelContentState: () -> SearchPanelContentState,
    private val searchPanelMultiCityModifyContentState: () -> SearchPanelMultiCityModifyContentState,
    private val calendarState: () -> CalendarState?,
) {

    // The same rule as the module's travel dates and cabin handlers: multi-city and stopover take
    // the special-trip path.
    private fun isSpecialTripPageType(): Boolean {
        val tripType = searchPanelMultiCityModifyContentState().selectedTab
        return tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
    }

    private suspend fun apply(result: CoreProcessResult) {
        emitState { state ->
            state.copy(
                selectionBoxState = result.tab?.selectionBoxState ?: state.selectionBoxState,
                travelDatesState = result.tab?.travelDatesState ?: state.travelDatesState,
                tempTravelDatesState = result.tab?.tempTravelDatesState ?: state.tempTravelDatesState,
                searchPanelContentState = result.contentState ?: state.searchPanelContentState,
                searchPanelMultiCityModifyContentState = result.specialContentState
                    ?: state.searchPanelMultiCityModifyContentState,
                calendarState = result.calendarState ?: state.calendarState,
            )
        }
        result.effects.forEach { executeEffect(it) }
    }

    suspend fun clearServerFieldErrors() = apply(clearSecondaryFields(currentTab()))

    // Each message intent fills one server error field; the reducers send an empty message of the
    // same kind to clear it once that field is edited.
    suspend fun showErrorMessage(intent: SearchPanelIntent.ShowErrorMessage) =
        apply(updateSearchFields(currentTab(), location = intent.message))

    suspend fun showMessage(intent: SearchPanelIntent.ShowMessage) =
        apply(updateSearchFields(currentTab(), date = intent.message))

    suspend fun showWarningMessage(intent: SearchPanelIntent.ShowWarningMessage) =
        apply(updateSearchFields(currentTab(), passenger = intent.message))

    suspend fun showInfoMessage(intent: SearchPanelIntent.ShowInfoMessage) =
        apply(updateSearchFields(currentTab(), promotionCode = intent.message))

    suspend fun handleErrorWithCode(intent: SearchPanelIntent.ErrorWithCode) = apply(
        applyTripContent(
            intent,
            isSpecialTripPageType(),
            searchPanelContentState(),
            searchPanelMultiCityModifyContentState()
        )
    )

    suspend fun handleSetLoading(intent: SearchPanelIntent.SetLoading) = apply(
        showFooterMessage(
            intent,
            isSpecialTripPageType(),
            searchPanelContentState(),
            searchPanelMultiCityModifyContentState()
        )
    )

    suspend fun handleAirportSelectionState(intent: SearchPanelIntent.AirportSelectionState) {
        val travelDates = currentTab().travelDatesState
        apply(dateSelection(intent, travelDates.origin.date, travelDates.destination.date))
    }

    // The calendar months start at the picked start date (today when none) and span the next
    // 360 days; an unchanged month range leaves the calendar state as it is.
    suspend fun handleStartDateSelected(intent: SearchPanelIntent.StartDateSelected) =
        apply(stateChange(calendarState(), MonthRangeResolver().monthRangeFrom(intent.startDate)))

    suspend fun preWarmMatrix() =
        apply(stateChange(calendarState(), MonthRangeResolver().monthRangeFrom(null)))

    suspend fun handleTravelDatesSelected(intent: SearchPanelIntent.TravelDatesSelected) =
        apply(updateDates(intent, currentTab()))

    suspend fun handleValidationErrors(intent: SearchPanelIntent.ValidationErrorTypes) =
        apply(updatePassengers(intent, currentTab()))

    suspend fun handleApplyPromotionCode(intent: SearchPanelIntent.ApplyPromotionCode) =
        apply(updatePromoCode(intent, currentTab()))

    // A null text falls back to the cabin and passenger summary of the current tab.
    suspend fun handleSearchText(intent: SearchPanelIntent.SearchText) {
        val tab = currentTab()
        apply(selectResult(intent, tab, tab.cabinAndPassengerState.toDisplayString()))
    }

    suspend fun handleOriginDestinationSelected(intent: SearchPanelIntent.OriginDestinationSelected) =
        apply(updateLocations(intent, currentTab()))

    suspend fun handleSearchFlightError(intent: SearchPanelIntent.SearchFlightError) =
        apply(resultsState(intent))

    // Offline, the forwarded intent is dropped and only the connectivity message is shown.
    suspend fun handleForwardIntent(intent: SearchPanelIntent.ForwardIntent) =
        apply(connectivityState(intent, LrpNetworkUtils.isNetworkConnected(application)))

    // The form's dates are written back as the dates of the current tab; the form state carries
    // no promotion code.
    suspend fun handleSearchFormState(intent: SearchPanelIntent.SearchFormState) {
        if (intent.departingDate != null || intent.returningDate != null) {
            handleTravelDatesSelected(
                SearchPanelIntent.TravelDatesSelected(intent.departingDate, intent.returningDate)
            )
        }
    }

    // Restores the form from the search saved in the booking context; nothing happens without one.
    suspend fun handleLoadFromBooking() {
        val draft = ApiCaller.bookingContext.bookingDraft ?: return
        handleTravelDatesSelected(
            SearchPanelIntent.TravelDatesSelected(draft.departureDate, draft.returningDate)
        )
        draft.promotionCode?.takeIf { it.isNotBlank() }?.let {
            handleApplyPromotionCode(SearchPanelIntent.ApplyPromotionCode(it))
        }
        ApiCaller.bookingContext.markSearchPanelRestoreReady()
    }

    // The prepared search is saved as a recent search and then opens the departure results.
    suspend fun submitPreparedSpecialSearch(intent: SearchPanelIntent.SubmitPreparedSpecialSearch) {
        ApiCaller.bookingContext.setBookingDraft(intent.searchFlightData)
        sendEvent(SearchLayerEvent.SaveRecentSearchFlightData(intent.searchFlightData))
        sendEvent(SearchLayerEvent.NavigateToSearchResultDeparture(intent.searchFlightData))
    }

    // A blocked route stops the search: the loading dialog closes and the reason is shown inline.
    suspend fun handleBlockedSpecialSearch(intent: SearchPanelIntent.HandleBlockedSpecialSearch) {
        sendEvent(SearchLayerEvent.DismissLoadingDialog)
        sendEvent(SearchLayerEvent.ShowInContentErrorMessage(intent.message))
    }

    fun restartBookingFlow() {
        MainViewModel.restart()
    }
}
