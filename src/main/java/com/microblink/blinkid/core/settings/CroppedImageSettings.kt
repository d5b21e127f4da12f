/*
 * Holds the options for cropped output images (resolution, extension factor and which of the
 * document, face and signature images to return) and lets them cross process boundaries as a
 * Parcelable. writeToParcel writes the five fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order to rebuild an equal instance. Any field added later must be
 * written and read at the same position in both methods.
 */
package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable

data class CroppedImageSettings(
    val dotsPerInch: UShort = 250u,
    val extensionFactor: Float = 0f,
    val returnDocumentImage: Boolean = false,
    val returnFaceImage: Boolean = false,
    val returnSignatureImage: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // The UShort is widened to Int for writing and narrowed back with toUShort on reading, so
        // every value from 0 to 65535 returns unchanged (for example, 250 is written as 250 and
        // read back as 250u).
        writeInt(dotsPerInch.toInt())
        writeFloat(extensionFactor)
        // Each Boolean is stored as 1 or 0. The reader treats any nonzero Int as true.
        writeInt(if (returnDocumentImage) 1 else 0)
        writeInt(if (returnFaceImage) 1 else 0)
        writeInt(if (returnSignatureImage) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CroppedImageSettings> {
            override fun createFromParcel(parcel: Parcel): CroppedImageSettings = with(parcel) {
                // The reads must follow the write order exactly: dpi, factor, then the document,
                // face and signature flags.
                val dotsPerInch = readInt().toUShort()
                val extensionFactor = readFloat()
                val returnDocumentImage = readInt() != 0
                val returnFaceImage = readInt() != 0
                val returnSignatureImage = readInt() != 0

                return CroppedImageSettings(
                    dotsPerInch,
                    extensionFactor,
                    returnDocumentImage,
                    returnFaceImage,
                    returnSignatureImage
                )
            }

            override fun newArray(size: Int): Array<out CroppedImageSettings?> = arrayOfNulls(size)
        }
    }
}
