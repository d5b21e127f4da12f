/*
 * Defines the sealed family of intents the search panel handles. Field-free objects stand for
 * one-shot actions, and small classes carry payloads such as airports, dates, criteria, errors and
 * card choices. Because the interface is sealed, all implementers must sit in this module and
 * package, so a when over intents can be exhaustive.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.fare.model.FareClass
import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchResultState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import java.time.LocalDate

sealed interface SearchPanelIntent {
    /**
     * The defaults let callers pass only the previous airport code and leave the other two fields
     * null.
     */
    class PreviousAirportState(
        val previousAirportCode: String,
        val lastAirportCode: String? = null,
        val currentBottomSheet: Int? = null
    ): SearchPanelIntent

    data object OpenStopOverDaysInfoBottomSheet: SearchPanelIntent
    data object RefreshOnResume: SearchPanelIntent

    /**
     * The model is nullable, so a handler must cope with an update that carries no model.
     */
    class ModelUpdate(
        val model: BookTripModel?
    ): SearchPanelIntent

    data object OpenBookmarkFlightBottomSheet : SearchPanelIntent
    /**
     * Plain classes such as this use identity equality, so two intents with the same trip type are
     * not equal.
     */
    class PanelModeChanged(val panelMode: TripType): SearchPanelIntent
    class TripTypeChanged(val tripType: TripType): SearchPanelIntent
    class ReloadSearch(val isReload: Boolean): SearchPanelIntent
    /**
     * Every field defaults to null, so a caller can set any subset of the criteria and leave the
     * rest unset.
     */
    class SearchCriteria(
        val cabinClass: FareClass? = null,
        val tripType: TripType? = null,
        val originCityCode: String? = null,
        val destinationCityCode: String? = null,
        val departingDate: LocalDate? = null,
        val returningDate: LocalDate? = null,
    ): SearchPanelIntent

    class SelectedAirports: SearchPanelIntent {
        val origin: SearchPanelOriginDestination? = null
        val destination: SearchPanelOriginDestination? = null
    }

    class ShowMessage(
        val text: String? = null
    ) : SearchPanelIntent

    class SearchError(
        val error: SearchFlightErrorModel,
        val businessErrorCode: String,
    ): SearchPanelIntent

    /**
     * This is a nested enum, not an intent subtype; it only shares the interface's namespace.
     */
    enum class FlightInputMode {
        RECOMMENDED,
        MANUAL_INPUT,
    }

    class UserInteractionBlocked(val isUserInteractionBlocked: Boolean): SearchPanelIntent

    /**
     * Both error types travel as raw Int codes, with a separate code for dates.
     */
    class ValidationErrors(val odErrorType: Int, val dateErrorType: Int): SearchPanelIntent

    data object ClickSearchFlight: SearchPanelIntent
    data object ClickMultiCitySearchFlight: SearchPanelIntent
    data object CleanBookmarkFlightListErrorBannerMsg : SearchPanelIntent
    data object RequestRemoveAllExpiredBookmarkFlight: SearchPanelIntent

    class SelectCard(val cardId: Int): SearchPanelIntent
    data object OpenOriginSelectionBottomSheet: SearchPanelIntent
    data object OpenDestinationSelectionBottomSheet: SearchPanelIntent

    class OpenAirportSelectionBottomSheet : SearchPanelIntent {
        val isOrigin = false
    }

    data object OpenSelectTravelDatesBottomSheet : SearchPanelIntent
    data object OpenSelectCabinAndPassengerBottomSheet : SearchPanelIntent
    data object RequestSwapOriginAndDestination : SearchPanelIntent

    class TravelDatesSelected : SearchPanelIntent {
        val departingDate: LocalDate? = null
        val returningDate: LocalDate? = null
    }
    class StartDateSelected: SearchPanelIntent {
        val startDate: LocalDate? = null
    }

    class SelectIndex(val index: Int): SearchPanelIntent
    data object RefreshFeatureToggles: SearchPanelIntent
    data object CacheRecentSearch : SearchPanelIntent
    /**
     * The wrapped intent may itself be an IntentWrapper, so nesting can go to any depth.
     */
    class IntentWrapper(val intent: SearchPanelIntent) : SearchPanelIntent
    /**
     * Unlike the plain classes here, this data class compares by its submission, so equal
     * submissions give equal intents.
     */
    data class JumpToSearchLoadingScreen(val submission: SearchResultState.Proceed) : SearchPanelIntent
}
