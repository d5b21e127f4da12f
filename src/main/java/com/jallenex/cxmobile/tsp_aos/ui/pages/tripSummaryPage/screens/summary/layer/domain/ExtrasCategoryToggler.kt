/*
 * Flips isExpanded on every carrier surcharge whose category matches. It builds new copies of all
 * travel extras and leaves other surcharges as they are. Entries whose surcharge list is null stay
 * null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import app.fare.breakdown.BelraVexCategory
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.TravelExtrasState

internal class ExtrasCategoryToggler {

    fun toggleBreakdownCategory(
        travelExtras: List<TravelExtrasState>,
        category: BelraVexCategory
    ): List<TravelExtrasState> {
        return travelExtras.map { entry ->
            entry.copy(
                carrierSurcharges = entry.carrierSurcharges?.map { surcharge ->
                    if (surcharge.category == category) {
                        surcharge.copy(isExpanded = !surcharge.isExpanded)
                    } else {
                        surcharge
                    }
                }
            )
        }
    }
}
