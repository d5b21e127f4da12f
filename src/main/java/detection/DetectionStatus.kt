package detection

/**
 * The outcome of document detection in a frame.
 */
enum class DetectionStatus {
    Failed,
    CameraTooFar,
    CameraTooClose,
    DocumentTooCloseToCameraEdge,
    DocumentPartiallyVisible;
}
