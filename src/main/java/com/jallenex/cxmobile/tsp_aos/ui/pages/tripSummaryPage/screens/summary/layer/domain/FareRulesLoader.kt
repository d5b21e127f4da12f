/*
 * Turns the repository's selectable-items fetch into fare-rules content. A successful fetch with a
 * value is built into a FareRulesContentState, and a fetch error is passed on as a failure.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import tripsummary.SummaryDataLoader
import tripsummary.TripSummaryBuilder

class FareRulesLoader(
    private val repository: SummaryDataLoader
) {

    suspend fun loadFareRules(context: Context): ResultWrapper<FareRulesContentState>? {
        val result = repository.fetchSelectableItems(context)
        return if (result.isSuccess && result.rawValue != null) {
            val list = result.rawValue
            ResultWrapper.success(TripSummaryBuilder.buildFareRules(list))
        } else if (result.error != null) {
            ResultWrapper.failure(result.error)
        } else {
            // Reached when the fetch neither succeeded with a value nor carried an error, so the
            // caller gets no result at all.
            null
        }
    }
}
