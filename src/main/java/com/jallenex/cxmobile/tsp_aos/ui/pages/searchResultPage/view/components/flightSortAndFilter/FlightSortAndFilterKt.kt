/*
 * Builds a two-tab sort-and-filter panel for flight search results. FlightSortAndFilterContent
 * keeps a local editable copy of the state, seeded from initialState, and turns sort picks and
 * filter toggles into updates of that copy only. FlightSortAndFilterImpl holds no data state of
 * its own: it drives a pager from the tab bar, shows the sort page at index 0 and the filter page
 * at index 1, and forwards each callback upward. Edits reach the caller only when the apply button
 * is tapped, which hands over the current copy.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightSortAndFilter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioGroupOptions
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar

import app.flightsearch.sort.SortPage
import app.flightsearch.sort.FilterPage

import flight.sortfilter.FlightSortAndFilterState

import kotlinx.coroutines.launch

import localization.localizedString

@Composable
fun FlightSortAndFilterImpl(
    tabBarList: List<TabBarState>,
    state: FlightSortAndFilterState,
    modifier: Modifier,
    config: TabBarConfig? = null,
    onSortSelected: ((Int) -> Unit)? = null,
    onFilterToggled: ((groupIndex: Int, optionIndex: Int) -> Unit)? = null,
    onApplyClick: (() -> Unit)? = null,
    radioGroupOptions: RadioGroupOptions? = null,
) {
    // The page count follows tabBarList.size, but the when below has branches only for 0 and 1, so
    // any further page is empty.
    val pagerState = rememberPagerState(pageCount = { tabBarList.size })
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = modifier.fillMaxWidth()) {
        TabBar(
            tabs = tabBarList,
            selectedTabIndex = pagerState.currentPage,
            onTabClicked = {
                coroutineScope.launch {
                    // scrollToPage suspends, hence the coroutine; it jumps without animation, and
                    // the new currentPage then feeds selectedTabIndex, keeping the highlighted tab
                    // in step with the page.
                    pagerState.scrollToPage(it)
                }
            },
            tabBarConfig = config,
        )

        // Pages are switched only through the tab bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            beyondViewportPageCount = 2,
            userScrollEnabled = false,
        ) { page ->
            when (page) {
                0 -> SortPage(
                    list = state.sortStates,
                    selectedIndex = state.sortSelectIndex,
                    options = radioGroupOptions,
                    onSelect = onSortSelected,
                )
                1 -> FilterPage(
                    filterTopic = state.filterStates,
                    filterSelected = state.filterSelectIndices,
                    onSelect = onFilterToggled,
                )
            }
        }

        // With a null onApplyClick, tapping the button does nothing.
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = localizedString("tsp.mobile.searchResultPage.sortAndFilter.applyButtonTitle"),
                onClick = { onApplyClick?.invoke() }
            ),
            testTagPrefix = "SortAndFilter",
        )
    }
}

@Composable
fun FlightSortAndFilterContent(
    initialState: FlightSortAndFilterState,
    modifier: Modifier = Modifier,
    config: TabBarConfig? = null,
    onApplyClick: ((FlightSortAndFilterState) -> Unit)? = null,
) {
    // remember alone would keep the first initialState for good; the effect below re-seeds the
    // copy when the caller passes a non-equal state, discarding any unapplied edits. The effect
    // runs after composition, so one frame may still show the old copy.
    var stateHolder by remember { mutableStateOf(initialState) }

    LaunchedEffect(initialState) {
        stateHolder = initialState
    }

    val titles = listOf(
        TabBarState.NormalTabBarState(
            text = localizedString("tsp.mobile.searchResultPage.sortAndFilter.sortTabTitle"),
        ),
        TabBarState.NormalTabBarState(
            text = localizedString("tsp.mobile.searchResultPage.sortAndFilter.filterTabTitle"),
        )
    )

    val state = stateHolder

    // Built from initialState rather than the edited copy, with one entry per sort option; three
    // sort states give Sort0, Sort1, Sort2 for both labels and prefixes.
    val radioGroupOption = RadioGroupOptions(
        groupTitle = "RadioOption",
        radioLabel = List(size = initialState.sortStates.size) { "Sort$it" },
        radioButtonPrefix = List(size = initialState.sortStates.size) { "Sort$it" },
    )

    // copy creates a new state object, so assigning it triggers recomposition.
    fun updateSortSelect(index: Int) {
        stateHolder = stateHolder.copy(sortSelectIndex = index)
    }

    fun updateFilterSelect(groupIndex: Int, optionIndex: Int) {
        val current = stateHolder
        // Flips only the option at optionIndex in the group at groupIndex; for
        // [[false,true],[false]] and (0,0) the result is [[true,true],[false]]. Indices out of
        // range leave every value unchanged.
        val updatedIndices = current.filterSelectIndices.mapIndexed { groupIdx, group ->
            if (groupIdx == groupIndex) {
                group.mapIndexed { index, isSelected ->
                    if (index == optionIndex) !isSelected else isSelected
                }
            } else {
                group
            }
        }.toList()
        stateHolder = current.copy(filterSelectIndices = updatedIndices)
    }

    fun onApplyButton() {
        // Reads stateHolder at tap time, so the latest sort and filter edits are the ones
        // delivered.
        onApplyClick?.invoke(stateHolder)
    }

    FlightSortAndFilterImpl(
        tabBarList = titles,
        state = state,
        modifier = modifier,
        config = config,
        onSortSelected = ::updateSortSelect,
        onFilterToggled = ::updateFilterSelect,
        onApplyClick = ::onApplyButton,
        radioGroupOptions = radioGroupOption,
    )
}
