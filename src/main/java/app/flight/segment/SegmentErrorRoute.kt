/*
 * Route for a segment error; errorMessage and the deep-link mode go to the base route as its first
 * two positional arguments.
 */
package app.flight.segment

class SegmentErrorRoute(
    val segmentIndex: Int = 0,
    val totalSegments: Int = 2,
    val focusCheckCalneDorData: Boolean = false,
    errorMessage: String = "",
    useDeepLinkType: DeepLinkType = DeepLinkType.NONE,
) : FlightSegmentInteractionRoute(errorMessage, useDeepLinkType)
