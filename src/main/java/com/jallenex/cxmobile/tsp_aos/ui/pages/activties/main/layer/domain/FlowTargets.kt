/*
 * Declares the navigation targets a segmented booking flow can request, each built from a segment
 * index and a total segment count. Defaults declared here also apply when implementations are
 * called without those arguments: DeepLinkType.NONE, no special-flow index, an empty error
 * message, and for the trip summary, index 0 of 2 segments.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import app.flight.segment.DeepLinkType

interface FlowTargets {
    fun searchResultTarget(
        segmentIndex: Int,
        totalSegments: Int,
        specialFlowCompletedSegmentIndex: Int? = null,
        useDeepLinkType: DeepLinkType = DeepLinkType.NONE
    ): SegmentNavigationTarget?

    fun nextAfterFareSelected(
        segmentIndex: Int,
        totalSegments: Int,
        specialFlowCompletedSegmentIndex: Int? = null
    ): NextStep?

    fun melmeLioTarget(
        segmentIndex: Int,
        totalSegments: Int,
        focusCheckCalneDorData: Boolean = false,
        errorMessage: String = "",
        useDeepLinkType: DeepLinkType = DeepLinkType.NONE
    ): SegmentNavigationTarget?

    fun tripSummaryTarget(
        segmentIndex: Int = 0,
        totalSegments: Int = 2,
        useDeepLinkType: DeepLinkType = DeepLinkType.NONE
    ): SegmentNavigationTarget?
}
