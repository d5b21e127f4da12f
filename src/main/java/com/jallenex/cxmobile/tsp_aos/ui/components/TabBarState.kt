/*
 * Sealed choice with exactly two singleton states, Indicator and Tabs.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

sealed class TabBarState {
    data object Indicator : TabBarState()

    data object Tabs : TabBarState()
}
