package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.fare.model.ErrorTarget
import app.fare.model.SearchPanelErrorMapper
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.DateSelectionResolver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BoundSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardPosition
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardRemoved
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ExpandCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.FormAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RemoveCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RouteIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModuleIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripPriceAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TspErrorTracker
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import localization.LocalizedStrings

class BookSearchPanelViewModel(
    application: Application,
    private val searchPanelModule: SearchPanelModule,
) : AndroidViewModel(application) {

    suspend fun handleInputUpdate(intent: BoundLayerAction) {
        searchPanelModule.dispatch(BoundSelected(intent.bound))
    }

    suspend fun clearSelection() {
        searchPanelModule.dispatch(SearchPanelModuleIntent.CacheRecentSearch)
    }

    fun onDateRangeSelected(intent: DateSelection) {
        val oldState = searchPanelModule.tempTravelDatesState.value
        val (resolvedStartDay, resolvedEndDay) =
            DateSelectionResolver().resolveDates(
                oldState.tripType,
                intent.date,
                oldState.origin.selectableDate,
                oldState.destination.selectableDate,
            )
        // The reduce reads the state again rather than reusing oldState; tripType and the
        // selectable dates still come from the earlier snapshot, so a change between the two reads
        // would mix values.
        val newDates = TripPriceAction.SelectDates(resolvedStartDay, resolvedEndDay).reduce(searchPanelModule.tempTravelDatesState.value)
        searchPanelModule.updateStateWith { withTempTravelDates(newDates, it) }
        // A search is only started once a start day resolves; a null end day is passed through, so
        // a one-way or half-chosen range still searches on its start date.
        if (resolvedStartDay != null)
            // The false argument is forwarded unchanged into every search request built here.
            dispatchIntent(SearchPanelIntent.IntentWrapper(TripSearchRequest(oldState.tripType, false, resolvedStartDay, resolvedEndDay)))
    }

    suspend fun onSearchRequested(intentWrapper: SearchPanelIntent.IntentWrapper) {
        // The search intent is dropped, not queued, when offline; the user sees the localized
        // connectivity message and must ask again.
        if (LrpNetworkUtils.isNetworkConnected(getApplication())) {
            dispatchIntent(intentWrapper.intent)
        } else {
            sendEvent(SearchPanelEvent.ShowInContentErrorMessage(LocalizedStrings.getLocalizedString("common.error.connectivity.msg")))
        }
    }

    suspend fun onSeatSelectionChanged(blocked: SearchPanelIntent.UserInteractionBlocked) {
        setGlobalInteractionState(
            GlobalInteractionState(blocked.isUserInteractionBlocked),
        )
    }

    suspend fun refreshState() {
        resetBookmarkState()
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend fun onSearchResultReceived(intentWrapper: SearchPanelIntent.SearchError) {
        // Handled errors and quota-exceeded business codes take precedence over every other error
        // flag and both show the promotion error dialog, so an error that is also marked
        // no-flights or blocked-ports never reaches those branches.
        if (intentWrapper.error.isHandled || SearchPanelErrorMapper.isQuotaExceeded(intentWrapper.businessErrorCode)) {
            sendEvent(SearchPanelEvent.ShowPromotionErrorDialog)
        } else if (intentWrapper.error.isNoFlights) {
            // Tracking runs before any UI change, so the no-flights case is recorded even if the
            // later dispatches fail.
            TspErrorTracker.trackAppSystemError(
                "FLIGHTS::",
                "No Flights Available",
                "APP/TSP/BOOKING/BOOKING-A-TRIP",
            )
            // The bottom sheet is closed and the selected dates confirmed before the dialog event
            // is sent, so the dialog shows over the settled panel.
            dispatchIntent(BottomSheetToggle(false))
            dispatchIntent(ConfirmSelectDatesAction)
            sendEvent(
                SearchPanelEvent.ShowDialog(
                    DateShiftDialogContent.AlternateDialogContent(
                        primaryMessage =
                        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.noAvailableFlight"),
                        secondaryMessage =
                        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.next7DaysAreNotValid"),
                        primaryButtonText =
                        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.startNewSearch"),
                        secondaryButtonText = null,
                    ),
                ),
            )
        } else if (intentWrapper.error.isBlockedPorts) {
            // Title and body come from the server error; only the two button labels are localized
            // on the device.
            sendEvent(
                SearchPanelEvent.ShowDialog(
                    DateShiftDialogContent.DefaultDialogContent(
                        primaryMessage = intentWrapper.error.blockedPortsTitle,
                        secondaryMessage = intentWrapper.error.blockedPortsMessage,
                        positiveButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.positiveButton"),
                        negativeButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.negativeButton"),
                    ),
                ),
            )
        } else {
            // A non-empty message wins over the error code: the code is only mapped when the
            // message is empty, and when both are empty no event is sent at all.
            if (intentWrapper.error.message.isNotEmpty()) {
                sendEvent(SearchPanelEvent.ShowBookmarkFlightListBottomSheet(intentWrapper.error.message))
            } else if (intentWrapper.error.errorCode.isNotEmpty()) {
                val detail = SearchPanelErrorMapper.mapErrorCode(intentWrapper.businessErrorCode, intentWrapper.error.errorCode, false)
                if (detail != null) {
                    val searchPanelAction =
                        when (detail.target) {
                            ErrorTarget.LOCATION ->
                                FormAction.ValidationMessage(detail.message)
                            ErrorTarget.DATE -> FormAction.ServerError(detail.message)
                            ErrorTarget.PASSENGER -> FormAction.BannerMessage(detail.message)
                            ErrorTarget.PROMOTION_CODE -> null
                            ErrorTarget.RED_BANNER -> null
                        }
                    if (searchPanelAction != null) {
                        // Server field errors are cleared before the new action is applied, so
                        // only the field named by the latest error keeps a server message;
                        // reversing the order would wipe the message just set.
                        val selectionBox =
                            searchPanelAction.reduce(
                                FormAction.ClearServerFieldErrors.reduce(
                                    searchPanelModule.selectionBoxState.value,
                                ),
                            )
                        searchPanelModule.updateStateWith { withSelectionBoxUpdate(selectionBox, it) }
                        // The field itself now carries the message, so an empty in-content message
                        // is sent in place of a second copy.
                        sendEvent(SearchPanelEvent.ShowInContentErrorMessage(""))
                    } else {
                        // PROMOTION_CODE and RED_BANNER targets have no form field to mark, so
                        // their text goes to the in-content error area.
                        sendEvent(SearchPanelEvent.ShowInContentErrorMessage(detail.message))
                    }
                } else {
                    // With no mapping for the code, the raw error code string is shown as the
                    // message.
                    sendEvent(SearchPanelEvent.ShowInContentErrorMessage(intentWrapper.error.errorCode))
                }
            }
        }
    }

    suspend fun showMessage(message: String) {
        reduceBookmarkState(SearchLayerAction.ShowMessage(message = message))
    }

    /**
     * The card is removed before the search state is published, so the published state no longer
     * holds that card.
     */
    suspend fun onSearchFieldFocused(panelAction: CardDismissed) {
        searchPanelModule.dispatch(CardRemoved(panelAction.cardId))
        publishSearchState()
    }

    suspend fun onPassengerUpdated(panelAction: CardPositionChanged) {
        searchPanelModule.dispatch(CardPosition(panelAction.cardId, panelAction.displayIndex))
    }

    suspend fun onOriginChanged(panelAction: ResetFlightCardAction) {
        searchPanelModule.dispatch(CardRemoved(panelAction.cardId))
        publishSearchState()
    }

    suspend fun onCabinChanged(intent: DeleteCard) {
        searchPanelModule.dispatch(RemoveCard(intent.cardId))
    }

    suspend fun onTripTypeChanged(intent: RouteSelection) {
        searchPanelModule.dispatch(
            RouteIntent(
                intent.originCode,
                intent.destinationCode,
                intent.originCityCode,
                intent.destinationCityCode,
            ),
        )
    }

    suspend fun onPromotionChanged(intent: EditCard) {
        searchPanelModule.dispatch(ExpandCard(intent.cardId))
    }

    suspend fun onPassengerCountChanged(intent: SearchPanelIntent.ShowMessage) {
        searchPanelModule.dispatch(SearchPanelModuleIntent.SearchText(intent.text))
        // The selected cabin is read after the text dispatch has been applied, so the criteria
        // reflect state as of that update.
        dispatchIntent(SearchPanelIntent.SearchCriteria(searchPanelModule.cabinAndPassengerState.value.selectedCabin))
    }

    suspend fun onResume() {
        validateAndSearch()
    }

    suspend fun onLocationChanged(intentWrapper: SearchPanelIntent.StartDateSelected) {
        searchPanelModule.dispatch(SearchPanelModuleIntent.StartDateSelected(intentWrapper.startDate))
    }

    /**
     * onStart and onResume both validate and search, so a normal start that runs both callbacks
     * does this twice.
     */
    suspend fun onStart() {
        validateAndSearch()
    }

    suspend fun onDateChanged(intentWrapper: SearchPanelIntent.TravelDatesSelected) {
        searchPanelModule.dispatch(
            SearchPanelModuleIntent.TravelDatesSelected(
                intentWrapper.departingDate,
                intentWrapper.returningDate,
            ),
        )
    }

    suspend fun onPassengerSelected(panelAction: CardMoved) {
        searchPanelModule.dispatch(CardPosition(panelAction.cardId, panelAction.displayIndex))
    }

    suspend fun onRouteChanged(discord: SearchPanelIntent.ValidationErrors) {
        searchPanelModule.dispatch(
            SearchPanelModuleIntent.ValidationErrorTypes(
                discord.odErrorType,
                discord.dateErrorType,
            ),
        )
    }
}
