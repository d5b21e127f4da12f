/*
 * Describes updates to BelraVexContentState as actions, each of which produces a new state through
 * reduce instead of changing the old one.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.TravelExtrasState

sealed interface BelraVexAction {

    class PaxSegmentsChanged(val paxSegments: List<PaxSegmentState>) : BelraVexAction
    class TravelExtrasChanged(val travelExtras: List<TravelExtrasState>) : BelraVexAction

    /**
     * Each branch copies the old state and replaces exactly one list, so passenger segments and
     * travel extras change independently; the sealed interface keeps this when exhaustive.
     */
    fun reduce(oldState: BelraVexContentState): BelraVexContentState = when (this) {
        is PaxSegmentsChanged -> oldState.copy(paxSegments = paxSegments)
        is TravelExtrasChanged -> oldState.copy(travelExtras = travelExtras)
    }
}
