/*
 * Route to the final segment, which createLastSegmentRoute builds at index count minus one.
 */
package app.flight.segment

class LastSegmentRoute(
    val segmentIndex: Int = 0,
    private val totalSegments: Int = 2,
    useDeepLinkType: DeepLinkType = DeepLinkType.NONE,
) : FlightSegmentInteractionRoute(useDeepLinkType = useDeepLinkType)
