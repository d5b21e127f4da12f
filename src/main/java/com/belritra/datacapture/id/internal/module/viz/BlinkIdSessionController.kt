package com.belritra.datacapture.id.internal.module.viz

import com.microblink.blinkid.core.BlinkIdSdk
import com.microblink.blinkid.core.session.BlinkIdProcessResult
import com.microblink.blinkid.core.session.BlinkIdScanningSession
import com.microblink.blinkid.core.session.BlinkIdSessionSettings
import com.microblink.blinkid.core.session.InputImageSource
import com.microblink.blinkid.core.session.ScanningMode
import com.microblink.blinkid.core.settings.CroppedImageSettings
import com.microblink.blinkid.core.settings.RecognitionModeFilter
import com.microblink.blinkid.core.settings.ScanningSettings
import com.microblink.core.image.InputImage
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import kotlinx.coroutines.runBlocking
import com.microblink.blinkid.core.result.classinfo.Country
import com.microblink.blinkid.core.result.classinfo.Type
import imageanalysis.result.ImageQualityStatus

internal class BlinkIdSessionController(
    private val blinkIdSdk: BlinkIdSdk,
    private var settings: NativeIdCaptureSettings
) {
    /**
     * Two sessions are kept:
     * - [cameraImageSession] that uses [InputImageSource.Video] with [CroppedImageSettings]
     * (to get the face and document images when requested)
     * - [croppedImageSession] that uses [InputImageSource.Photo] and combines results from
     * multiple input images.
     */
    private lateinit var cameraImageSession: BlinkIdScanningSession
    private lateinit var croppedImageSession: BlinkIdScanningSession

    // Image type that produced the last captured result; it selects the session for the next images.
    private var imageType: ImageSource = ImageSource.UNKNOWN

    enum class ImageSource {
        UNKNOWN, CAMERA, CROPPED
    }

    init {
        initSessions()
    }

    /**
     * Session setup.
     * It creates the BlinkId [BlinkIdScanningSession] separately for each of the input image source:
     * - [cameraImageSession]
     * - [croppedImageSession]
     */
    private fun initSessions() {
        // Session creation is awaited on the calling thread, so the constructor, reset and
        // updateSettings block until both sessions exist.
        runBlocking {
            // Settings which are shared for both sessions
            val settingsFilter = settings.blinkIdSettings.filter
            // A full scanner type scans automatically; any other type uses single scanning mode.
            val scanningMode = if (settings.scannerType.isFull) {
                ScanningMode.Automatic
            } else {
                ScanningMode.Single
            }
            val anonymizationMode =
                settings.anonymizationMode.blinkIdMode
            val scanUnsupportedBack = settings.blinkIdSettings.scanUnsupportedBack
            val skipImagesOccludedByHand = settings.blinkIdSettings.skipImagesOccludedByHand

            // Face and document images are returned only if the settings request them.
            val returnFaceImage = settings.getShouldPassImageTypeToResult(IdImageType.FACE)
            val returnDocument =
                settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)
            // Signature images are never requested.
            val returnSignature = false
            val croppedImageSettings = CroppedImageSettings(
                returnFaceImage = returnFaceImage,
                returnDocumentImage = returnDocument,
                returnSignatureImage = returnSignature
            )

            val recognitionModeFilter = RecognitionModeFilter(
                settingsFilter.enableMrzId,
                settingsFilter.enableMrzVisa,
                settingsFilter.enableMrzPassport,
                settingsFilter.enablePhotoId,
                settingsFilter.enableBarcodeId,
                settingsFilter.enableFullDocumentRecognition
            )

            val settingsScanning = ScanningSettings(
                anonymizationMode = anonymizationMode,
                combineResultsFromMultipleInputImages = false,
                croppedImageSettings = croppedImageSettings,
                recognitionModeFilter = recognitionModeFilter,
                skipImagesOccludedByHand = skipImagesOccludedByHand,
                scanUnsupportedBack = scanUnsupportedBack
            )

            val settingsCamera = BlinkIdSessionSettings(
                inputImageSource = InputImageSource.Video,
                scanningMode = scanningMode,
                scanningSettings = settingsScanning
            )

            // The cropped session shares every setting with the camera session except the input
            // source and combining results across images, so a settings change here reaches both.
            val settingsCropped = settingsCamera.copy(
                inputImageSource = InputImageSource.Photo,
                scanningSettings = settingsCamera.scanningSettings.copy(
                    combineResultsFromMultipleInputImages = true
                )
            )

            cameraImageSession = blinkIdSdk.createScanningSession(settingsCamera)
            croppedImageSession = blinkIdSdk.createScanningSession(settingsCropped)
        }
    }

    fun isArgentinaBarcodeFailure(blinkIdProcessResult: BlinkIdProcessResult): Boolean {
        val analysisResult = blinkIdProcessResult.inputImageAnalysisResult

        return analysisResult.documentClassInfo.country == Country.Argentina &&
            analysisResult.documentClassInfo.type == Type.Id &&
            (analysisResult.imageQualityStatus == ImageQualityStatus.BarcodeRecognitionFailed)
    }

    /**
     * Process the given [image] through the corresponding [BlinkIdScanningSession] based on the
     * [imageType].
     */
    fun scanImage(
        image: InputImage
    ): IdCaptureResult = runBlocking {
        when (imageType) {
            // The image type is not known until one session captures a side, so each image is
            // tried on both sessions until then; later images skip the detection.
            ImageSource.UNKNOWN -> {
                // First try the camera image session; a captured result fixes the image type
                // to CAMERA.
                val firstResult = processSession(cameraImageSession, image)
                if (firstResult is IdCaptureResult.CapturedResult) {
                    imageType = ImageSource.CAMERA
                    return@runBlocking firstResult
                }

                // Then try the cropped image session; a captured result fixes the image type
                // to CROPPED, otherwise the camera session's result is returned.
                val secondResult = processSession(croppedImageSession, image)
                if (secondResult is IdCaptureResult.CapturedResult) {
                    imageType = ImageSource.CROPPED
                    return@runBlocking secondResult
                }

                // When neither session captures, the camera session's result is returned, so a
                // localized result or capture issue from video processing is what the caller sees.
                firstResult
            }

            ImageSource.CAMERA -> processSession(cameraImageSession, image)
            ImageSource.CROPPED -> processSession(croppedImageSession, image)
        }
    }

    suspend fun processSession(
        session: BlinkIdScanningSession,
        inputImage: InputImage
    ): IdCaptureResult {
        return session.processImage(inputImage)
            .fold(onSuccess = { processResult ->
                val captureIssue = processResult.detectionIssue
                val hasCapturedSide = processResult.hasCapturedSide()

                when {
                    hasCapturedSide -> {
                        // The result is read from the session only after this image yielded a
                        // side; the mapper's result is asserted non-null because a captured side
                        // was reported.
                        val capturedResult = session.awaitScanResult()
                        val capturedId = capturedResult.toCapturedId(processResult)
                        val isDocumentScanned = processResult.isComplete

                        IdCaptureResult.CapturedResult(capturedId, isDocumentScanned, captureIssue)
                    }

                    processResult.hasLocation() -> {
                        val localizedResult = processResult.toLocalizedOnlyId()

                        IdCaptureResult.LocalizedResult(localizedResult, captureIssue)
                    }

                    // This branch is reached only when no side was captured and no location was
                    // found.
                    isArgentinaBarcodeFailure(processResult) -> {
                        // Argentinian ID whose barcode could not be read: the session is
                        // restarted and no result is reported.
                        session.restartSession()

                        IdCaptureResult.NoneResult(captureIssue)
                    }

                    else -> IdCaptureResult.NoneResult(captureIssue)
                }
            }, onFailure = {
                IdCaptureResult.ErrorResult(it.message ?: "")
            })
    }

    /**
     * Reset the sessions and the currently processed [imageType].
     */
    fun reset() {
        // Both sessions are created anew rather than reset, so any partially combined result in
        // the cropped session is dropped.
        cameraImageSession.close()
        croppedImageSession.close()
        initSessions()
        // Clearing the image type makes the next image probe both sessions again.
        imageType = ImageSource.UNKNOWN
    }

    fun updateSettings(newSettings: NativeIdCaptureSettings) {
        settings = newSettings
        // New settings take effect only through recreated sessions, because the sessions read
        // settings once when they are built.
        reset()
    }

}
