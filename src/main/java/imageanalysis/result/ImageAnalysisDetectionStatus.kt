package imageanalysis.result

/**
 * The outcome of one image analysis check.
 */
enum class ImageAnalysisDetectionStatus {
    NotAvailable,
    NotDetected,
    Detected;
}
