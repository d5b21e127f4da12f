/*
 * Page types 0 and 1 show the date bar: a skeleton while pageSkeleton is ShowAction, otherwise the
 * result dates and the selected index; any other page type hides it.
 */
package app.ui.stickydatebar

import app.searchresult.state.SearchResultContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction

fun SearchResultContentState.toDateBarState(): DateBarState {
    return when (results.pageType) {
        0,
        1 -> {
            if (loading.pageSkeleton == SeatLayerAction.ShowAction) {
                DateBarState.Skeleton
            } else {
                DateBarState.Content(
                    dateBarStateList = results.dateBarStateList,
                    selectedDateIndex = selection.selectedDateIndex
                )
            }
        }

        else -> DateBarState.Hidden
    }
}
