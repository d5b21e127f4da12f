package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable
import anonymization.AnonymizationMode
import scanning.EInvoiceEvent

/**
 * Settings used for scanning documents.
 *
 * @property blurDetectionLevel The level of sensitivity for detecting blur in the captured image.
 * @property skipImagesWithBlur Whether to skip captured image if too much blur is detected
 *   on it. Note that `blurDetectionLevel` property is used to control how much blur
 *   will in fact be necessary to consider image as invalid.
 * @property glareDetectionLevel The level of sensitivity for detecting glare in the captured image.
 * @property skipImagesWithGlare Whether to skip captured image if too much glare is detected
 *   on it. Note that `glareDetectionLevel` property is used to control how much glare
 *   will in fact be necessary to consider image as invalid.
 * @property tiltDetectionLevel The level of sensitivity for detecting tilt in the captured image.
 * @property skipImagesWithInadequateLightingConditions Whether to skip captured image if inadequate lighting conditions are detected
 *   on it.
 * @property skipImagesOccludedByHand Whether to skip captured image if hand occlusion is detected
 *   on it.
 * @property combineResultsFromMultipleInputImages Whether to combine scanning results from multiple input images.
 * @property enableBarcodeScanOnly Whether to enable the barcode scan only mode.
 * @property customDocumentRules Rules which are applied to custom document classes.
 * @property anonymizationMode Anonymization mode that is applied to scanning results.
 * @property customDocumentAnonymizationSettings Anonymization settings that are applied to custom document classes.
 * @property returnInputImages Whether to return input image(s).
 * @property scanCroppedDocumentImage Whether to scan cropped document image of unsupported documents.
 * @property recognitionModeFilter The set of enabled credential types to query for
 *   during recognition.
 * @property enableCharacterValidation Whether the string based data fields of the processed credentials will be validated against
 *   the according character set.
 * @property inputImageMargin Margin around the card during card segmentation. **Note**: this number is between
 *   0 and 1 and is represented in percent, so, 0.1f=10%.
 * @property scanUnsupportedBack Whether to scan unsupported back sides of documents.
 * @property allowUncertainFrontSideScan Allow scanning side of documents that are certainly not front (e.g. some barcode only side)
 *   even in case the front side wasn't fully correct scanned (mismatch in MRTD checksum, invalid data etc.)
 * @property maxAllowedMismatchesPerField Maximum amount of checksum mismatches per single field
 *   before discarding it. By default, there will be no checksum mismatches allowed.
 * @property scanPassportDataPageOnly Whether to scan passport's visual inspection zone.
 * @property croppedImageSettings Settings for cropped image scanning.
 */
