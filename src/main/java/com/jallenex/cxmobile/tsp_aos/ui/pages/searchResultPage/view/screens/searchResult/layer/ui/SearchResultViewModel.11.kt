package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import app.search.results.SearchAction
import androidx.lifecycle.b_2
import booking.segments.BookingSegmentProvider
import booking.FlightSearchContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultFilterFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultFilterSorter
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultPageBuilder
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BoundPageTracker
import event.SearchResultAnalyticsEvent
import event.SearchResultEffect
import fare.FareClass
import app.fare.model.TravelDirection
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import localization.LocalizedStrings
import promotion.PromotionTierUiStateMapper
import app.searchpanel.helper.SearchPanelLayer
import app.flight.segment.DeepLinkType
import app.flight.segment.SearchSegmentRoute
import flight.sortfilter.FlightSortAndFilterState
import app.searchresult.state.SearchDetails
import app.searchresult.state.SearchResultMetaState
import app.searchresult.state.SearchResultOverlayState
import app.searchresult.state.SearchResultUiState

class SearchResultViewModel(
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val density: Int,
    private val argument: SearchSegmentRoute?,
    private val _uiState: MutableStateFlow<SearchResultUiState>
    ) : b_2() {

    // ================= 基础状态 =================
    private var searchResults: ResponseModelV2? = null
    private var journeyList: List<JourneyV2>? = null

    // ================= 事件处理 =================
    suspend fun showPromotionToast() {
        // Returns early if the state flow yields no value.
        val state = _uiState.firstOrNull() ?: return

        if (state.meta.hasShownPromotionToast) return
        val results = state.content.results
        if (results.flightCardStateList.isEmpty()) return
        if (!results.isPromotionMode) return
        // The toast only appears for page type 0, with promotion mode on and at least one flight
        // card, and at most once per state.
        if (results.pageType != 0) return

        // The toast is marked as shown before the event is emitted, so a repeated call does not
        // show a second toast even if emitting suspends.
        updateUiState { it.withPromotionToastShown() }
        // The first segment gets the "code applied" text, later segments get the "departure flight
        // selected" text.
        val message =
            if (isFirstSegment()) LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.toast.promotion.code.applied")
            else LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.toast.promotion.departure.flight.selected")

        emitEvent(SearchResultEffect.ShowPromotionToast(message))
    }

    suspend fun selectSegment(segmentIndex: Int) {

        updateUiState { currentState ->
            currentState.withMultiSegment { multi ->
                val total = multi.segments.size
                // Clamps a requested index into the valid segment range, e.g. 5 with 3 segments
                // becomes 2 and -1 becomes 0. With an empty segment list the upper bound is -1 and
                // coerceIn throws, so this assumes at least one segment exists.
                val safeIndex = segmentIndex.coerceIn(0, total - 1)
                multi.copy(activeSegmentIndex = safeIndex)
            }
        }
    }

    suspend fun sendRefreshEvent() {
        emitEvent(SearchResultEffect.RedirectToUO)
    }

    suspend fun ensureDefaultCabin() {
        // The default cabin message is only for a returning bound outside multi-city or stopover
        // flows, and it is skipped when the response carries a promotion.
        if (boundType == TravelDirection.RETURNING && !isMultiCityOrStopover()) {
            if (SearchResultUiMapper.hasPromotion(searchResults?.promotion)) {
                return
            }
            // Only a route with no deep link gets the message. A null argument makes the
            // comparison false, so nothing is emitted.
            if (argument?.useDeepLinkType == DeepLinkType.NONE) {
                // Reads the fare class of the previous segment, clamped so segment 0 reads itself.
                // An unknown code falls back to ECONLIGHT.
                val idx = (segmentIndex - 1).coerceAtLeast(0)
                val fareClassCode = contextDelegate.getSegmentCode(idx)
                val fareClass = FareClass.fromCode(fareClassCode) ?: FareClass.ECONLIGHT
                emitEvent(SearchResultEffect.ShowSuccessTopMessage(fareClass))
            }
        }
    }
    suspend fun showEvlarexBottomSheet() {
        BoundPageTracker.trackEvlarexBanner(boundType = boundType)
        val message = 
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.evlarex.bottomSheet.title")
                .trimEnd(':', '：')
        showBottomSheet(SearchDetails.EvlarexDetails(message))
    }

    suspend fun showSearchResultDetails() {
        val promoCode = searchResults?.promotion?.code
        emitAnalyticsEvent(SearchResultAnalyticsEvent.ClickPromotionBanner(boundType,promoCode))
        val tier = PromotionTierUiStateMapper.fromPromotion(searchResults?.promotion)
        showBottomSheet(SearchDetails.PromotionDetails(tier))
    }
    // ================= sort & filter =================
    suspend fun applySortAndFilter(sortAndFilterState: FlightSortAndFilterState) {
        val currentUi = _uiState.firstOrNull()
        val currentResponse = searchResults

        val filterResult =
            if (currentUi == null || currentResponse == null) {
                null
            } else {
                SearchResultFilterSorter(
                    currentUi = currentUi,
                    segmentIndex = segmentIndex,
                    currentResponse = currentResponse
                ).applySortAndFilter(sortAndFilterState)
            }

        if (filterResult != null) {
            // Results are only replaced when both the current UI state and the response exist. The
            // reset below runs in every case.
            updateFromState(filterResult.first)

            // 更新 journeyList
            journeyList = filterResult.third

            dispatchAction(
                SearchAction.UpdateFlightResult(
                    newList = filterResult.second
                )
            )
        }

        // Runs even when no filter result was produced.
        resetUiState()
    }

    // ================= Calendar Initialization =================
    suspend fun applyCalendarDetails(
        calneDorDetails: FlightSearchContext?,
        searchResults: ResponseModelV2,
        pageType: Int,
        searchPanelPageType: SearchPanelLayer,
        isStartOfBookingFlow: Boolean
    ) {
        // Without calendar details the page state is left untouched.
        val details = calneDorDetails ?: return

        // The overlay is rebuilt from the initial state's overlay pair, so any overlay from an
        // earlier load is dropped.
        val overlayState = SearchResultUiState.initialState.content.overlay.let {
            SearchResultOverlayState(
                second = it.first,
                third = it.second
            )
        }

        // The two flags are always opposite: a flow start sets orientationChange, and any other
        // entry counts as first loading within the current flow.
        val metaState = SearchResultMetaState(
            orientationChange = isStartOfBookingFlow,
            firstLoadingWithCurrentFlow = !isStartOfBookingFlow,
            initialIndex = details.initialIndex
        )

        val builder = SearchResultPageBuilder(
            searchResults = searchResults,
            searchPanels = details,
            boundType = boundType,
            segmentIndex = segmentIndex,
            searchPanelPageType = searchPanelPageType,
            isStartOfBookingFlow = isStartOfBookingFlow,
            pageType = pageType
        )

        val baseUiState = builder.buildPageState(density)

        updateUiState(
            baseUiState.copy(
                overlay = overlayState,
                meta = metaState
            )
        )
    }

    // ================= sort order：Restore the last sort state=================
    suspend fun restoreSortOrder(preservedSortIndex: Int) {
        // Without a response there is nothing to rebuild, so the stored sort index is ignored.
        val response = searchResults ?: return

        val restoredState =
            SearchResultFilterFactory().buildResultsState(
                response = response,
                selectedSortIndex = preservedSortIndex
            )

        updateFromState(restoredState)
    }

    fun isFirstSegment(): Boolean {
        return segmentIndex == 0
    }

}
