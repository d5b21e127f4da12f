/*
 * Immutable state for the pair of program cards, built by SegmentListItemContainer from the
 * segment's selection state; it defaults to CX chosen, input enabled, and default data for both
 * cards.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import com.jallenex.mobile.olss.mmb.ffp.viewModel.FrequentFlyerProgram

data class FfpSelectionCardsContainerUiState(
    val selectedType: FfpAirlineType = FfpAirlineType.CX,
    val enabled: Boolean = true,
    val cxFfpSelectionCardData: FrequentFlyerProgram = FrequentFlyerProgram(),
    val otherFfpSelectionCardData: FrequentFlyerProgram = FrequentFlyerProgram(),
)
