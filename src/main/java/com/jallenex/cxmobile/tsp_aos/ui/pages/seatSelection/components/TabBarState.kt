/*
 * Holds a tab's label and position. START, END and CENTER set the label's horizontal alignment in
 * NormalTab.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

sealed class TabBarState {
    data class NormalTabBarState(
        val text: String,
        val position: Int = CENTER
    ) : TabBarState()

    companion object {
        const val START = 0
        const val END = 1
        const val CENTER = 2
    }
}
