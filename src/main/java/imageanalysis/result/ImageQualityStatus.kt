package imageanalysis.result

/**
 * The quality of the input image.
 */
enum class ImageQualityStatus {
    DetectionFailed,
    ScanningWrongSide,
    BarcodeRecognitionFailed;
}
