/*
 * Runs a dedicated handler thread that draws camera frames into an EGL surface for one attached
 * SurfaceTexture at a time. updateFrame latches the newest camera image, rotates its texture
 * transform and stores it in a pooled texture that becomes the pool's current one. The
 * Choreographer callback doFrame then hands that texture, or the last one in a mirrored and
 * unflipped case, to the frame listener and swaps buffers. attachTexture and releaseTextureAsync
 * do their work on the handler. Textures move between current, last and available, so a texture is
 * freed only when neither the filler nor the drawer holds it.
 */
package messagehandler

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.HandlerThread
import android.os.SystemClock
import android.view.Choreographer
import app.timing.smoothing.DurationDiffTracker
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeTextureBinding
import diagnostics.FrameState
import diagnostics.Logger2
import diagnostics.RenderFailure
import rendering.FrameSink
import java.util.concurrent.atomic.AtomicBoolean

class GlRenderThread : HandlerThread("com.belritra.gl-render-thread"), Choreographer.FrameCallback, FrameSink {
    var eglHelper: EglHelper? = null

    var surfaceTexture: SurfaceTexture? = null
    var currentTexture: SurfaceTexture? = null
    var size: Size2 = Size2(0f, 0f)

    /**
     * Degrees passed to Matrix.postRotate in updateFrame; volatile, like mirrored and flipped, so
     * writes from other threads are seen here.
     */
    @Volatile
    var rotation: Int = 0

    @Volatile
    var mirrored = false

    @Volatile
    var flipped = false

    /**
     * Passed unchanged to each texture's update call.
     */
    var orientation: Int = 0

    var eglSurface: EGLSurface? = null

    /**
     * True from attachTexture's setup until detachTexture; doFrame draws and swaps only while it
     * holds.
     */
    val attached = AtomicBoolean(false)
    /**
     * Set when a zero-delay frame message is queued and cleared by doFrame in continuous mode, so
     * repeated zero-delay requests collapse into one message 3.
     */
    val frameScheduled = AtomicBoolean(false)
    var frameListener: ((FrameParams) -> Unit)? = null
    var choreographer: Choreographer? = null
    var continuous: Boolean = false
    /**
     * Starts at -1 so the first positive Choreographer timestamp passes the ordering check in
     * doFrame.
     */
    var lastFrameTime = -1L

    /**
     * Scratch buffers reused by updateFrame on every frame: the 4x4 transform, its list copy, a
     * 3x3 copy and the Matrix that rotates it.
     */
    val transformMatrix = FloatArray(16)
    val matrixValues = ArrayList<Float>(16)
    val matrixBuffer = FloatArray(9)
    val matrix = Matrix()

    /**
     * Once true, scheduling, attaching, releasing, drawing and updating all return early.
     */
    val released = AtomicBoolean(false)
    /**
     * Set by updateFrame before latching and cleared after; if latching fails it stays true so
     * doFrame retries updateTexImage.
     */
    val frameAvailable = AtomicBoolean(false)
    var detachCallback: (() -> Unit)? = null

    val frameTracker = DurationDiffTracker()

    val handler: RenderHandler

    init {
        // The thread is started before its handler is created.
        start()
        handler = RenderHandler(this)
    }