data class ScanningSettings(
    val blurDetectionLevel: EInvoiceEvent = EInvoiceEvent.Mid,
    val skipImagesWithBlur: Boolean = true,
    val glareDetectionLevel: EInvoiceEvent = EInvoiceEvent.Mid,
    val skipImagesWithGlare: Boolean = true,
    val tiltDetectionLevel: EInvoiceEvent = EInvoiceEvent.Off,
    val skipImagesWithInadequateLightingConditions: Boolean = true,
    val skipImagesOccludedByHand: Boolean = true,
    val combineResultsFromMultipleInputImages: Boolean = true,
    val enableBarcodeScanOnly: Boolean = false,
    val customDocumentRules: List<DocumentRules> = listOf(),
    val anonymizationMode: AnonymizationMode = AnonymizationMode.FullResult,
    val customDocumentAnonymizationSettings: List<DocumentAnonymizationSettings> = listOf(),
    val returnInputImages: Boolean = false,
    val scanCroppedDocumentImage: Boolean = false,
    val recognitionModeFilter: RecognitionModeFilter = RecognitionModeFilter(),
    val enableCharacterValidation: Boolean = true,
    val inputImageMargin: Float = 0.02f,
    val scanUnsupportedBack: Boolean = false,
    val allowUncertainFrontSideScan: Boolean = false,
    val maxAllowedMismatchesPerField: UInt = 0u,
    val scanPassportDataPageOnly: Boolean = true,
    val croppedImageSettings: CroppedImageSettings = CroppedImageSettings()
) : Parcelable {

    /**
     * This always returns 0, since none of the fields written to the parcel are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This replaces the equality the data class would generate. If a constructor property is
     * added, it must be added here, in hashCode and in toString, or it will be silently ignored by
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanningSettings) return false

        if (blurDetectionLevel != other.blurDetectionLevel) return false
        if (skipImagesWithBlur != other.skipImagesWithBlur) return false
        if (glareDetectionLevel != other.glareDetectionLevel) return false
        if (skipImagesWithGlare != other.skipImagesWithGlare) return false
        if (tiltDetectionLevel != other.tiltDetectionLevel) return false
        if (skipImagesWithInadequateLightingConditions != other.skipImagesWithInadequateLightingConditions) return false
        if (skipImagesOccludedByHand != other.skipImagesOccludedByHand) return false
        if (combineResultsFromMultipleInputImages != other.combineResultsFromMultipleInputImages) return false
        if (enableBarcodeScanOnly != other.enableBarcodeScanOnly) return false
        if (customDocumentRules != other.customDocumentRules) return false
        if (anonymizationMode != other.anonymizationMode) return false
        if (customDocumentAnonymizationSettings != other.customDocumentAnonymizationSettings) return false
        if (returnInputImages != other.returnInputImages) return false
        if (scanCroppedDocumentImage != other.scanCroppedDocumentImage) return false
        if (recognitionModeFilter != other.recognitionModeFilter) return false
        if (enableCharacterValidation != other.enableCharacterValidation) return false
        // The Float is compared with compareTo rather than ==. As a result, NaN equals NaN, and
        // 0.0f and -0.0f are not equal. This matches Float.hashCode, so equal objects still
        // produce equal hashes.
        if (inputImageMargin.compareTo(other.inputImageMargin) != 0) return false
        if (scanUnsupportedBack != other.scanUnsupportedBack) return false
        if (allowUncertainFrontSideScan != other.allowUncertainFrontSideScan) return false
        if (maxAllowedMismatchesPerField != other.maxAllowedMismatchesPerField) return false
        if (scanPassportDataPageOnly != other.scanPassportDataPageOnly) return false
        if (croppedImageSettings != other.croppedImageSettings) return false

        return true
    }

    /**
     * This combines the fields in the same order as equals, using 31 * result + field. Any field
     * compared in equals must also appear here so that equal settings always hash the same.
     */
    override fun hashCode(): Int {
        var result = blurDetectionLevel.hashCode()
        result = 31 * result + skipImagesWithBlur.hashCode()
        result = 31 * result + glareDetectionLevel.hashCode()
        result = 31 * result + skipImagesWithGlare.hashCode()
        result = 31 * result + tiltDetectionLevel.hashCode()
        result = 31 * result + skipImagesWithInadequateLightingConditions.hashCode()
        result = 31 * result + skipImagesOccludedByHand.hashCode()
        result = 31 * result + combineResultsFromMultipleInputImages.hashCode()
        result = 31 * result + enableBarcodeScanOnly.hashCode()
        result = 31 * result + customDocumentRules.hashCode()
        result = 31 * result + anonymizationMode.hashCode()
        result = 31 * result + customDocumentAnonymizationSettings.hashCode()
        result = 31 * result + returnInputImages.hashCode()
        result = 31 * result + scanCroppedDocumentImage.hashCode()
        result = 31 * result + recognitionModeFilter.hashCode()
        result = 31 * result + enableCharacterValidation.hashCode()
        result = 31 * result + inputImageMargin.hashCode()
        result = 31 * result + scanUnsupportedBack.hashCode()
        result = 31 * result + allowUncertainFrontSideScan.hashCode()
        result = 31 * result + maxAllowedMismatchesPerField.hashCode()
        result = 31 * result + scanPassportDataPageOnly.hashCode()
        result = 31 * result + croppedImageSettings.hashCode()

        return result
    }

    override fun toString(): String {
        return "ScanningSettings(" +
                "blurDetectionLevel=${blurDetectionLevel}, " +
                "skipImagesWithBlur=${skipImagesWithBlur}, " +
                "glareDetectionLevel=${glareDetectionLevel}, " +
                "skipImagesWithGlare=${skipImagesWithGlare}, " +
                "tiltDetectionLevel=${tiltDetectionLevel}, " +
                "skipImagesWithInadequateLightingConditions=${skipImagesWithInadequateLightingConditions}, " +
                "skipImagesOccludedByHand=${skipImagesOccludedByHand}, " +
                "combineResultsFromMultipleInputImages=${combineResultsFromMultipleInputImages}, " +
                "enableBarcodeScanOnly=${enableBarcodeScanOnly}, " +
                "customDocumentRules=${customDocumentRules}, " +
                "anonymizationMode=${anonymizationMode}, " +
                "customDocumentAnonymizationSettings=${customDocumentAnonymizationSettings}, " +
                "returnInputImages=${returnInputImages}, " +
                "scanCroppedDocumentImage=${scanCroppedDocumentImage}, " +
                "recognitionModeFilter=${recognitionModeFilter}, " +
                "enableCharacterValidation=${enableCharacterValidation}, " +
                "inputImageMargin=${inputImageMargin}, " +
                "scanUnsupportedBack=${scanUnsupportedBack}, " +
                "allowUncertainFrontSideScan=${allowUncertainFrontSideScan}, " +
                "maxAllowedMismatchesPerField=${maxAllowedMismatchesPerField}, " +
                "scanPassportDataPageOnly=${scanPassportDataPageOnly}, " +
                "croppedImageSettings=${croppedImageSettings}" +
                ")"
    }

    /**
     * Every value is written in a fixed order, and createFromParcel reads them back in that same
     * order. Adding, removing or reordering a field here needs the same change in
     * ScanningSettingsCreator, or every later value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Enums are stored by name, not by ordinal, so reordering the constants does not
            // change what gets read back. Renaming a constant does.
            writeString(blurDetectionLevel.name)
            // Booleans are written as 1 or 0. The reader treats any non-zero value as true.
            writeInt(skipImagesWithBlur.let { if (it) 1 else 0 })
            writeString(glareDetectionLevel.name)
            writeInt(skipImagesWithGlare.let { if (it) 1 else 0 })
            writeString(tiltDetectionLevel.name)
            writeInt(skipImagesWithInadequateLightingConditions.let { if (it) 1 else 0 })
            writeInt(skipImagesOccludedByHand.let { if (it) 1 else 0 })
            writeInt(combineResultsFromMultipleInputImages.let { if (it) 1 else 0 })
            writeInt(enableBarcodeScanOnly.let { if (it) 1 else 0 })
            // Each list is written as its size followed by that many elements. The reader builds
            // List(readInt()) from this count, so an empty list is written as a single 0 with no
            // elements after it.
            writeInt(customDocumentRules.size)
            customDocumentRules.forEach { it.writeToParcel(this, flags) }
            writeString(anonymizationMode.name)
            writeInt(customDocumentAnonymizationSettings.size)
            customDocumentAnonymizationSettings.forEach { it.writeToParcel(this, flags) }
            writeInt(returnInputImages.let { if (it) 1 else 0 })
            writeInt(scanCroppedDocumentImage.let { if (it) 1 else 0 })
            // Nested settings objects are written inline without any length prefix. Their own
            // writeToParcel and CREATOR.createFromParcel must use the same layout, or the fields
            // after them will be misread.
            recognitionModeFilter.writeToParcel(this, flags)
            writeInt(enableCharacterValidation.let { if (it) 1 else 0 })
            // This value is stored as given, and nothing here checks that it lies within 0 to 1.
            // An out-of-range margin therefore survives parcelling unchanged.
            writeFloat(inputImageMargin)
            writeInt(scanUnsupportedBack.let { if (it) 1 else 0 })
            writeInt(allowUncertainFrontSideScan.let { if (it) 1 else 0 })
            // The UInt is stored as a raw Int. Values above Int.MAX_VALUE are written as negative
            // numbers, and readInt().toUInt() turns them back into the same unsigned value. For
            // example, 4294967295u is written as -1 and read back as 4294967295u.
            writeInt(maxAllowedMismatchesPerField.toInt())
            writeInt(scanPassportDataPageOnly.let { if (it) 1 else 0 })
            croppedImageSettings.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanningSettings> = ScanningSettingsCreator()
    }

    class ScanningSettingsCreator : Parcelable.Creator<ScanningSettings> {
        /**
         * Enums are read back by name through valueOf. A name the receiving side does not know
         * throws IllegalArgumentException, so renaming an enum constant breaks parcels written
         * before the rename. A null string fails at the !! instead.
         */
        override fun createFromParcel(parcel: Parcel): ScanningSettings {
            return with(parcel) {
                ScanningSettings(
                    blurDetectionLevel = EInvoiceEvent.valueOf(readString()!!),
                    skipImagesWithBlur = readInt() != 0,
                    glareDetectionLevel = EInvoiceEvent.valueOf(readString()!!),
                    skipImagesWithGlare = readInt() != 0,
                    tiltDetectionLevel = EInvoiceEvent.valueOf(readString()!!),
                    skipImagesWithInadequateLightingConditions = readInt() != 0,
                    skipImagesOccludedByHand = readInt() != 0,
                    combineResultsFromMultipleInputImages = readInt() != 0,
                    enableBarcodeScanOnly = readInt() != 0,
                    customDocumentRules = List(readInt()) {
                        // Each element reads its own fields from the shared parcel, so it picks up
                        // exactly where the element before it stopped.
                        DocumentRules.CREATOR.createFromParcel(this)
                    },
                    anonymizationMode = AnonymizationMode.valueOf(readString()!!),
                    customDocumentAnonymizationSettings = List(readInt()) {
                        DocumentAnonymizationSettings.CREATOR.createFromParcel(this)
                    },
                    returnInputImages = readInt() != 0,
                    scanCroppedDocumentImage = readInt() != 0,
                    recognitionModeFilter = RecognitionModeFilter.CREATOR.createFromParcel(this),
                    enableCharacterValidation = readInt() != 0,
                    inputImageMargin = readFloat(),
                    scanUnsupportedBack = readInt() != 0,
                    allowUncertainFrontSideScan = readInt() != 0,
                    maxAllowedMismatchesPerField = readInt().toUInt(),
                    scanPassportDataPageOnly = readInt() != 0,
                    croppedImageSettings = CroppedImageSettings.CREATOR.createFromParcel(this),
                )
            }
        }

        /**
         * The returned array is filled with nulls. Callers fill it in as entries are read.
         */
        override fun newArray(size: Int): Array<ScanningSettings?> {
            return arrayOfNulls(size)
        }
    }
}
