package com.microblink.core.image

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.util.Size
import app.resources.NativeLibraryLoader
import app.security.ThrowHelper
import errors.ErrorReporter
import java.nio.ByteBuffer

/**
 * Defines the input image that will be processed by the Scanning SDK.
 */
interface InputImage : AutoCloseable {

    val nativeContext: Long

    /**
     * Only YUV_420_888 frames are expected; another format is reported, yet native init still runs
     * with planes 0, 1 and 2.
     */
    class Camera2Image internal constructor(
        private val image: Image,
        val imageRotation: ImageRotation,
        val cropRect: Rect,
        private val size: Size = Size(image.width, image.height)
    ) : Camera2Like() {
        init {
            NativeLibraryLoader.checkLoaded()
            if (image.format != ImageFormat.YUV_420_888) {
                ErrorReporter.report("Only YUV_420_888 media format is supported")
            }

            // The crop rect is passed as fractions of the frame, e.g. Rect(160, 120, 480, 360) on
            // 640x480 gives x=0.25, y=0.25, w=0.5, h=0.5.
            nativeContext = nativeInit(
                // width of the YUV image
                image.width,
                // height of the YUV image
                image.height,
                // orientation of the image
                imageRotation.toOrientation().ordinal,
                // XCoord of region of interest on image
                cropRect.left.toFloat().div(image.width),
                // YCoord of region of interest on image
                cropRect.top.toFloat().div(image.height),
                // Width of the region of interest
                (cropRect.right.toFloat() - cropRect.left).div(image.width),
                // Height of the region of interest
                (cropRect.bottom.toFloat() - cropRect.top).div(image.height),
                // Y buffer
                image.planes[0].buffer,
                // Y row stride
                image.planes[0].rowStride,
                // Y pixel stride
                image.planes[0].pixelStride,
                // U buffer
                image.planes[1].buffer,
                // U row stride
                image.planes[1].rowStride,
                // U pixel stride
                image.planes[1].pixelStride,
                // V buffer
                image.planes[2].buffer,
                // V row stride
                image.planes[2].rowStride,
                // V pixel stride
                image.planes[2].pixelStride
            )
        }
    }

    /**
     * Wraps an ARGB_8888 bitmap; another config fails before any native context is created.
     */
    class Bitmap internal constructor(
        private val bitmap: android.graphics.Bitmap,
        val imageRotation: ImageRotation,
        val cropRect: Rect,
        private val size: Size = Size(bitmap.width, bitmap.height)
    ) : InputImage {

        override var nativeContext = 0L
            private set

        init {
            NativeLibraryLoader.checkLoaded()
            if (bitmap.config != android.graphics.Bitmap.Config.ARGB_8888) {
                ThrowHelper.fail("Bitmap must be in ARGB_8888 config!")
            }

            // Same fractional region as the camera path: left/width, top/height, then extent over
            // width and height.
            nativeContext = nativeInit(
                // bitmap
                bitmap,
                // orientation of the image
                imageRotation.toOrientation().ordinal,
                // XCoord of region of interest on image
                cropRect.left.toFloat().div(bitmap.width),
                // YCoord of region of interest on image
                cropRect.top.toFloat().div(bitmap.height),
                // Width of the region of interest
                (cropRect.right.toFloat() - cropRect.left).div(bitmap.width),
                // Height of the region of interest
                (cropRect.bottom.toFloat() - cropRect.top).div(bitmap.height)
            )
        }

        /**
         * Zeroing the context after terminate makes repeated close() and the later finalize()
         * no-ops.
         */
        override fun close() {

            // this check is here to allow multiple invocation of close()
            if (nativeContext != 0L) {
                nativeTerminate(nativeContext)
                nativeContext = 0L
            }
        }

        /**
         * Releases the native context if close() was never called.
         */
        protected fun finalize() {
            close()
        }

        private external fun nativeInit(
            bitmap: android.graphics.Bitmap,
            orientationCode: Int,
            roiX: Float,
            roiY: Float,
            roiW: Float,
            roiH: Float
        ): Long


        private external fun nativeTerminate(nativeImage: Long)
    }

    /**
     * Base for camera-style images: it holds the native context and its release, and subclasses
     * set nativeContext in their own init.
     */
    sealed class Camera2Like : InputImage {
        init {
            NativeLibraryLoader.checkLoaded()
        }

        /**
         * Zero means no live native context, either not yet created or already released.
         */
        override var nativeContext = 0L
            protected set

        /**
         * The zero check lets close() run more than once without terminating the context twice.
         */
        override fun close() {

            // this check is here to allow multiple invocation of close()
            if (nativeContext != 0L) {
                nativeTerminate(nativeContext)
                nativeContext = 0L
            }
        }

        protected fun finalize() {
            close()
        }

        private external fun nativeTerminate(ctx: Long)

        external fun nativeInit(
            width: Int,
            height: Int,
            imageOrientation: Int,
            roiX: Float,
            roiY: Float,
            roiWidth: Float,
            roiHeight: Float,
            yBuffer: ByteBuffer,
            yBufferRowStride: Int,
            yBufferPixelStride: Int,
            uBuffer: ByteBuffer,
            uBufferRowStride: Int,
            uBufferPixelStride: Int,
            vBuffer: ByteBuffer,
            vBufferRowStride: Int,
            vBufferPixelStride: Int
        ): Long
    }

    companion object {
        /**
         * By default the whole frame is the region of interest and no rotation is applied.
         */
        fun fromImage(
            image: Image,
            imageRotation: ImageRotation = ImageRotation.Rotation0,
            cropRect: Rect = Rect(0, 0, image.width, image.height)
        ): InputImage {
            return Camera2Image(image, imageRotation, cropRect)
        }

        /**
         * By default the whole bitmap is the region of interest and no rotation is applied.
         */
        fun fromBitmap(
            bitmap: android.graphics.Bitmap,
            imageRotation: ImageRotation = ImageRotation.Rotation0,
            cropRect: Rect = Rect(0, 0, bitmap.width, bitmap.height),
        ): InputImage {
            return Bitmap(bitmap, imageRotation, cropRect)
        }
    }
}
