/*
 * Holds the outcome of analysing one input image as a single serializable record: image quality,
 * field lists grouped by state, image extraction failures, the active side, document detection and
 * class details, per-check statuses, orientation and rotation. It only stores values, so instances
 * come either from a caller's constructor call or from decoding with kotlinx.serialization.
 */
package imageanalysis.result

import com.microblink.blinkid.core.result.classinfo.DocumentClassInfo
import location.DocumentBounds
import detection.DetectionStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the encoded type name stable even if the class is renamed or moved.
 * realIdDetectionStatus is the only property with a default, so input without that key still
 * decodes and gets NotAvailable. detectedQuad, though nullable, has no default.
 */
@Serializable
@SerialName("com.microblink.blinkid.core.result.InputImageAnalysisResult")
data class InputImageAnalysisResult(
    val imageQualityStatus: ImageQualityStatus,
    val missingMandatoryFields: Array<DocumentField>,
    val extractedFields: Array<DocumentField>,
    val invalidCharacterFields: Array<DocumentField>,
    val extraPresentFields: Array<DocumentField>,
    val imageExtractionFailedFailures: Array<ImageExtractionFailure>,
    val activeSide: ImageSide,
    val documentDetectionStatus: DetectionStatus,
    val detectedQuad: DocumentBounds?,
    val documentClassInfo: DocumentClassInfo,
    val classSupportStatus: ImageAnalysisDetectionStatus,
    val dataConsistencyStatus: ImageAnalysisDetectionStatus,
    val imageColorStatus: DocumentImageColorStatus,
    val imageCopyDetectionStatus: ImageAnalysisDetectionStatus,
    val imageFaceDetectionStatus: ImageAnalysisDetectionStatus,
    val imageGlareDetectionStatus: ImageAnalysisDetectionStatus,
    val imageMrzDetectionStatus: ImageAnalysisDetectionStatus,
    val imageScreenDetectionStatus: ImageAnalysisDetectionStatus,
    val imageDocumentTypeStatus: DocumentTypeStatus,
    val imageWrongDocumentSideStatus: ImageAnalysisDetectionStatus,
    val documentOrientation: DocumentOrientation,
    val documentRotation: DocumentRotation,
    val realIdDetectionStatus: ImageAnalysisDetectionStatus = ImageAnalysisDetectionStatus.NotAvailable
)
