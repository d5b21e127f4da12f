/*
 * Wraps a list of InfoButtonState values as one immutable card state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard

data class InfoButtonCardState(val buttonListState: List<InfoButtonState>)
