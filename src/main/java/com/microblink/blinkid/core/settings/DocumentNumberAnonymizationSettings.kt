/*
 * Holds how many leading and trailing digits of a document number stay visible, and parcels them
 * as two single bytes. writeToParcel writes the prefix count before the suffix count, and
 * createFromParcel reads them back in that order.
 */
package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable

data class DocumentNumberAnonymizationSettings(
    val prefixDigitsVisible: UByte,
    val suffixDigitsVisible: UByte
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // toByte keeps the bit pattern, so UByte values above 127 pass through as negative bytes.
        // For example, 200u is written as -56, and toUByte restores 200u.
        writeByte(prefixDigitsVisible.toByte())
        writeByte(suffixDigitsVisible.toByte())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentNumberAnonymizationSettings> {
            override fun createFromParcel(
                parcel: Parcel
            ): DocumentNumberAnonymizationSettings = with(parcel) {
                // Kotlin evaluates arguments left to right, so the first byte read becomes the
                // prefix count and the second the suffix count.
                return DocumentNumberAnonymizationSettings(
                    readByte().toUByte(),
                    readByte().toUByte()
                )
            }

            override fun newArray(size: Int): Array<DocumentNumberAnonymizationSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
