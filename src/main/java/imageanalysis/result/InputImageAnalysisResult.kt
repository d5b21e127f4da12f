package imageanalysis.result

import com.microblink.blinkid.core.result.classinfo.DocumentClassInfo
import location.DocumentBounds
import session.DetectionStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.microblink.blinkid.core.result.InputImageAnalysisResult")
data class InputImageAnalysisResult(
    val processingStatus: ProcessingStatus,
    val missingMandatoryFields: Array<FieldType>,
    val extractedFields: Array<FieldType>,
    val invalidCharacterFields: Array<FieldType>,
    val extraPresentFields: Array<FieldType>,
    val imageExtractionFailures: Array<ImageExtractionType>,
    val scanningSide: ScanningSide,
    val documentDetectionStatus: DetectionStatus,
    val documentLocation: DocumentBounds?,
    val documentClassInfo: DocumentClassInfo,
    val blurDetectionStatus: ImageAnalysisDetectionStatus,
    val glareDetectionStatus: ImageAnalysisDetectionStatus,
    val documentColorStatus: DocumentImageColorStatus,
    val documentMoireStatus: ImageAnalysisDetectionStatus,
    val faceDetectionStatus: ImageAnalysisDetectionStatus,
    val mrzDetectionStatus: ImageAnalysisDetectionStatus,
    val barcodeDetectionStatus: ImageAnalysisDetectionStatus,
    val realIDDetectionStatus: ImageAnalysisDetectionStatus,
    val documentLightingStatus: ImageAnalysisLightingStatus,
    val documentHandOcclusionStatus: ImageAnalysisDetectionStatus,
    val documentOrientation: DocumentOrientation,
    val documentRotation: DocumentRotation
)
