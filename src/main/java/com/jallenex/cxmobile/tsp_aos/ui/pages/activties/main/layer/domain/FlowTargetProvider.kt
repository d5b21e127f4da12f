/*
 * Builds navigation targets for a booking flow split into segments. Each target pairs a
 * BookingScreen route with a route argument carrying the segment index, the total segment count
 * and a DeepLinkType. nextAfterFareSelected calls searchResultTarget to advance one segment or
 * tripSummaryTarget to finish. Every target method here builds a non-null SegmentNavigationTarget
 * even though the return type is nullable.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import app.fare.model.BookingScreen
import app.flight.segment.DeepLinkType
import app.flight.segment.LastSegmentRoute
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute

class FlowTargetProvider : FlowTargets {
    /**
     * Index 0 gives BackStep.First; any other index, including negatives, gives BackStep.Other.
     */
    fun getSegmentState(segmentIndex: Int) =
        if (segmentIndex == 0) BackStep.First
        else BackStep.Other

    /**
     * Returns BackStep.Other whatever segmentIndex is.
     */
    fun getDefaultSegmentState(segmentIndex: Int) =
        BackStep.Other

    override fun searchResultTarget(
        segmentIndex: Int,
        totalSegments: Int,
        specialFlowCompletedSegmentIndex: Int?,
        useDeepLinkType: DeepLinkType
    ): SegmentNavigationTarget? = SegmentNavigationTarget(
        route = BookingScreen.SearchResult,
        argument = SearchSegmentRoute(
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            specialFlowCompletedSegmentIndex = specialFlowCompletedSegmentIndex,
            useDeepLinkType = useDeepLinkType
        )
    )

    override fun nextAfterFareSelected(
        segmentIndex: Int,
        totalSegments: Int,
        specialFlowCompletedSegmentIndex: Int?
    ): NextStep? {
        // Example with two segments: index 0 gives next 1, which is below 2, so the flow opens
        // segment 1's search result. Index 1 gives 2, which is not below 2, so the flow goes to
        // the trip summary.
        val nextSegmentIndex = segmentIndex + 1
        return if (nextSegmentIndex < totalSegments) {
            searchResultTarget(
                segmentIndex = nextSegmentIndex,
                totalSegments = totalSegments,
                specialFlowCompletedSegmentIndex = specialFlowCompletedSegmentIndex
            )?.let { NextStep.Navigate(it) }
        } else {
            // Uses the current index and the interface default DeepLinkType.NONE.
            // specialFlowCompletedSegmentIndex is not passed on here.
            tripSummaryTarget(segmentIndex, totalSegments)?.let { NextStep.Navigate(it) }
        }
    }

    override fun melmeLioTarget(
        segmentIndex: Int,
        totalSegments: Int,
        focusCheckCalneDorData: Boolean,
        errorMessage: String,
        useDeepLinkType: DeepLinkType
    ): SegmentNavigationTarget? = SegmentNavigationTarget(
        route = BookingScreen.MelmeLio,
        argument = SegmentErrorRoute(
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            focusCheckCalneDorData = focusCheckCalneDorData,
            errorMessage = errorMessage,
            useDeepLinkType = useDeepLinkType
        )
    )

    override fun tripSummaryTarget(
        segmentIndex: Int,
        totalSegments: Int,
        useDeepLinkType: DeepLinkType
    ): SegmentNavigationTarget? = SegmentNavigationTarget(
        route = BookingScreen.TripSummary,
        argument = LastSegmentRoute(
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            useDeepLinkType = useDeepLinkType
        )
    )
}
