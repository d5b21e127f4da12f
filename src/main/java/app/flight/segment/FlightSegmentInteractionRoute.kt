package app.flight.segment

/**
 * What every flight-search navigation route carries besides its segment: the error message to
 * show, the deep link that started the flow, the dialog to open and, in a special flow, the
 * segment already completed. Routes travel as Gson JSON in the navigation path.
 */
open class FlightSegmentInteractionRoute(
    errorMessage: String = "",
    useDeepLinkType: DeepLinkType = DeepLinkType.NONE,
    dialogType: DialogType = DialogType.NONE,
    specialFlowCompletedSegmentIndex: Int? = null,
) : SearchErrorState(errorMessage, useDeepLinkType, dialogType, specialFlowCompletedSegmentIndex)
