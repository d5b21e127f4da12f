/*
 * Pairs a normal tab bar state with the tab type it represents.
 */
package app.addon

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState

data class TabItem(
    val tabState: TabBarState.NormalTabBarState,
    val type: TabType
)
