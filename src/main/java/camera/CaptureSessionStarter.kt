/*
 * Opens a camera2 capture session with two outputs: a preview Surface backed by a SurfaceTexture,
 * and an ImageReader whose frames go to an ImageAvailableListener. chooseSurface picks a size from
 * the device's list and sizes the texture buffer. createSession then builds the reader, the state
 * callback and the session parameters. Any camera-access, argument or state error during setup
 * closes the reader if it exists and sends DefaultOptions.INSTANCE to the marker, which must then
 * be a FrameProcessor.
 */
package camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.ImageReader
import android.os.Handler
import android.util.Rational
import android.util.Size
import android.view.Surface
import kotlin.math.min

internal class CaptureSessionStarter : CameraFocusParams {

    companion object {
        private val DEFAULT = ImageReaderFactory()

        /**
         * The size is picked in two passes. The first pass walks the SizeAreaComparator order and
         * takes the first size that equals the callback's width and height, or that has the same
         * reduced aspect ratio and a shortest side of at least a nonzero minSize. For example,
         * with 1280x720 and minSize 720, 1920x1080 qualifies because 16:9 reduces equal and 1080
         * >= 720. Otherwise the AspectRatioComparator order is scanned for the first size whose
         * shortest side reaches minSize, and first throws NoSuchElementException if none does.
         */
        fun chooseSurface(
            config: CameraConfiguration,
            list: List<Size>,
            callback: FrameCallback
        ): Surface {
            val aspectRatio = Rational(callback.width, callback.height)
            val minSize = callback.minSize
            val sortedList = list.sortedWith(SizeAreaComparator())
            val size = sortedList.firstOrNull {
                if (Size(callback.width, callback.height) == it) {
                    true
                } else {
                    val current = Rational(it.width, it.height)

                    val shortest = min(it.width, it.height)

                    current == aspectRatio && minSize != 0 && shortest >= minSize
                }
            } ?: sortedList.sortedWith(AspectRatioComparator(aspectRatio.toFloat())).first {
                val shortest = min(it.width, it.height)

                shortest >= minSize
            }
            val width = size.width
            val height = size.height
            // config must be a SurfaceTextureSource; the texture's default buffer size is set to
            // the chosen size before its lazily created Surface is returned.
            val surface = config as SurfaceTextureSource
            surface.surfaceTexture.setDefaultBufferSize(width, height)
            return surface.lazyHandle.value

        }
    }

    fun createSession(
        handler: Handler,
        device: CameraDevice,
        identifier: CameraIdentifier,
        config: CameraConfiguration,
        callback: FrameCallback,
        marker: CameraSessionMarker
    ) {
        val deviceProvider = identifier as CameraInfoProvider
        // Declared outside try so each catch branch can close a reader that already exists; it
        // stays null when chooseSurface fails first.
        var createdReader: ImageReader? = null

        try {
            val chosenSurface = chooseSurface(
                config = config,
                list = deviceProvider.sizes,
                callback = callback
            )
            val imageReaderFactory = DEFAULT
            val imageReader = ImageReaderFactory.create(callback)
            createdReader = imageReader
            val imageProcessor = ImageAvailableListener(marker)
            imageReader.setOnImageAvailableListener(imageProcessor, handler)
            val surface = imageReader.surface
            val processor = SessionStateCallback(
                frameProcessor = marker,
                cameraDevice = device,
                chosenSurface,
                imageReader,
                imageProcessor,
                handler,
                imageReaderFactory.createRequest(cameraDevice = device, previewSurface = chosenSurface)
            )
            val request = BaggageRestriction.createRequestBuilder(
                cameraDevice = device,
                previewSurface = chosenSurface,
                imageReaderSurface = surface
            ).build()
            val outputConfigurations = listOf(
                OutputConfiguration(chosenSurface),
                OutputConfiguration(imageReader.surface)
            )
            // Session type 0 is SESSION_REGULAR. The request built with both preview and reader
            // surfaces becomes the session parameters, while the state callback gets the
            // preview-only request.
            val sessionConfig = SessionConfiguration(
                0,
                outputConfigurations,
                SessionHandler(handler),
                processor
            )
            sessionConfig.setSessionParameters(request)
            device.createCaptureSession(sessionConfig)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            createdReader?.close()

            val frameProcessor = marker as FrameProcessor

            frameProcessor.handleEvent(
                DefaultOptions.INSTANCE
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            createdReader?.close()

            val frameProcessor = marker as FrameProcessor

            frameProcessor.handleEvent(
                DefaultOptions.INSTANCE
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            createdReader?.close()

            val frameProcessor = marker as FrameProcessor

            frameProcessor.handleEvent(
                DefaultOptions.INSTANCE
            )
        }
    }
}
