/*
 * Immutable snapshot of the removal panel. Null lists hide their sections, and an empty
 * errorMessage hides the error banner.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal

import app.passenger2.BoundSummary

data class RemovalContentState(
    val invalidSeatInfos: List<BoundSummary>? = null,
    val invalidBaggageInfos: List<BoundSummary>? = null,
    val amountOfItems: Int = 0,
    val errorMessage: String = "",
    val isCtaLoading: Boolean = false
) {
    companion object {
        val INIT = RemovalContentState()
    }
}
