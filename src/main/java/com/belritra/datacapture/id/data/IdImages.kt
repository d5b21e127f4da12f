package com.belritra.datacapture.id.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belritra.datacapture.core.common.graphic.ImageBufferConverter
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.id.internal.module.data.NativeIdImages
import java.util.Objects

/**
 * Images of a captured document.
 */
class IdImages internal constructor(
    private val nativeImpl: NativeIdImages
) {

    /**
     * The face image, or null if not available.
     */
    val face: Bitmap? by lazy {
        // Each image is decoded once, on first access, and then cached; a decode failure from
        // BitmapFactory is cached as null too.
        nativeImpl.getFace()?.decodeBitmap()
    }

    /**
     * The cropped image of the front side, or null if not available.
     */
    val croppedDocumentFront: Bitmap? by lazy {
        nativeImpl.getCroppedDocument(IdSide.FRONT)?.decodeBitmap()
    }

    /**
     * The cropped image of the back side, or null if not available.
     */
    val croppedDocumentBack: Bitmap? by lazy {
        nativeImpl.getCroppedDocument(IdSide.BACK)?.decodeBitmap()
    }

    /**
     * The full frame of the front side, or null if not available.
     */
    val frontFrame: Bitmap? by lazy {
        // Full frames come from raw image planes rather than encoded bytes, so they go through
        // ImageBufferConverter instead of BitmapFactory.
        nativeImpl.getFrame(IdSide.FRONT)?.toBitmap()
    }

    /**
     * The full frame of the back side, or null if not available.
     */
    val backFrame: Bitmap? by lazy {
        nativeImpl.getFrame(IdSide.BACK)?.toBitmap()
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        // Uses an exact class match, so equality stays symmetric even if a subclass ever exists.
        other?.javaClass != IdImages::class.java -> false
        else -> {
            other as IdImages
            // Bitmap does not override equals, so two separately decoded images compare by
            // identity; this also forces all five lazy decodes.
            face == other.face
                    && croppedDocumentFront == other.croppedDocumentFront
                    && croppedDocumentBack == other.croppedDocumentBack
                    && frontFrame == other.frontFrame
                    && backFrame == other.backFrame
        }
    }

    /**
     * Must read the same five properties as equals; a null image contributes 0 through the
     * nullable hashCode extension.
     */
    override fun hashCode(): Int {
        var result = face.hashCode()
        result = 31 * result + croppedDocumentFront.hashCode()
        result = 31 * result + croppedDocumentBack.hashCode()
        result = 31 * result + frontFrame.hashCode()
        result = 31 * result + backFrame.hashCode()
        return result
    }

    /**
     * Mirrors frontFrame and shares its cached bitmap, so the converter is not run a second time.
     */
    private val frame: Bitmap? by lazy {
        frontFrame
    }

    private fun NativeFrameData.toBitmap(): Bitmap =
        ImageBufferConverter(
            imageBuffer.width,
            imageBuffer.height,
            Objects.requireNonNull(imageBuffer.planes)
        ).toBitmap()

    /**
     * BitmapFactory returns null for bytes it cannot decode, so a corrupt image reads as
     * unavailable rather than throwing.
     */
    private fun ByteArray.decodeBitmap(): Bitmap? =
        BitmapFactory.decodeByteArray(this, 0, size)

    companion object {

        @JvmSynthetic
        internal fun fromNative(nativeImpl: NativeIdImages) = IdImages(nativeImpl)
    }
}
