/*
 * Packs the optional per-side results and images read from one native scanning session into an
 * immutable value. The companion's fromNativeSession asks the session handle for each of the eight
 * components one at a time. It turns every zero handle into null and passes every nonzero handle
 * to the matching result type's factory. It then hands all eight to the internal constructor. The
 * public properties and getters only return the stored fields.
 */
package com.microblink.blinkid.core.result

import com.microblink.blinkid.core.result.barcode.BarcodeResult
import com.microblink.blinkid.core.result.image.CroppedImageResult
import com.microblink.blinkid.core.result.image.DetailedCroppedImageResult
import com.microblink.blinkid.core.result.image.InputImageResult
import com.microblink.blinkid.core.result.mrz.MrzResult
import com.microblink.blinkid.core.result.viz.VizResult

/**
 * Collection of recognition results that can be obtained after single-side recognition has finalized.
 */
public data class SingleSideScanningResult internal constructor(
    private val viz: VizResult?,
    private val mrz: MrzResult?,
    private val barcode: BarcodeResult?,
    private val inputImage: InputImageResult?,
    private val barcodeInputImage: InputImageResult?,
    private val documentImage: CroppedImageResult?,
    private val faceImage: DetailedCroppedImageResult?,
    private val signatureImage: DetailedCroppedImageResult?
) {

    /**
     * Gets viz result for currently recognized side.
     */
    public val vizResult: VizResult?
        get() = viz

    /**
     * Gets MRZ result for currently recognized side.
     */
    public val mrzResult: MrzResult?
        get() = mrz

    /**
     * Gets barcode result for currently recognized side.
     */
    public val barcodeResult: BarcodeResult?
        get() = barcode

    /**
     * Gets input image.
     */
    public fun getInputImage(): InputImageResult? = inputImage

    /**
     * Gets barcode input image.
     */
    public fun getBarcodeInputImage(): InputImageResult? = barcodeInputImage

    /**
     * Gets document image.
     */
    public fun getDocumentImage(): CroppedImageResult? = documentImage

    /**
     * Gets face image.
     */
    public fun getFaceImage(): DetailedCroppedImageResult? = faceImage

    /**
     * Gets signature image.
     */
    public fun getSignatureImage(): DetailedCroppedImageResult? = signatureImage

    internal companion object {
        /**
         * Each component is fetched on its own, so a missing part leaves just that field null
         * while the others are still filled. For example, a session that yields only an MRZ gives
         * a non-null mrzResult and seven nulls. The session handle is only read during this call
         * and is not stored.
         */
        internal fun fromNativeSession(nativeSession: Long): SingleSideScanningResult {
            val nativeVizResult = nativeGetVizResult(nativeSession)
            // A zero handle is treated as an absent component; VIZ goes through
            // VizResult.fromNativeSession, while every other part goes through a fromNativePointer
            // factory.
            val vizResult = if (nativeVizResult == 0L) null else VizResult.fromNativeSession(
                nativeVizResult
            )

            val nativeMrzResult = nativeGetMrzResult(nativeSession)
            val mrzResult = if (nativeMrzResult == 0L) null else MrzResult.fromNativePointer(
                nativeMrzResult
            )

            val nativeBarcodeResult = nativeGetBarcodeResult(nativeSession)
            val barcodeResult =
                if (nativeBarcodeResult == 0L) null else BarcodeResult.fromNativePointer(
                    nativeBarcodeResult
                )

            // The input image and the barcode input image are separate handles wrapped by the same
            // InputImageResult factory, so each must stay paired with its own getter.
            val nativeInputImage = nativeGetInputImage(nativeSession)
            val inputImage =
                if (nativeInputImage == 0L) null else InputImageResult.fromNativePointer(
                    nativeInputImage
                )

            val nativeBarcodeInputImage = nativeGetBarcodeInputImage(nativeSession)
            val barcodeInputImage =
                if (nativeBarcodeInputImage == 0L) null else InputImageResult.fromNativePointer(
                    nativeBarcodeInputImage
                )

            val nativeDocumentImage = nativeGetDocumentImage(nativeSession)
            val documentImage =
                if (nativeDocumentImage == 0L) null else CroppedImageResult.fromNativePointer(
                    nativeDocumentImage
                )

            // Face and signature are wrapped as DetailedCroppedImageResult, but the document image
            // uses CroppedImageResult, matching each constructor parameter's type.
            val nativeFaceImage = nativeGetFaceImage(nativeSession)
            val faceImage =
                if (nativeFaceImage == 0L) null else DetailedCroppedImageResult.fromNativePointer(
                    nativeFaceImage
                )

            val nativeSignatureImage = nativeGetSignatureImage(nativeSession)
            val signatureImage =
                if (nativeSignatureImage == 0L) null else DetailedCroppedImageResult.fromNativePointer(
                    nativeSignatureImage
                )

            // Arguments are positional. inputImage and barcodeInputImage share a type, as do
            // faceImage and signatureImage, so reordering them would still compile but swap the
            // fields.
            return SingleSideScanningResult(
                vizResult,
                mrzResult,
                barcodeResult,
                inputImage,
                barcodeInputImage,
                documentImage,
                faceImage,
                signatureImage
            )
        }

        /**
         * Each getter receives the session handle, whatever the parameter is called, and returns a
         * component handle; fromNativeSession reads a return of 0 as absent.
         */
        private external fun nativeGetVizResult(nativePointer: Long): Long

        private external fun nativeGetMrzResult(nativePointer: Long): Long

        private external fun nativeGetBarcodeResult(nativePointer: Long): Long

        private external fun nativeGetInputImage(nativePointer: Long): Long

        private external fun nativeGetBarcodeInputImage(nativePointer: Long): Long

        private external fun nativeGetDocumentImage(nativePointer: Long): Long

        private external fun nativeGetFaceImage(nativePointer: Long): Long

        private external fun nativeGetSignatureImage(nativePointer: Long): Long
    }
}
