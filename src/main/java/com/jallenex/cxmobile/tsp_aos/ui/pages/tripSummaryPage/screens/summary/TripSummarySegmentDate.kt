/*
 * Pairs a selected flight's info bar state with an optional fare class, which may be null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import app.fare.model.FareClass2
import ui.selectedflightinfobar.SelectedFlightInfoBarState

data class TripSummarySegmentDate(
    val infoBar: SelectedFlightInfoBarState,
    val fareClass: FareClass2?
)
