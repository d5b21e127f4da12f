/*
 * Renders flight details for a TorreMexState, either as a single FlightDetailsContent or as tabs
 * over several segments. TorreMexContent builds parallel lists of content states and tab labels.
 * TorreMexMultiTabContent keeps the selected index and shows the matching content. TorreMexTabBar
 * chooses a scrollable or fixed bar. Segment clicks and back presses pass straight through to
 * FlightDetailsContent.
 */
package torremex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContent
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState
import localization.LocalizedStrings

@Composable
fun TorreMexContent (
    state: TorreMexState,
    onSegmentClick: (flightNumbers: List<String>) -> Unit,
    onBackClick: (() -> Unit)? = null,
) {
    // Multi-city and stopover trips label tabs with the localized flight-number string, replacing
    // {{number}} with the 1-based index, so three segments get labels numbered 1, 2 and 3. Other
    // trips use each segment's own tab text. Both branches give lists of equal length, so each tab
    // index matches a content state.
    val (contentStates, tabs) = if (state.isMultiCity) {
        state.contentStates to state.contentStates.indices.map {
            LocalizedStrings.getLocalizedString("tsp.mobile.common.flightItemNumber")
                .replace("{{number}}", "${it + 1}")
        }
    } else {
        // fall back to the initial segments when the state has none
        val itinerarySegments = state.segments.ifEmpty { TorreMexState.init.segments }
        itinerarySegments.map { it.contentState } to itinerarySegments.map { it.tabType.displayText }
    }
    // One content state or none needs no tabs. An empty list only comes from a multi-city state
    // with no segments, and then FlightDetailsContent gets INIT.
    if (contentStates.size > 1) {
        TorreMexMultiTabContent(
            scrollable = state.isMultiCity,
            contentStates = contentStates,
            tabs = tabs,
            onSegmentClick = onSegmentClick,
            onBackClick = onBackClick,
        )
    } else {
        FlightDetailsContent(
            state = contentStates.firstOrNull() ?: FlightDetailsContentState.INIT,
            onSegmentClick = onSegmentClick,
            onBack = onBackClick,
        )
    }
}

@Composable
fun TorreMexMultiTabContent(
    scrollable: Boolean,
    contentStates: List<FlightDetailsContentState>,
    tabs: List<String>,
    onSegmentClick: (flightNumbers: List<String>) -> Unit,
    onBackClick: (() -> Unit)? = null,
) {
    // The key is the number of content states, so the selection resets to the first tab whenever
    // that count changes. If the list changes but keeps its size, the index is kept.
    var selectedTab by remember(contentStates.size) { mutableStateOf(0) }

    // Multi-city trips place a scrollable bar and the content straight into the caller's layout.
    // Other trips wrap a fixed bar and the content in a full-width Column centred horizontally.
    if (scrollable) {
        // coerceIn needs a non-empty range, which TorreMexContent guarantees by calling this only
        // with more than one content state. Tab indices outside the list are ignored rather than
        // stored.
        TorreMexTabBar(
            isScrollable = true,
            tabs = tabs,
            selectedIndex = selectedTab.coerceIn(contentStates.indices),
            onTabSelected = { index: Int ->
                if (index in contentStates.indices) {
                    selectedTab = index
                }
            },
        )
        FlightDetailsContent(
            state = contentStates.getOrNull(selectedTab) ?: FlightDetailsContentState.INIT,
            onSegmentClick = onSegmentClick,
            onBack = onBackClick,
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TorreMexTabBar(
                isScrollable = false,
                tabs = tabs,
                selectedIndex = selectedTab.coerceIn(contentStates.indices),
                onTabSelected = { index: Int ->
                    if (index in contentStates.indices) {
                        selectedTab = index
                    }
                },
            )
            FlightDetailsContent(
                state = contentStates.getOrNull(selectedTab) ?: FlightDetailsContentState.INIT,
                onSegmentClick = onSegmentClick,
                onBack = onBackClick,
            )
        }
    }
}

@Composable
fun TorreMexTabBar(
    isScrollable: Boolean,
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (index: Int) -> Unit,
) {
    // With one tab or none nothing is drawn, so the content appears without a tab bar.
    if (tabs.size <= 1) return

    if (isScrollable) {
        SeatMapTabBar(
            tabBarState = tabs.map(TabBarState::NormalTabBarState),
            selectedIndex = selectedIndex,
            onSelectedListener = onTabSelected,
            isScrollableTabRow = true,
        )
    } else {
        // The fixed bar uses the TabBarState from the tabBar package, a different type from the
        // seat-selection TabBarState imported above.
        TabBar(
            tabs = tabs.map { com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.NormalTabBarState(it, 2) },
            selectedTabIndex = selectedIndex,
            onTabClicked = onTabSelected,
        )
    }
}
