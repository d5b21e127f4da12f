package camera

import android.media.ImageReader

/**
 * Takes the newest image of the session's reader and hands it to the frame processor; the image is
 * closed afterwards, so the reader can fill it again.
 */
class ImageAvailableListener(private val marker: CameraSessionMarker) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage() ?: return
        try {
            (marker as FrameProcessor).processFrame(image)
        } finally {
            image.close()
        }
    }
}