    /**
     * Identity matrix handed to the frame listener; the rotated transform goes to the texture
     * through update instead.
     */
    val defaultMatrix = arrayListOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )

    /**
     * current holds the latest filled texture, last the one most recently drawn, available the
     * free ones, and all every texture the factory made.
     */
    val texturePool = TexturePool()

    /**
     * Zero delay with no frame pending sends message 3 once; any other case, including zero delay
     * with a frame already pending, sends message 4 with the delay boxed as its obj.
     */
    override fun scheduleFrame(frameDelay: Int) {
        if (released.get()) return
        if (frameDelay == 0 && frameScheduled.compareAndSet(false, true)) {
            handler.sendEmptyMessage(3)
            return
        }
        handler.sendMessage(handler.obtainMessage(4, frameDelay.toLong()))
    }

    /**
     * Snapshot of render state attached to RenderFailure logs.
     */
    fun frameState(): FrameState {
        return FrameState(flipped, mirrored, frameScheduled.get(), attached.get(), lastFrameTime, TimeSource.now(), choreographer, surfaceTexture)
    }

    /**
     * Within this class it is called from code posted to the handler; other textures are ignored,
     * and the detach callback fires once and is cleared.
     */
    fun detachTexture(surfaceTexture: SurfaceTexture) {
        if (currentTexture != surfaceTexture) {
            return
        }
        choreographer?.removeFrameCallback(this)
        eglHelper?.destroySurface(eglSurface)
        eglSurface = null
        currentTexture = null
        attached.set(false)
        frameListener = null
        detachCallback?.invoke()
        detachCallback = null
        choreographer = null
    }

    fun attachTexture(surfaceTexture: SurfaceTexture, frameParamsConsumer: (FrameParams) -> Unit, onDetached: () -> Unit, continuous: Boolean, onAttached: (GlRenderThread) -> Unit) {
        // Posting makes Choreographer.getInstance return the render thread's Choreographer and
        // creates the EGL surface on that thread.
        handler.post {
            if (released.get()) {
                return@post
            }
            // A different attached texture is detached first, firing its detach callback before
            // the new one is set up.
            currentTexture?.let {
                val pendingTexture = it
                detachTexture(pendingTexture)
            }
            choreographer = Choreographer.getInstance()
            eglHelper?.releaseCurrent()
            eglSurface = eglHelper?.createSurface(surfaceTexture)
            currentTexture = surfaceTexture
            attached.set(true)
            choreographer?.postFrameCallback(this)
            frameListener = frameParamsConsumer
            this.continuous = continuous
            // onAttached receives this thread only in continuous mode.
            if (continuous) {
                onAttached(this)
            }
            detachCallback = onDetached
        }
    }

    fun releaseTextureAsync(surfaceTexture: SurfaceTexture, releaseCallback: () -> Unit) {
        // Detaches the texture if it is the attached one and releases the EGL context before
        // releaseCallback runs on the render thread.
        handler.post {
            if (released.get()) {
                return@post
            }
            detachTexture(surfaceTexture)
            eglHelper?.releaseCurrent()
            releaseCallback()
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (released.get()) {
            return
        }
        // Continuous mode drops callbacks not newer than the last drawn, e.g. time 1000 after 1000
        // returns without drawing; otherwise the callback reposts itself for the next vsync before
        // drawing.
        if (continuous) {
            frameScheduled.set(false)
            val lastFrameTime = this.lastFrameTime
            if (frameTimeNanos > lastFrameTime) {
                this.lastFrameTime = frameTimeNanos
            } else {
                return
            }
        } else {
            choreographer?.postFrameCallback(this)
        }
        eglSurface?.let { eglSurface ->
            eglHelper?.let { eglHelper ->
                if (!attached.get() || !eglHelper.makeCurrent(eglSurface)) {
                    return
                }
                // Latches here only when updateFrame left frameAvailable set; a failure is logged
                // and drawing goes on with the pool's texture.
                surfaceTexture?.let {
                    if (frameAvailable.get()) {
                        try {
                            it.updateTexImage()
                            frameAvailable.set(false)
                        } catch (t: Throwable) {
                            val failure = RenderFailure(t, frameTimeNanos, frameState())
                            Logger2.instance().log(failure)
                        }
                    }
                }
                // Mirrored, unflipped output falls back to the last drawn texture when there is no
                // current one.
                val texture = if (!flipped && mirrored) texturePool.current ?: texturePool.last else texturePool.current

                // With no texture in the pool the frame is skipped and buffers are not swapped.
                if (texture != null) {
                    frameListener?.let { frameListener ->
                        frameListener(
                            FrameParams(
                                defaultMatrix,
                                NativeTextureBinding(GLES20.GL_TEXTURE_2D, texture.textureId),
                                size,
                                mirrored,
                            )
                        )
                    }

                    // The drawn texture becomes last; the previous last returns to available only
                    // if it is not also current.
                    texturePool.also { texturePool ->
                        if (texture != texturePool.last) {
                            val lastUsed = texturePool.last
                            texturePool.last = texture
                            if (lastUsed != null && lastUsed != texture && lastUsed != texturePool.current) {
                                texturePool.available.add(lastUsed)
                            }
                        }
                    }

                    // attached is read again after the listener runs, so a detach during that call
                    // skips the swap.
                    if (attached.get()) {
                        eglHelper.swapBuffers(eglSurface)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * frameAvailable is set before the released check and the latch, so a failed latch leaves
         * it set for doFrame.
         */
        fun updateFrame(glRenderThread: GlRenderThread, surfaceTexture: SurfaceTexture) {
            with(glRenderThread) {
                frameAvailable.set(true)
                if (released.get()) {
                    return@with
                }
                try {
                    surfaceTexture.updateTexImage()
                } catch (t: Throwable) {
                    val failure = RenderFailure(t, SystemClock.elapsedRealtimeNanos(), frameState())
                    Logger2.instance().log(failure)
                    return
                }
                val timestamp = surfaceTexture.timestamp
                val uptime = SystemClock.uptimeMillis()
                // Records the frame timestamp against uptime under the tracker's lock before
                // calling update.
                synchronized(frameTracker) {
                    frameTracker.history.record(timestamp, uptime)
                }
                frameTracker.update()
                // Reuses the most recently freed texture, or creates one and registers it in all.
                val currentTexture = texturePool.let { texturePool ->
                    texturePool.available.removeLastOrNull() ?: texturePool.factory().also {
                        texturePool.all.add(it)
                    }
                }

                // The 4x4 matrix is column-major, so index 4 is row 0 column 1 and 12 the x
                // translation; the copy takes these into the row-major order Matrix.setValues
                // expects, with 15 as the corner.
                surfaceTexture.getTransformMatrix(transformMatrix)

                // Rotate the 4x4 texture transform around the texture centre through a 3x3 Matrix.
                matrixBuffer[0] = transformMatrix[0]
                matrixBuffer[1] = transformMatrix[4]
                matrixBuffer[2] = transformMatrix[12]
                matrixBuffer[3] = transformMatrix[1]
                matrixBuffer[4] = transformMatrix[5]
                matrixBuffer[5] = transformMatrix[13]
                matrixBuffer[6] = transformMatrix[2]
                matrixBuffer[7] = transformMatrix[6]
                matrixBuffer[8] = transformMatrix[15]

                // Rotating 90 degrees about the centre maps (1, 0.5) to (0.5, 0) after the first
                // shift, to (0, 0.5) after the rotation and to (0.5, 1) after the shift back.
                val rotation = rotation.toFloat()
                matrix.let {
                    it.setValues(matrixBuffer)
                    it.postTranslate(-0.5f, -0.5f)
                    it.postRotate(rotation)
                    it.postTranslate(0.5f, 0.5f)
                    it.getValues(matrixBuffer)
                }

                // Writes the rotated values back to the same indices, leaving the other seven
                // entries as SurfaceTexture gave them.
                transformMatrix[0] = matrixBuffer[0]
                transformMatrix[4] = matrixBuffer[1]
                transformMatrix[12] = matrixBuffer[2]
                transformMatrix[1] = matrixBuffer[3]
                transformMatrix[5] = matrixBuffer[4]
                transformMatrix[13] = matrixBuffer[5]
                transformMatrix[2] = matrixBuffer[6]
                transformMatrix[6] = matrixBuffer[7]
                transformMatrix[15] = matrixBuffer[8]

                // Refills the reused list with all 16 values for update.
                matrixValues.clear()
                transformMatrix.forEach {
                    matrixValues.add(it)
                }

                currentTexture.update(size, orientation, matrixValues)

                texturePool.also { texturePool ->
                    texturePool.let {
                        // The new texture becomes current; the old current returns to available
                        // only if doFrame does not still hold it as last.
                        if (currentTexture != it.current) {
                            val lastUsed = it.current
                            it.current = currentTexture
                            if (lastUsed != null && lastUsed != it.last && lastUsed != it.current) it.available.add(lastUsed)
                        }
                    }
                }
                // Cleared so doFrame does not latch the same image again.
                frameAvailable.set(false)
            }
        }
    }
}
