/*
 * Route to one segment's search step; it holds the segment's position and passes the deep-link
 * mode, dialog and completed special-flow index up to the base route.
 */
package app.flight.segment

class SearchSegmentRoute(
    val segmentIndex: Int = 0,
    val totalSegments: Int = 2,
    specialFlowCompletedSegmentIndex: Int? = null,
    useDeepLinkType: DeepLinkType = DeepLinkType.NONE,
    dialogType: DialogType = DialogType.NONE,
) : FlightSegmentInteractionRoute(
    useDeepLinkType = useDeepLinkType,
    dialogType = dialogType,
    specialFlowCompletedSegmentIndex = specialFlowCompletedSegmentIndex,
) {

    /**
     * With a DESTINATION deep link the route counts as first at any index, and NOT_DESTINATION
     * never does; only without a deep link does index 0 decide.
     */
    val isFirstSegment: Boolean
        get() = when (useDeepLinkType) {
            DeepLinkType.NONE -> segmentIndex == 0
            DeepLinkType.DESTINATION -> true
            else -> false
        }
}
