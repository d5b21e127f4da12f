package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import booking.FlightSearchContext
import com.jallenex.cxmobile.lrp_profile_aos.utils.indexOfFirstOrNull
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.CalneDorDateShiftSuggestion
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchSuggestionMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.SearchLoadingDomain
import app.fare.model.TravelDirection
import app.flight.model.ResponseModelV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import localization.LocalizedStrings
import app.search.event.NavigationEffect
import app.search.results.SearchAction
import searchaction.SearchErrorType
import app.searchresult.state.SearchResultAction
import app.searchresult.state.SearchResultDialogAction
import app.searchresult.state.SearchResultDialogModel
import app.searchresult.state.SearchResultUiState
import booking.segments.BookingSegmentProvider

/**
 * Shows dialogs and refreshes results for one travel direction and segment index of a flight
 * search.
 */
class SearchResultViewModel(
    application: Application,
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val flowCoordinator: FlowTargetProvider,
) : AndroidViewModel(application) {

    private var calneDorDetails: FlightSearchContext? = null
    private var searchResults: ResponseModelV2? = null

    private val _uiState: MutableStateFlow<SearchResultUiState> = MutableStateFlow(SearchResultUiState())

    suspend fun showDateShiftSuggestion(suggestion: CalneDorDateShiftSuggestion) {
        // No dialog is shown when no search criteria are present.
        val criteria = contextDelegate.searchCriteria ?: return
        // Segment 0 supplies the outbound date and segment 1 the return date; getOrNull gives null
        // for a one-way search instead of throwing.
        val pair = suggestion.shiftDates(
            criteria.segments.getOrNull(0)?.date,
            criteria.segments.getOrNull(1)?.date
        )
        // Without a shifted departure date there is nothing to apply, so no dialog is shown; a
        // missing return date is allowed for one-way trips.
        val departDate = pair.first?.toString() ?: return
        val returnDate = pair.second?.toString()
        val text = SearchSuggestionMapper().map(suggestion, contextDelegate.suggestionContext)
        // Results can be refreshed in place only when a calendar id and earlier results are present.
        val canRefresh = !calneDorDetails?.calendarId.isNullOrBlank() && searchResults != null
        updateModel(
            SearchResultDialogModel(
                text.title,
                text.content,
                SearchResultDialogAction(
                    text.confirmLabel,
                    SearchResultAction.ApplyDates(departDate, returnDate, canRefresh)
                ),
                SearchResultDialogAction(text.cancelLabel, SearchResultAction.StartNewSearch)
            )
        )
    }

    suspend fun reloadSearchResults() {
        // The finally block clears the loading flag even if loading throws or returns an error.
        setLoading(true)
        try {
            val result = SearchLoadingDomain().loadCalneDor(getApplication<Application>(), false)
            // An error is reported with the current selection but does not stop the success branch
            // below from running when both are set.
            result.error?.let {
                dispatchActionWithFilter(
                    SearchAction.ShowError(
                        SearchErrorType.Failed(3),
                        _uiState.value.content.dateBar.selectedIndex
                    )
                )
            }
            if (result.isSuccess) {
                result.data?.let {
                    val selectedIndex = _uiState.value.content.dateBar.selectedIndex
                    val selectedDate = when (boundType) {
                        TravelDirection.DEPARTING ->
                            calneDorDetails?.calendarInfos?.getOrNull(selectedIndex)?.departureDate
                        TravelDirection.RETURNING ->
                            calneDorDetails?.calendarInfos?.getOrNull(selectedIndex)?.returnDate
                    } ?: ""
                    // The selected date is read from the old calendar before it is replaced here,
                    // so the lookup below can find the same date in the new one.
                    calneDorDetails = when (boundType) {
                        TravelDirection.DEPARTING -> contextDelegate.departingCalendar
                        TravelDirection.RETURNING -> contextDelegate.returningCalendar
                    }
                    // Keep the previously selected date if the new calendar still has it.
                    val targetIndex = calneDorDetails?.calendarInfos?.indexOfFirstOrNull { info ->
                        selectedDate == when (boundType) {
                            TravelDirection.DEPARTING -> info.departureDate
                            TravelDirection.RETURNING -> info.returnDate
                        }
                    } ?: calneDorDetails?.defaultIndex ?: 0
                    val dateBars = calneDorDetails?.let {
                        SearchResultUiMapper.toDateBars(it, boundType, segmentIndex)
                    }
                    // dateBars may be null when no calendar is present; the nearest selectable
                    // date to targetIndex is chosen from what is there.
                    selectNearestDate(targetIndex, dateBars)
                }
            }
        } finally {
            setLoading(false)
        }
    }

    suspend fun showPromotionLogin() {
        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchResultPage.promotion.login.title"
                ),
                bodyText = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchResultPage.promotion.login.content"
                ),
                primaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.searchResultPage.promotion.login.btn"
                    ),
                    type = SearchResultAction.SignIn
                ),
                secondaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.searchResultPage.promotion.start.newSearch"
                    ),
                    type = SearchResultAction.StartNewSearch
                ),
                false
            )
        )
    }

    suspend fun observeUiState() {
        // Page type 2 shows the redirect dialog and ends here without selecting a segment or
        // emitting a back event.
        val pageType = _uiState.first()?.content?.results?.pageType
        if (pageType == 2) {
            showRedirectToBookTripDialog()
            return
        }
        // A segment is selected only when it has extras stored for this index.
        if (contextDelegate.getSegmentExtras(segmentIndex) != null) {
            contextDelegate.selectSegment(segmentIndex)
        }
        // Page type is read again after the segment selection, and that value is sent with the
        // back event.
        val pageState = _uiState.first()?.content?.results?.pageType
        val segmentState = flowCoordinator.getSegmentState(segmentIndex)
        emitEvent(
            NavigationEffect.OnUserBackEvent(
                pageType = pageState,
                backStep = segmentState
            )
        )
    }
}
