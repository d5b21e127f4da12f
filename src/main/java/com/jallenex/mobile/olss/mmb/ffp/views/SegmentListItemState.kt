/*
 * Holds a segment row's texts, its expanded flag with the change callback, and the nested
 * programme selection state.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

data class SegmentListItemState(
    val segmentOD: String,
    val isExpanded: Boolean,
    val onExpandedChange: ((Boolean) -> Unit),
    val segmentInfoText: String,
    val ffpInfoText: String,
    val ffpSelection: FfpSelectionState,
)
