/*
 * Pairs a display title with the info button card state it belongs to.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonCardState

data class TripSummaryInputInfo(
    val title: String,
    val info: InfoButtonCardState
)
