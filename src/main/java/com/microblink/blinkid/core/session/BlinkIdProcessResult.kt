/*
 * Turns an opaque native result handle into an immutable Kotlin value holding an image analysis
 * result and a result completeness summary. `fromNativePointer` asks the native side to fill
 * fixed-size IntArrays and to return variable-length IntArrays. Each integer is then mapped to an
 * enum constant by its position in that enum's `entries`, or read as a nonzero flag. The fill
 * calls take only the handle and do not depend on one another. Every value in this class is built
 * through this conversion, so the enum declaration order must match the native encoding.
 */
package com.microblink.blinkid.core.session

import com.microblink.blinkid.core.result.classinfo.DocumentClassInfo
import imageanalysis.result.DocumentField
import imageanalysis.result.DocumentImageColorStatus
import imageanalysis.result.DocumentOrientation
import imageanalysis.result.DocumentRotation
import imageanalysis.result.ImageAnalysisDetectionStatus
import imageanalysis.result.ImageExtractionFailure
import imageanalysis.result.ImageQualityStatus
import imageanalysis.result.ImageSide
import imageanalysis.result.InputImageAnalysisResult
import imageanalysis.result.ResultCompleteness
import imageanalysis.result.ResultCompletenessLevel
import imageanalysis.result.DocumentTypeStatus
import location.DocumentBounds
import location.Point2
import detection.DetectionStatus

/**
 * Pairs the per-frame image analysis with the completeness summary; both are fully built before
 * construction and no native handle is kept.
 */
