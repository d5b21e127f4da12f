package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * Which recognition modes a scan may use; all are on by default. The six flags go to the native
 * side in declaration order and are parcelled in the same order.
 */
data class RecognitionModeFilter(
    val enableMrzId: Boolean = true,
    val enableMrzVisa: Boolean = true,
    val enableMrzPassport: Boolean = true,
    val enablePhotoId: Boolean = true,
    val enableBarcodeId: Boolean = true,
    val enableFullDocumentRecognition: Boolean = true,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        writeInt(if (enableMrzId) 1 else 0)
        writeInt(if (enableMrzVisa) 1 else 0)
        writeInt(if (enableMrzPassport) 1 else 0)
        writeInt(if (enablePhotoId) 1 else 0)
        writeInt(if (enableBarcodeId) 1 else 0)
        writeInt(if (enableFullDocumentRecognition) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecognitionModeFilter> {
            override fun createFromParcel(parcel: Parcel): RecognitionModeFilter = with(parcel) {
                return RecognitionModeFilter(
                    enableMrzId = readInt() != 0,
                    enableMrzVisa = readInt() != 0,
                    enableMrzPassport = readInt() != 0,
                    enablePhotoId = readInt() != 0,
                    enableBarcodeId = readInt() != 0,
                    enableFullDocumentRecognition = readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<out RecognitionModeFilter?> = arrayOfNulls(size)
        }
    }
}
