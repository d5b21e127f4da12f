/*
 * Defines the closed set of intents that the search panel layer accepts: every event type here,
 * plus the top-level intent classes in this package, implements SearchPanelIntent. Because the
 * interface is sealed, any implementer must stay in this same package and module, and a when over
 * SearchPanelIntent can be checked for exhaustiveness. Form edits are grouped under the nested
 * SearchFormChange interface so that they can be matched as one branch. Most intents with a
 * payload are plain classes compared by reference, while every payload-free one is a data object.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.fare.model.FareClass
import app.fare.model.PaxType
import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import app.searchpanel.helper.SearchPanelLayer
import booking.SearchPanelMultiCityModifyContext
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import java.time.LocalDate

sealed interface SearchPanelIntent {
    /**
     * Both message and code are non-nullable, so a sender without a code must still pass some
     * string.
     */
    class ErrorWithCode(val message: String, val code: String) : SearchPanelIntent
    class ShowMessage(val message: String) : SearchPanelIntent
    class ShowErrorMessage(val message: String) : SearchPanelIntent
    class ShowWarningMessage(val message: String) : SearchPanelIntent
    class ShowInfoMessage(val message: String) : SearchPanelIntent
    class SetLoading(val isLoading: Boolean) : SearchPanelIntent
    /**
     * text defaults to null, so SearchText() can be sent with no argument, and receivers must
     * handle the null case.
     */
    class SearchText(val text: String? = null) : SearchPanelIntent
    class ApplyPromotionCode(val promotionCode: String) : SearchPanelIntent
    /**
     * Both error types are plain Ints with no defaults or range checks here, so their meaning is
     * set entirely by whoever handles this intent.
     */
    class ValidationErrorTypes(
        val odErrorType: Int,
        val dateErrorType: Int
    ) : SearchPanelIntent

    /**
     * This is a nested sealed interface: a when can match SearchFormChange as one branch, and each
     * of its three members is still a SearchPanelIntent.
     */
    sealed interface SearchFormChange : SearchPanelIntent {
        /**
         * The trip type is required, but either country code may be null.
         */
        class TripTypeAndCountries(val tripType: TripType, val originCountryCode: String?, val destinationCountryCode: String?): SearchFormChange
        class CabinAndPassengerChanged(val state: SelectCabinAndPassengerState): SearchFormChange
        class CabinTypeSelected(val type: PaxType, val cabin: FareClass): SearchFormChange
    }

    class TripTypeSelected(val tripType: TripType): SearchPanelIntent
    class OriginDestinationSelected(
        val origin: SearchPanelOriginDestination?,
        val destination: SearchPanelOriginDestination?
    ): SearchPanelIntent
    class TravelDatesSelected(val departingDate: LocalDate?, val returningDate: LocalDate?): SearchPanelIntent
    class StartDateSelected(val startDate: LocalDate?): SearchPanelIntent

    /**
     * Only previousAirportCode is required, while lastAirportCode and currentBottomSheet default
     * to null, so senders may omit them.
     */
    class AirportSelectionState(
        val previousAirportCode: String,
        val lastAirportCode: String? = null,
        val currentBottomSheet: Int? = null
    ) : SearchPanelIntent

    /**
     * Every field defaults to null, so SearchFormState() with no arguments is valid and a sender
     * sets only the fields it has.
     */
    class SearchFormState(
        val cabinClass: FareClass? = null,
        val tripType: TripType? = null,
        val originCityCode: String? = null,
        val destinationCityCode: String? = null,
        val departingDate: LocalDate? = null,
        val returningDate: LocalDate? = null,
    ) : SearchPanelIntent

    data object ClearServerFieldErrors : SearchPanelIntent
    data object RequestSwapOriginAndDestination : SearchPanelIntent
    /**
     * As a data class, two clicks with the same pageType compare equal and can be copied with
     * copy().
     */
    data class ClickSearchFlight(
        val pageType: SearchPanelLayer
    ) : SearchPanelIntent
    data object OpenOriginSelectionBottomSheet : SearchPanelIntent
    data object OpenDestinationSelectionBottomSheet : SearchPanelIntent
    class OpenAirportSelection(val isOrigin: Boolean) : SearchPanelIntent
    data object OpenSelectTravelDatesBottomSheet : SearchPanelIntent
    data object OpenSelectCabinAndPassengerBottomSheet : SearchPanelIntent

    // Special search events
    data class HandleBlockedSpecialSearch(
        val context: SearchPanelMultiCityModifyContext,
        val searchFlightData: SearchFlightData,
        val message: String
    ) : SearchPanelIntent
    /**
     * This is a data class, so equality compares context, mainBookingData and searchFlightData by
     * their own equals.
     */
    data class SubmitPreparedSpecialSearch(
        val context: SearchPanelMultiCityModifyContext,
        val mainBookingData: MainBookingData,
        val searchFlightData: SearchFlightData
    ) : SearchPanelIntent

    // Loads the search panel from the booking context
    data object LoadSearchPanelFromBookingContext : SearchPanelIntent

    data object RestartBookingFlow : SearchPanelIntent

    // Wraps another intent to be forwarded
    class ForwardIntent(val intent: SearchPanelIntent) : SearchPanelIntent

    // Search Flight Error handling
    class SearchFlightError(val error: SearchFlightErrorModel) : SearchPanelIntent
    data object CacheRecentSearch : SearchPanelIntent

    // Which side of the route the airport selection sheet edits: true for the origin.
    class SetIsOrigin(val isOrigin: Boolean) : SearchPanelIntent

    data object PreWarmMatrixHelper : SearchPanelIntent

    data object HideModifyBottomSheet : SearchPanelIntent
}
