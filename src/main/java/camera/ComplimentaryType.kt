package camera

/**
 * Event of a capture session that is configured and running: value is its controller, kept by the
 * camera session when a start is pending (FrameProcessor.handleEvent).
 */
class ComplimentaryType(val value: CameraTorch) : BookingHoldTitles
