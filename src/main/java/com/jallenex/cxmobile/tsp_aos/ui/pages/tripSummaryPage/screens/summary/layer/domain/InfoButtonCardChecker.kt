/*
 * Builds the trip summary sections with missing-input checks on, then reports whether any button
 * card needs more contact or passenger input. The built list is returned either way, so callers
 * can use it without building it again.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import tripsummary.TripSummaryBuilder

internal class InfoButtonCardChecker {

    fun checkInfoButtonCards(): Pair<Boolean, List<TripSummaryInputInfo>> {
        val tripSummaryInputInfoList = TripSummaryBuilder.buildSections(checkMissing = true)
        tripSummaryInputInfoList.forEach { tripSummaryInputInfo ->
            tripSummaryInputInfo.info.buttonListState.forEach { infoButtonCard ->
                if (infoButtonCard.inputState === InputState.ContactInputState.notEnough ||
                    infoButtonCard.inputState === InputState.PassengerInputState.notEnough ||
                    infoButtonCard.inputState === InputState.ContactInputState.missing ||
                    infoButtonCard.inputState === InputState.PassengerInputState.missing
                ) {
                    return true to tripSummaryInputInfoList
                }
            }
        }
        return false to tripSummaryInputInfoList
    }
}
