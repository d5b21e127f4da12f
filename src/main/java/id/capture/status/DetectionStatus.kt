/*
 * Detection outcomes: failure, success, or a camera or document placement problem.
 */
package id.capture.status

enum class DetectionStatus {
    Failed,
    Success,
    CameraTooFar,
    CameraTooClose,
    CameraAngleTooSteep,
    DocumentTooCloseToCameraEdge,
    DocumentPartiallyVisible
}
