/*
 * Renders the fare rules for one bound at a time, with an optional tab bar for switching bounds
 * and a selector for passenger types. The chosen tab header is kept in state, and its position in
 * tabTypes picks both the entry of boundRules and the entry of a parallel list that stores one
 * chosen passenger type per bound. Both selections are reset when the matching list in the state
 * changes. The scroll position returns to the top on each tab change. The card shows the rule
 * details for the chosen passenger type, or falls back to the bound's first list.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.PassengerTypeButton
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabItem
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import fareRules.components.FareRulesCard
import app.search.header.SearchPanelHeader
import app.fare.model.PassengerTypeItem
import theme.Theme

@Composable
fun FareRulesContent(
    modifier: Modifier = Modifier,
    state: FareRulesContentState,
) {
    // Starts on the first tab header, or on null when there are none; a null tab also hides the
    // tab bar.
    val selectedTab =
        remember(state.tabTypes) { mutableStateOf<SearchPanelHeader?>(state.tabTypes.firstOrNull()) }
    // Re-seeded, like selectedTab, whenever the bound list changes.
    val selectedPassengerTypes =
        remember(state.boundRules) {
            mutableStateOf(
                state.boundRules.map {
                    // Each bound starts on its first passenger type, and a bound with an empty map
                    // falls back to ADULT.
                    it.passengerTypeRulesDetails.keys.firstOrNull() ?: PassengerTypeItem.ADULT
                },
            )
        }

    val scrollState = rememberScrollState()
    // Scroll back to the top whenever another tab is selected
    LaunchedEffect(selectedTab.value) {
        scrollState.scrollTo(0)
    }

    // Labels are built from each header's text in tabTypes order, so a label's position matches
    // selectedIndex.
    val tabs = state.tabTypes.map { TabBarState.NormalTabBarState(it.getText()) }
    // This is -1 when selectedTab is null or no longer in tabTypes; the getOrNull lookups below
    // then give null.
    val selectedIndex by remember(state) { derivedStateOf { state.tabTypes.indexOf(selectedTab.value) } }
    // The lookup goes by position: with two tabs and the second one selected, index 1 picks
    // boundRules[1], so boundRules must follow the order of tabTypes.
    val selectedBoundRules by remember(state) {
        derivedStateOf { state.boundRules.getOrNull(selectedIndex) }
    }
    // Reads the passenger type at the same index, so switching tabs brings back each bound's own
    // choice.
    val selectedPassengerType by remember(state) {
        derivedStateOf { selectedPassengerTypes.value.getOrNull(selectedIndex) }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tab bar needs more than one segment and a selected tab; its config gives ids for two
        // tabs.
        if (state.hasMultipleSegments) {
            selectedTab.value?.let {
                TabBar(
                    tabs = tabs,
                    selectedTabIndex = selectedIndex,
                    onTabClicked = { index ->
                        state.tabTypes.getOrNull(index)?.let { tab ->
                            selectedTab.value = tab
                        }
                    },
                    tabBarConfig =
                        TabBarConfig(
                            tabName = "FareRulesSwitchingBar",
                            normalTab =
                                listOf(
                                    TabItem(id = "DepartingSwitchingBarButton"),
                                    TabItem(id = "ReturningSwitchingBarButton"),
                                ),
                        ),
                )
            }
        }

        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(colorResource(Theme.colors.backgroundPrimary)),
            horizontalAlignment = Alignment.Start,
        ) {
            val passengerTypes = selectedBoundRules?.passengerTypeRulesDetails
            // The passenger selector appears only when the bound has two or more passenger types.
            if (passengerTypes != null && passengerTypes.size > 1) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(colorResource(Theme.colors.backgroundPrimary)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Its selectedIndex is the chosen type's position in the map's key order, or
                    // -1 when that type is not a key.
                    PassengerTypeButton(
                        modifier = Modifier.padding(16.dp),
                        selectedIndex = passengerTypes.keys.indexOf(selectedPassengerType),
                        passengerTypes = passengerTypes.keys.toList(),
                        onPassengerTypeSelected = { _, passengerType ->
                            // The passenger type is remembered per bound, so the selected tab decides the slot
                            val result = selectedPassengerTypes.value.toMutableList()
                            if (selectedIndex in 0..<result.size) {
                                // Editing a copy and assigning it back changes the state value,
                                // which an in-place edit would not; if the index is out of range,
                                // the copy is assigned unchanged.
                                result[selectedIndex] = passengerType
                            }
                            selectedPassengerTypes.value = result
                        },
                    )
                }
            }

            Column(
                Modifier
                    .fillMaxHeight()
                    .background(colorResource(Theme.colors.backgroundPrimary)),
                horizontalAlignment = Alignment.Start,
            ) {
                // Nothing is drawn when no bound matches the index. Otherwise the segments come
                // from the chosen type's list, then the first list if that type is not a key, then
                // an empty list if the map is empty.
                selectedBoundRules?.let {
                    FareRulesCard(
                        modifier =
                            Modifier.padding(
                                start = 24.dp,
                                top = 24.dp,
                                end = 24.dp,
                                bottom = UiUtils.getAdaptiveBottomPadding(),
                            ),
                        routeState = it.flightRoute,
                        segments =
                            selectedPassengerType?.let { type -> it.passengerTypeRulesDetails[type] }
                                ?: it.passengerTypeRulesDetails.values.firstOrNull()
                                ?: emptyList(),
                    )
                }
            }
        }
    }
}
