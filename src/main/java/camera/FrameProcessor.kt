/*
 * Handles each camera Image in two stages. When the controller's scene state is enabled, a mean
 * gradient magnitude over a fixed crop of plane 0 feeds a state machine whose fields persist
 * across frames in the detector; a detected change is logged and runs a FocusModeApplier. The
 * image is then passed with a pooled native frame buffer to h.d, and any result reaches the
 * session's frame callback. handleEvent maps session setup outcomes onto the controller and the
 * Boolean callback.
 */
package camera

import android.media.Image
import com.belritra.datacapture.core.internal.sdk.extensions.h
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sqrt
import logging.Logger

class FrameProcessor(
    private val controller: CameraSession,
    private val callback: (Boolean) -> Unit,
    private val session: CameraConfiguration
) : CameraSessionMarker {

    fun processFrame(image: Image) {
        val config = session as SurfaceTextureSource
        val timestamp = image.timestamp
        // The setter is dispatched to the data source and ref.element is read right after, so it
        // stays 0 unless the setter has written it by then.
        val previewTimestamp = run {
            val ref = Ref.LongRef()
            val setter = TimestampSetter(ref, timestamp)
            config.dataSource.dispatch(setter)
            ref.element
        }
        val timestamp2 = controller.sceneState
        val focusModeApplier = FocusModeApplier(controller)
        if (timestamp2.enabled) {
            val cropWidth = 322
            val cropHeight = 180
            val plane = image.planes[0]
            val stride = plane.rowStride
            val buffer = plane.buffer
            // The crop starts at row 270, column 479 of plane 0, and each of its 180 rows is
            // copied as 322 bytes, so the detector buffer needs at least 57960 bytes.
            val centerOffset = stride * 270 + 479
            for (row in 0 until cropHeight) {
                buffer.position(centerOffset + row * stride)
                buffer.get(timestamp2.buffer, row * cropWidth, cropWidth)
            }
            val detector = timestamp2.detector
            val kernelX = SceneChangeDetector.kernelX
            val kernelY = SceneChangeDetector.kernelY
            // Sum of 3x3 gradient magnitudes over the interior of the crop
            var sum = 0
            for (row in 1 until cropHeight - 1) {
                val rowOffset = row * cropWidth
                for (col in 1 until cropWidth - 1) {
                    val idx = rowOffset + col
                    val pxPos = idx - 1 // left
                    val pxNeg = idx + 1 // right
                    val pxTop = idx - cropWidth // top
                    val pxBot = idx + cropWidth // bottom
                    // Neighbour bytes are offset by 128 and masked to 0..255 before the kernels
                    // apply; the border rows and columns are skipped so every neighbour index
                    // stays inside the crop.
                    val ptl = (timestamp2.buffer[pxTop - 1] + 128) and 255
                    val pt  = (timestamp2.buffer[pxTop]     + 128) and 255
                    val ptr = (timestamp2.buffer[pxTop + 1] + 128) and 255
                    val pl  = (timestamp2.buffer[pxPos]     + 128) and 255
                    val pc  = (timestamp2.buffer[idx]       + 128) and 255
                    val pr  = (timestamp2.buffer[pxNeg]     + 128) and 255
                    val pbl = (timestamp2.buffer[pxBot - 1] + 128) and 255
                    val pb  = (timestamp2.buffer[pxBot]     + 128) and 255
                    val pbr = (timestamp2.buffer[pxBot + 1] + 128) and 255

                    val gx = ptl * kernelX[0] + pt * kernelX[1] + ptr * kernelX[2] +
                            pl * kernelX[3] + pc * kernelX[4] + pr * kernelX[5] +
                            pbl * kernelX[6] + pb * kernelX[7] + pbr * kernelX[8]
                    val gy = ptl * kernelY[0] + pt * kernelY[1] + ptr * kernelY[2] +
                            pl * kernelY[3] + pc * kernelY[4] + pr * kernelY[5] +
                            pbl * kernelY[6] + pb * kernelY[7] + pbr * kernelY[8]
                    sum += (sqrt((gx * gx + gy * gy).toFloat()) + 0.5f).toInt()
                }
            }
            // 56960 is 320 * 178 interior pixels, so avg is the mean gradient magnitude per pixel.
            val avg = (sum / 56960.0 + 0.5).toInt()
            // Running averages with weights 9:1 and 3:1; for example, smoothed 40 and avg 60 give
            // (120 + 60) / 4 = 45.
            detector.averaged = ((detector.averaged * 9 + avg) / 10 + 0.5).toInt()
            detector.smoothed = ((detector.smoothed * 3 + avg) / 4 + 0.5).toInt()
            val dtClosing = abs(detector.smoothed - avg)
            val dtOpening = abs(avg - detector.last)
            // ratio compares avg's distance from the smoothed value with its jump from the
            // previous frame, and is 0 when avg is unchanged.
            val ratio = if (dtOpening > 0) dtClosing.toFloat() / dtOpening else 0f
            val counter = detector.counter
            // Frames with counter 0 to 3 never notify. After a notification at counter 20, frames
            // 21 to 31 are held back, and counter 32 clears cooldownEnd.
            var shouldNotify = counter > 3
            if (detector.cooldownEnd > 0) {
                if (counter < detector.cooldownEnd + 12) {
                    shouldNotify = false
                } else {
                    detector.cooldownEnd = 0
                }
            }
            if (shouldNotify) {
                // A drop in avg on the frame right after the last one extends the streak; a first
                // drop with ratio above 0.6 starts it at 2, and anything else resets it.
                if (avg < detector.last && detector.lastIndex == counter - 1) {
                    detector.streak = if (detector.streak == 0 && ratio > 0.6f) detector.streak + 2 else ++detector.streak
                } else {
                    detector.streak = 0
                }
                // A streak above 2 with avg below 50 only arms pending. A later frame with avg
                // below 50 and a previous avg above 40 notifies and starts the cooldown. For
                // example, after 80, the values 70, 60, 45 give streaks 1, 2, 3 (first ratio at
                // most 0.6) and arm pending; a following 45 notifies. While pending, values of 50
                // or more leave it armed.
                if ((detector.streak > 2 || detector.pending) && avg < 50) {
                    detector.streak = 0
                    if (detector.pending) {
                        if (avg < 70 && detector.last > 40) {
                            detector.pending = false
                            detector.cooldownEnd = counter
                            shouldNotify = true
                        } else {
                            shouldNotify = false
                        }
                    } else {
                        detector.pending = true
                        shouldNotify = false
                    }
                } else {
                    shouldNotify = false
                }
            } else {
                shouldNotify = false
            }
            detector.lastIndex = counter
            detector.last = avg
            detector.counter = counter + 1
            if (shouldNotify) {
                Logger.log("CAMCTRL Scene Change Detection #" + timestamp2.frameCount)
                timestamp2.frameCount++
                focusModeApplier()
            }
        }
        val session2 = controller
        val listener: Listener = session2.listener
        val frameCallback = session2.frameCallback
        // listener must be a FrameDataHolder and its owner a CameraInfoProvider.
        val holder = listener as FrameDataHolder
        val writer = holder.pool
        val lensInfo = holder.owner as CameraInfoProvider
        val deviceProvider = lensInfo.deviceInfo
        val sessionFactory = holder.frameDataRef.get() as SessionHandle?
        val rotation = if (lensInfo.lensFacing == 1) {
            lensInfo.sensorOrientation
        } else {
            -lensInfo.sensorOrientation
        }
        val mirror = lensInfo.lensFacing == 0
        val source = writer.frameSource
        // With nothing left in source.b, no frame data is built and frameCallback is not called.
        val nativeFrameData = if (source.b.isEmpty()) null else source.b.pop()
        val frameData = nativeFrameData?.let {
            val setup = CaptureParametersSetup(
                owner = writer,
                listener = sessionFactory,
                settings = deviceProvider,
                delayBetweenYuvAndPreview = previewTimestamp
            )
            h.d(
                image,
                nativeFrameData,
                writer.sourceHelper,
                writer.focusController,
                rotation,
                mirror,
                deviceProvider.currentRotation(),
                setup
            )
        }
        frameData?.let { frame ->
            frame.retain()
            try {
                frameCallback.invoke(frame)
            } finally {
                frame.release()
            }
        }
    }

    fun handleEvent(event: BookingHoldTitles) {
        // CaptureSessionStarter sends DefaultOptions.INSTANCE on setup failure, which resets the
        // controller and reports false. A ComplimentaryType reports true, storing its value first,
        // only while a request is pending.
        when (event) {
            DefaultOptions.INSTANCE -> {
                controller.reset()
                callback(false)
            }
            is ComplimentaryType -> {
                if (controller.pendingRequest != null) {
                    controller.pendingValue = event.value
                    callback(true)
                } else {
                    callback(false)
                }
            }
        }
    }
}
