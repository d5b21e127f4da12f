package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view

import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState

/**
 * Holds the tab bar entries together with the index of the one currently selected; nothing here
 * checks the index against the list size.
 */
data class BaggageTabs(
    val tabs: List<TabBarState.NormalTabBarState>,
    val selectedIndex: Int
)
