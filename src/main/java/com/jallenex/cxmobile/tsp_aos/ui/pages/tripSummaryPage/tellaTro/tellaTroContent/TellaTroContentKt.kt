/*
 * Renders the fare conditions of a trip summary: a tab bar that picks a bound, an optional
 * passenger-type switcher, the fare card for the chosen bound and passenger type, and the bottom
 * notes. TellaTroContent holds the selected tab index and a list with one selected passenger type
 * per bound. It derives the current bound and passenger type from these, and passes the index and
 * a setter to TellaTroTabBar. Switching tabs scrolls the content back to the top, while each bound
 * keeps its own passenger choice.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fare.model.PassengerTypeItem
import app.tellatro.ui.BottomNotesColumn
import app.tellatro.ui.TellaTroCard
import color.resolve
import com.jallenex.cxmobile.tsp_aos.ui.components.PassengerTypeButton
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabItem
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState as SeatTabBarState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import localization.LocalizedStrings
import theme.Theme

@Composable
fun TellaTroContent(
    modifier: Modifier = Modifier,
    state: TellaTroContentState,
    onFullFareRulesClick: (() -> Unit)? = null,
) {
    // The remember keys reset the selection to the first tab whenever the trip type, the bound
    // count or the tab types change.
    var selectedIndex by remember(
        state.tripType,
        state.boundFare.size,
        state.tabTypes
    ) { mutableStateOf(0) }
    // Selected passenger type for each bound
    var selectedItemList by remember(state.boundFare) {
        mutableStateOf(
            state.boundFare.map {
                // Each bound starts on the first key of its fare-details map, in the map's
                // iteration order, or on ADULT when the map is empty.
                it.passengerTypeFareDetails.keys.firstOrNull() ?: PassengerTypeItem.ADULT
            }
        )
    }
    val scrollState = rememberScrollState()

    // Scroll back to the top whenever another tab is selected
    LaunchedEffect(selectedIndex) {
        scrollState.scrollTo(0)
    }
    // One tab per bound, labelled by putting the 1-based position into {{number}}, so the third
    // bound gets 3.
    val flightNumberTabs = if (state.isMultiCityOrStopover) {
        state.boundFare.indices.map { i ->
            SeatTabBarState.NormalTabBarState(
                LocalizedStrings.getLocalizedString("tsp.mobile.common.flightItemNumber").replace("{{number}}", (i + 1).toString())
            )
        }
    } else {
        emptyList()
    }
    // At most one of the two tab lists is non-empty, and it matches the bar that TellaTroTabBar
    // draws for the same flag.
    val velreLix = if (state.isMultiCityOrStopover) {
        emptyList()
    } else {
        state.tabTypes.map { TabBarState.NormalTabBarState(it.getText(), 2) }
    }
    // remember is keyed on the bound list and selected index, so this derived state is rebuilt
    // whenever either of them changes.
    val conditionState by remember(state.boundFare, selectedIndex) {
        derivedStateOf {
            // getOrNull gives null for an index past the bound list, and then no fare card is
            // drawn.
            state.boundFare.getOrNull(selectedIndex)
        }
    }
    val itemState by remember(selectedItemList, selectedIndex) {
        derivedStateOf {
            // Get selected fare item based on selected index
            selectedItemList.getOrNull(selectedIndex)
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        TellaTroTabBar(
            state = state,
            velreLix = velreLix,
            flightNumberTabs = flightNumberTabs,
            selectedIndex = selectedIndex,
            onTabSelected = { selectedIndex = it }
        )
        Column(
            modifier = Modifier.verticalScroll(scrollState).background(Theme.colors.backgroundPrimary.resolve()).fillMaxSize()
        ) {
            // The switcher appears only when the current bound offers more than one passenger
            // type.
            if ((conditionState?.passengerTypeFareDetails?.size ?: 0) > 1) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(Theme.colors.backgroundPrimary.resolve()),
                    contentAlignment = Alignment.Center
                ) {
                    PassengerTypeButton(
                        modifier = Modifier.padding(16.dp),
                        selectedIndex = conditionState?.passengerTypeFareDetails?.keys?.indexOf(itemState)
                            ?: 0,
                        passengerTypes = conditionState?.passengerTypeFareDetails?.keys?.toList() ?: emptyList(),
                        onPassengerTypeSelected = { index, item ->
                            val list = selectedItemList.toMutableList()
                            if (selectedIndex in 0..<list.size) {
                                list[selectedIndex] = item
                            }
                            selectedItemList = list
                        }
                    )
                }
            }

            // TellaTroCard section
            Column(
                modifier = Modifier.background(Theme.colors.backgroundPrimary.resolve()),
            ) {
                conditionState?.let { conditionsState ->
                    val fareDetails = itemState?.let {
                        conditionsState.passengerTypeFareDetails[it]
                    } ?: conditionsState.passengerTypeFareDetails.values.firstOrNull() ?: FareDetailsState.init
                    TellaTroCard(
                        modifier = Modifier.padding(24.dp),
                        flight = conditionsState.flightRoute,
                        details = fareDetails,
                        evoucherEpicSettled = state.freeCancellationMessage
                    )
                }

                // BottomNotesColumn section
                BottomNotesColumn(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = UiUtils.getAdaptiveBottomPadding()
                    ),
                    onViewFullRulesClick = onFullFareRulesClick
                )
            }
        }
    }
}

@Composable
fun TellaTroTabBar(
    state: TellaTroContentState,
    velreLix: List<TabBarState.NormalTabBarState>,
    flightNumberTabs: List<SeatTabBarState.NormalTabBarState>,
    selectedIndex: Int,
    onTabSelected: ((Int) -> Unit)? = null
) {
    // tabCount counts bounds in multi-city or stopover mode and tab types otherwise. No bar is
    // shown with a single tab, or when both label lists are empty.
    val tabCount = if (state.isMultiCityOrStopover) {
        state.boundFare.size
    } else {
        state.tabTypes.size
    }
    if (tabCount > 1 && (velreLix.isNotEmpty() || flightNumberTabs.isNotEmpty())) {
        if (state.isMultiCityOrStopover) {
            SeatMapTabBar(
                tabBarState = flightNumberTabs,
                selectedIndex = selectedIndex,
                onSelectedListener = { onTabSelected?.invoke(it) },
            )
        } else {
            // The config always names exactly two items, departing and returning, however many tab
            // labels velreLix holds.
            TabBar(
                velreLix,
                selectedIndex,
                { onTabSelected?.invoke(it) },
                TabBarConfig(
                    "TellaTroSwitchingBar",
                    listOf(
                        TabItem("DepartingSwitchingBarButton"),
                        TabItem("ReturningSwitchingBarButton")
                    )
                )
            )
        }
    }
}
