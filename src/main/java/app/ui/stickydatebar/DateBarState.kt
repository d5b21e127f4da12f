/*
 * Describes what the date bar shows: nothing, a loading skeleton, or dates with the selected
 * index.
 */
package app.ui.stickydatebar

import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState as AppDateBarState

sealed interface DateBarState {
    data object Hidden : DateBarState
    data object Skeleton : DateBarState
    data class Content(
        val dateBarStateList: List<AppDateBarState>,
        val selectedDateIndex: Int
    ) : DateBarState
}
