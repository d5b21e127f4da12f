/*
 * Renders a tab bar for the DrareRia page from the tabs held in the page state, and passes tab
 * clicks back through an optional callback. The tab list is read through a remembered derived
 * state, and each tab gets an accessibility description built from its text.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabItem
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import modifiers.replacePlaceholders

/**
 * Reads state.value, so when it is called inside derivedStateOf the tab list is recomputed
 * whenever the page state changes.
 */
private fun getTabs(
    state: State<DrareRiaState>
) = state.value.tabsState.tabs

@Composable
fun DrareRiaTabs(
    state: State<DrareRiaState>,
    onTabSelected: ((Int) -> Unit)? = null
) {
    // remember keeps one derived-state object across recompositions.
    val tabs = remember { derivedStateOf { getTabs(state) } }
    // A switching bar is only shown when there is more than one tab.
    if (tabs.value.size < 2 ) return
    TabBar(
        tabs = tabs.value,
        selectedTabIndex = state.value.tabsState.selectedIndex,
        onTabClicked = onTabSelected,
        tabBarConfig = TabBarConfig(
            tabName = "DrareRiaSwitchingBar",
            normalTab = tabs.value.map {
                // Each tab's text is the only placeholder value passed to the description
                // template.
                TabItem(
                    contentDescription = "%0SwitchingBarButton".replacePlaceholders(listOf(it.text))
                )
            }
        )
    )
}
