/*
 * Immutable screen state for editing one passenger's frequent flyer entries: the program groups,
 * the name-selection bottom sheet target, the dialog flag, the apply-to-all type and the first
 * invalid index.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

import com.jallenex.mobile.olss.mmb.ffp.views.FfpAirlineType

/**
 * Both index fields default to -1, which matches no list position, and as a data class each change
 * is made through copy.
 */
data class PaxFfpInfoEditDetails(
    val paxName: String = "",
    val paxId: String = "",
    val applyFfpToAllSeg: Boolean = false,
    val programGroups: List<FfpSelectionCardGroup> = emptyList(),
    val ffpNameSelectionBottomSheetFfpId: String = "",
    val ffpNameSelectionBottomSheetSegmentIndex: Int = -1,
    val showFfpNameSelectionBottomSheet: Boolean = false,
    val applyToAllSelectedType: FfpAirlineType = FfpAirlineType.CX,
    val showChangeToOAFfpDialog: Boolean = false,
    val ffpUpdateError: String = "",
    val firstInvalidIndex: Int = -1
)
