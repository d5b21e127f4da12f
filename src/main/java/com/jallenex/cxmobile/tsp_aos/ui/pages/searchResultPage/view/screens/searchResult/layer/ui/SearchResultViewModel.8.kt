package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import androidx.lifecycle.ViewModel
import booking.FlightSearchContext
import app.cabin.CabinType
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import delegate.BookingContextDelegate
import app.search.event.ClickEvent
import app.search.event.NavigationEffect
import app.search.event.ScreenAction
import app.fare.model.FareClass
import app.fare.model.TravelDirection
import app.flight.model.ResponseModelV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import localization.LocalizedStrings
import mapping.toCabinClass
import navigation.LaunchReason
import navigation.SearchResultLaunchRequest
import app.searchresult.state.SearchResultAction
import app.searchresult.state.SearchResultDialogAction
import app.searchresult.state.SearchResultDialogModel
import app.searchresult.state.SearchResultUiState

class SearchResultViewModel(
    private val argument: SearchResultLaunchRequest?,
    private val boundType: TravelDirection,
    private val contextDelegate: BookingContextDelegate
) : ViewModel() {

    private var calneDorDetails: FlightSearchContext? = null

    /**
     * This starts from a default SearchResultUiState, so updateUiState always has a state to
     * transform.
     */
    private val _uiState = MutableStateFlow(SearchResultUiState())

    private var lowestPriceByCabin: Map<CabinType, Double> = emptyMap()

    // Prefers the search panel's suggestion; otherwise offers the nearest date from the air calendar.
    suspend fun showNoFlightPopup() {
        val suggestion = getSearchPanelData()
        if (suggestion != null) {
            applySuggestion(suggestion)
            return
        }
        // Without calendar details there is nothing to offer, so no popup is shown.
        val search = calneDorDetails ?: return
        // When the calendar gives no suggested shift, the popup points back at the initially
        // selected date.
        val nearestIndex = search.suggestedDateShiftIndex ?: search.initialIndex
        // An index outside the calendar list yields null, so the date, currency and price
        // placeholders are filled with empty strings rather than failing.
        val nearestFlight = search.calendars.getOrNull(nearestIndex)
        // Destructuring takes the first three entries, so each branch must list message, title and
        // button keys in that order.
        val (messageTemplateRes, titleRes, primaryButtonRes) = if (contextDelegate.hasSelectedItinerary()) {
            listOf(
                "tsp.mobile.searchResultPage.promotion.otherDate.content",
                "tsp.mobile.searchResultPage.promotion.otherDate.title",
                "tsp.mobile.searchResultPage.promotion.otherDate.btn"
            )
        } else {
            listOf(
                "tsp.mobile.searchResultPage.searchFlightAvailability.noTodayFlightPopUpMessage",
                "tsp.mobile.searchResultPage.searchFlightAvailability.noTodayFlightPopUpTitle",
                "tsp.mobile.common.continues"
            )
        }

        // A returning-bound screen shows the return date of the nearest entry; any other direction
        // shows its departure date.
        val nearestDate = if (boundType == TravelDirection.RETURNING) {
            nearestFlight?.returnDate
        } else {
            nearestFlight?.departureDate
        }

        val messageTemplate = LocalizedStrings.getLocalizedString(messageTemplateRes)
            .replace(
                "{{date}}",
                DateFormatter.formatDateString(
                    nearestDate.orEmpty(),
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
                )
            )
            .replace("{{currency}}", nearestFlight?.displayPrice?.currencyCode.orEmpty())
            .replace("{{price}}", nearestFlight?.displayPrice?.value.orEmpty())

        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString(titleRes),
                message = messageTemplate,
                primaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString(primaryButtonRes),
                    action = SearchResultAction.SelectDateIndex(nearestIndex)
                ),
                secondaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.startANewSearch"),
                    action = SearchResultAction.StartNewSearch
                )
            )
        )
    }

    suspend fun setLoading(isLoading: Boolean) {
        // The loading flag is set or cleared on the current state, and all other fields are kept.
        updateUiState { withFlag(isLoading, it) }
    }

    // Every dialog action closes the dialog before it is handled.
    suspend fun onDialogAction(action: SearchResultAction) {
        dismissDialog()
        when (action) {
            SearchResultAction.Dismiss, SearchResultAction.None -> Unit
            SearchResultAction.StartNewSearch -> {
                // Promotion launches that need a member get a sign-in error instead of a fresh
                // search.
                if (argument?.reason != LaunchReason.PROMOTION_NEED_MEMBER) {
                    emitEvent(NavigationEffect.StartNewSearch)
                } else {
                    emitEvent(
                        NavigationEffect.ShowBusinessError(
                            LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.businessError.promotionSignInRequired")
                        )
                    )
                }
            }
            is SearchResultAction.SelectDateIndex -> handleIntent(ScreenAction.SelectDate(action.index))
            is SearchResultAction.SearchDates -> loadCalendarDates(
                action.departureDate,
                action.returnDate,
                action.usePrefetchedResult
            )
            is SearchResultAction.SelectItem -> handleIntent(ScreenAction.SelectItem(action.value))
            SearchResultAction.GoBack -> emitEvent(NavigationEffect.GoBack)
            SearchResultAction.Close -> emitEvent(NavigationEffect.Close)
            SearchResultAction.Refresh -> handleIntent(ScreenAction.Refresh)
        }
    }

    fun updateLowestPriceByCabin(searchResult: ResponseModelV2?) {
        // Tabs whose cabin code maps to no fare class or cabin are dropped. If two tabs map to the
        // same cabin, toMap keeps the later value. A null response or missing list clears the map.
        lowestPriceByCabin = searchResult?.lowestPriceByCabin
            ?.mapNotNull { tab ->
                FareClass.fromCode(tab.cabinClass)
                    ?.toCabinClass()
                    ?.let { it to tab.value }
            }
            ?.toMap()
            ?: emptyMap()
    }

    suspend fun dismissDialog() {
        updateUiState { clearDialog(it) }
    }

    suspend fun updateUiState(transform: (SearchResultUiState) -> SearchResultUiState) {
        // A MutableStateFlow always holds a value, so firstOrNull returns the current state at
        // once, and the transform is applied to that snapshot.
        _uiState.firstOrNull()?.let { _uiState.emit(transform(it)) }
    }

    suspend fun sendClickEvent() {
        emitAnalyticsEvent(ClickEvent.Bound(boundType))
    }
}