data class BlinkIdProcessResult(
    val inputImageAnalysisResult: InputImageAnalysisResult,
    val resultCompleteness: ResultCompleteness
) {

    companion object {

        /**
         * Static convenience function used for native result handle unwrapping.
         */
        fun fromNativePointer(
            nativePointer: Long,
        ): BlinkIdProcessResult {
            // Slot 0 is the detection status ordinal and slots 1 to 8 are four x,y corner pairs,
            // so the size must stay at 9.
            val documentDetectionArray = IntArray(9)

            val hasDocumentDetectionResult = nativeGetDocumentDetectionResult(
                nativePointer,
                documentDetectionArray
            )

            // When the native call reports no detection, the array contents are never read: the
            // status becomes `Failed` and `detectedQuad` becomes null.
            val documentDetectionStatus = if (hasDocumentDetectionResult) {
                // The value is used as a position in `entries`, so 0 picks the first declared
                // constant; a value outside the list throws `IndexOutOfBoundsException`.
                DetectionStatus.entries[documentDetectionArray[0]]
            } else {
                DetectionStatus.Failed
            }

            // Each of the 14 slots holds one ordinal, read below at fixed indices 0 to 13; adding
            // a status needs a larger array and a matching native layout.
            val inputImageAnalysisResultEnums = IntArray(14)

            nativeGetInputImageAnalysisResultEnums(
                nativePointer,
                inputImageAnalysisResultEnums
            )

            // Slot 0 is the completeness level ordinal and slots 1 to 6 are retrieval flags.
            val resultCompletenessEnums = IntArray(7)
            nativeGetResultCompleteness(nativePointer, resultCompletenessEnums)

            val inputImageAnalysisResult = InputImageAnalysisResult(
                imageQualityStatus = ImageQualityStatus.entries[inputImageAnalysisResultEnums[0]],
                missingMandatoryFields = toDocumentFields(
                    nativeGetMissingMandatoryFields(
                        nativePointer
                    )
                ),
                extractedFields = toDocumentFields(nativeGetExtractedFields(nativePointer)),
                invalidCharacterFields = toDocumentFields(
                    nativeGetInvalidCharacterFields(
                        nativePointer
                    )
                ),
                extraPresentFields = toDocumentFields(
                    nativeGetExtraPresentFields(
                        nativePointer
                    )
                ),
                imageExtractionFailedFailures = toImageExtractionFailures(
                    nativeGetImageExtractionFailures(
                        nativePointer
                    )
                ),
                activeSide = ImageSide.entries[inputImageAnalysisResultEnums[1]],
                documentDetectionStatus = documentDetectionStatus,
                detectedQuad = if (hasDocumentDetectionResult) {
                    // Corners are read in pairs in the order top-left, bottom-left, bottom-right,
                    // top-right; for example, slots 1 to 8 holding 10,20,10,200,300,200,300,20
                    // give top-left (10,20) and top-right (300,20).
                    DocumentBounds(
                        topLeft = Point2(
                            documentDetectionArray[1],
                            documentDetectionArray[2]
                        ),
                        bottomLeft = Point2(
                            documentDetectionArray[3],
                            documentDetectionArray[4]
                        ),
                        bottomRight = Point2(
                            documentDetectionArray[5],
                            documentDetectionArray[6]
                        ),
                        topRight = Point2(
                            documentDetectionArray[7],
                            documentDetectionArray[8]
                        )
                    )
                } else {
                    null
                },
                documentClassInfo = DocumentClassInfo.fromNativePointer(
                    nativeGetDocumentClassInfoPointer(
                        nativePointer
                    )
                ),
                classSupportStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[2]],
                dataConsistencyStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[3]],
                imageColorStatus = DocumentImageColorStatus.entries[inputImageAnalysisResultEnums[4]],
                imageCopyDetectionStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[5]],
                imageFaceDetectionStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[6]],
                imageGlareDetectionStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[7]],
                imageMrzDetectionStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[8]],
                imageScreenDetectionStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[9]],
                imageDocumentTypeStatus = DocumentTypeStatus.entries[inputImageAnalysisResultEnums[10]],
                imageWrongDocumentSideStatus = ImageAnalysisDetectionStatus.entries[inputImageAnalysisResultEnums[11]],
                documentOrientation = DocumentOrientation.entries[inputImageAnalysisResultEnums[12]],
                documentRotation = DocumentRotation.entries[inputImageAnalysisResultEnums[13]]
            )

            // A flag counts as true for any nonzero value, so 1, 2 and -1 all mean the part was
            // retrieved.
            val resultCompleteness = ResultCompleteness(
                completenessLevel = ResultCompletenessLevel.entries[resultCompletenessEnums[0]],
                mrzDataRetrieved = resultCompletenessEnums[1] != 0,
                nonMrzDataRetrieved = resultCompletenessEnums[2] != 0,
                croppedFaceImageRetrieved = resultCompletenessEnums[3] != 0,
                signatureImageRetrieved = resultCompletenessEnums[4] != 0,
                firstDocumentImageRetrieved = resultCompletenessEnums[5] != 0,
                secondDocumentImageRetrieved = resultCompletenessEnums[6] != 0
            )

            return BlinkIdProcessResult(
                inputImageAnalysisResult = inputImageAnalysisResult,
                resultCompleteness = resultCompleteness
            )
        }

        /**
         * Maps each ordinal to a `DocumentField` and keeps order and duplicates, so [3, 0, 3]
         * gives entries 3, 0 and 3; an empty input gives an empty array.
         */
        fun toDocumentFields(docArray: IntArray): Array<DocumentField> {
            return docArray.map { enumArrayIndex ->
                DocumentField.entries[enumArrayIndex]
            }.toTypedArray()
        }

        /**
         * Uses the same ordinal mapping for `ImageExtractionFailure`; an unknown ordinal throws
         * instead of being skipped.
         */
        fun toImageExtractionFailures(imageExtractionFailuresArray: IntArray): Array<ImageExtractionFailure> {
            return imageExtractionFailuresArray.map { enumArrayIndex ->
                ImageExtractionFailure.entries[enumArrayIndex]
            }.toTypedArray()
        }

        /**
         * Writes into the caller's 9-slot array and returns whether a detection exists; the slots
         * are meaningful only when it returns true.
         */
        private external fun nativeGetDocumentDetectionResult(
            nativePointer: Long,
            documentDetectionArray: IntArray
        ): Boolean

        /**
         * Fills the caller's 14-slot array in place and returns nothing.
         */
        private external fun nativeGetInputImageAnalysisResultEnums(
            nativePointer: Long,
            inputImageAnalysisResultEnums: IntArray
        )

        /**
         * Returns a separate native handle, which is passed straight to
         * `DocumentClassInfo.fromNativePointer`.
         */
        private external fun nativeGetDocumentClassInfoPointer(nativePointer: Long): Long

        /**
         * Each of these getters returns a new array of ordinals whose length depends on the
         * result, unlike the fixed-size fill calls.
         */
        private external fun nativeGetMissingMandatoryFields(nativePointer: Long): IntArray
        private external fun nativeGetExtractedFields(nativePointer: Long): IntArray
        private external fun nativeGetInvalidCharacterFields(nativePointer: Long): IntArray
        private external fun nativeGetExtraPresentFields(nativePointer: Long): IntArray
        private external fun nativeGetImageExtractionFailures(nativePointer: Long): IntArray

        /**
         * Fills the caller's 7-slot array in place.
         */
        private external fun nativeGetResultCompleteness(
            nativePointer: Long,
            encodedScanningResultCompleteness: IntArray
        )
    }
}
