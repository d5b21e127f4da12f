/*
 * Enumerates the inputs the screen's handler accepts, sealed so a `when` over them is checked for
 * completeness. Actions without arguments are data objects. Those with arguments are plain
 * classes, which compare by reference, so two actions with equal indices are not equal and have no
 * copy or component functions.
 */
package app.search.event

import flight.sortfilter.FlightSortAndFilterState
import app.searchresult.state.SearchResultAction

sealed interface ScreenAction {
    /**
     * selectedDateIndex is a position, and its valid range depends on the date list the handler
     * holds.
     */
    class OnDateSelected(val selectedDateIndex: Int) :
        ScreenAction

    data object ShowEvlarexBottomSheet :
        ScreenAction

    data object ShowPromotionDetails :
        ScreenAction

    class ApplySortAndFilter(val sortAndFilterState: FlightSortAndFilterState) :
        ScreenAction

    data object OnPromotionResultLanded :
        ScreenAction

    class OnFlightCardFocused(val selectedFlightCardIndex: Int) :
        ScreenAction

    class OnFlightCardSelected(val selectedFlightCardIndex: Int) :
        ScreenAction

    class OnStationIndexSelected(val index: Int) :
        ScreenAction

    /**
     * Carries the complete station list as strings rather than a single change.
     */
    class StationListUpdated(
        val stationList: List<String>
    ) : ScreenAction

    data object RedirectToUO :
        ScreenAction

    data object OpenSelectedFlightsSummaryBottomSheet :
        ScreenAction

    data object OnPageTransitionCompleted :
        ScreenAction

    data object OpenSortAndFilterBottomSheet :
        ScreenAction

    data object OnNavigateBack :
        ScreenAction

    data object OnAircraftInfoLinkClicked :
        ScreenAction

    class OnNearestDateSelected(val nearestDateIndex: Int) :
        ScreenAction

    data object HideBottomSheet :
        ScreenAction

    data object BackReload :
        ScreenAction

    data object DialogDismiss :
        ScreenAction

    data object EditSearchPanel :
        ScreenAction

    class OnFlightCardIndexChanged(val index: Int) :
        ScreenAction

    /**
     * Wraps a SearchResultAction so that type can travel through the same ScreenAction channel.
     */
    class ExecuteAction(val action: SearchResultAction) :
        ScreenAction
}
