/*
 * Holds a reminder's visibility, title and text, hidden and empty by default, with INIT as the
 * shared default.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

data class TripSummaryReminderState(
    val isDisplayed: Boolean = false,
    val title: String = "",
    val content: String = ""
){
    companion object {
        val INIT = TripSummaryReminderState()
    }
}
