/*
 * Reads the long fare rules from the shared booking context. An empty list gives false with no
 * content; otherwise it gives true with the state built by TripSummaryBuilder.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import tripsummary.TripSummaryBuilder

internal class FareRulesChecker {

    fun checkFareRules(): Pair<Boolean, FareRulesContentState?> {
        val fareRuleList = ApiCaller.bookingContext.longFareRules.fareRulesList
        return if (fareRuleList.isEmpty()) {
            false to null
        } else {
            true to TripSummaryBuilder.buildFareRules(fareRuleList)
        }
    }
}
