package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction
import com.belritra.datacapture.core.internal.module.source.NativePreferredFrameRateRange
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend
import com.belritra.datacapture.id.internal.module.QuadImageHighlighter
import com.belritra.datacapture.id.internal.module.capture.NativeExternalIdBackends
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureCreator
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureFeedback
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureFeedbackAction
import com.belritra.datacapture.id.internal.module.isomdl.IsoMdlBleBackend
import bridge.AppContext
import datacapture.DataCaptureContext
import datacapture.IDataCaptureMode
import com.belritra.datacapture.id.capture.IdCaptureListenerProxy as IdCaptureListenerAdapter
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The IdCaptureMode manages the ID capture mode.
 * By adding this mode to a [DataCaptureContext], capture can be triggered.
 *
 * An IdCaptureMode maintains a list of [IdCaptureListener]s that
 * are notified of events as they occur.
 */
class IdCaptureMode(nativeIdCapture: NativeIdCapture) : IDataCaptureMode {

    /**
     * The wrapper owns the native capture; mode state and enablement are read and written through
     * it.
     */
    private val delegate: IdCaptureWrapper = IdCaptureWrapper(nativeIdCapture)

    init {
        // The proxy holds this mode weakly, so the native listener does not keep the mode alive;
        // once collected, events are dropped.
        nativeIdCapture.addListenerAsync(
            IdCaptureListenerAdapter(IdCaptureListenerProxy(this), this)
        )
        // Runs once per mode instance, after the listener is attached.
        verification2.initialize()
    }

    override var dataCaptureContext: DataCaptureContext? = null

    override val nativeMode: NativeDataCaptureMode
        get() = delegate.dataCaptureMode

    /**
     * Returns the native id capture of the id capture mode
     */
    internal fun getNativeCapture(): NativeIdCapture = delegate.nativeIdCapture

    /**
     * Copy-on-write, so listeners can be added or removed while an event is being delivered
     * without disturbing that loop.
     */
    internal val listeners = CopyOnWriteArraySet<IdCaptureListener>()

    /**
     * Defaults are pushed to the native capture during construction; the initializer uses
     * getNativeCapture, so it must stay after delegate.
     */
    private var feedback: IdCaptureFeedbacks =
        IdCaptureFeedbacks.createDefault().also { registerFeedback(it) }

    /**
     * Fans native events out to every registered listener; a null owner means the mode is gone and
     * nothing is called.
     */
    private class IdCaptureListenerProxy(owner: IdCaptureMode) : IdCaptureListener {
        private val owner: WeakReference<IdCaptureMode> = WeakReference(owner)
        override fun onIdCaptured(mode: IdCaptureMode, id: CapturedId) {
            owner.get()?.listeners?.forEach {
                it.onIdCaptured(mode, id)
            }
        }

        override fun onIdRejected(mode: IdCaptureMode, id: CapturedId?, reason: RejectionReason) {
            owner.get()?.listeners?.forEach {
                it.onIdRejected(mode, id, reason)
            }
        }
    }

    /**
     * Adds a listener to IdCaptureMode. To remove the listener, call
     * [removeListener]. Once registered, the listener instance continues
     * to receive callbacks until removed.
     */
    fun addListener(listener: IdCaptureListener) {
        // A set, so adding the same listener twice still calls it once per event.
        listeners.add(listener)
    }

    /**
     * Removes a listener from IdCaptureMode. Unregisters a previous listener registration.
     */
    fun removeListener(listener: IdCaptureListener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener)
    }

    /**
     * Registers a feedback to be emitted when certain events happen.
     *
     * @param feedback The feedback object available to be emitted.
     */
    fun registerFeedback(feedback: IdCaptureFeedbacks) {
        // Each call builds a fresh native feedback and replaces the previous one on the capture.
        val nativeIdCapture = getNativeCapture()
        val nativeFeedback = NativeIdCaptureFeedback.create()
        // The feedback is looked up on each emit, load and free, so the action map is read at use
        // time rather than copied here.
        nativeFeedback.registerFeedbackForAction(
            createNativeFeedback(
                feedback,
                IdCaptureFeedbacks.FeedbackAction.ID_CAPTURED
            ),
            NativeIdCaptureFeedbackAction.ID_CAPTURED
        )
        nativeFeedback.registerFeedbackForAction(
            createNativeFeedback(
                feedback,
                IdCaptureFeedbacks.FeedbackAction.ID_REJECTED
            ),
            NativeIdCaptureFeedbackAction.ID_REJECTED
        )
        nativeIdCapture.feedback = nativeFeedback
    }

    /**
     * Enables or disables capture for this mode.
     *
     * @param enabled True to enable capture.
     */
    fun setEnabled(enabled: Boolean) {
        delegate.setEnabled(enabled)
    }

    /**
     * Bridges one action to the native layer; emit, load and free all route to the same feedback
     * entry.
     */
    private fun createNativeFeedback(
        feedback: IdCaptureFeedbacks,
        action: IdCaptureFeedbacks.FeedbackAction
    ) = object : NativeFeedback() {
        override fun emit() {
            feedback.feedbackFor(action).play()
        }

        override fun onFreeResources() {
            feedback.feedbackFor(action).stop()
        }

        override fun onLoadResources() {
            feedback.feedbackFor(action).prepare()
        }
    }

    companion object {
        private const val NOISE_REDUCTION_MODE_KEY = "noiseReductionMode"

        @Suppress("SpellCheckingInspection")
        private const val PREFERRED_FRAME_RATE_RANGE = "preferredFrameRateRange"

        /**
         * Creates a default [CameraSettings] object.
         *
         * @return A [CameraSettings] object tuned for default usage of [IdCaptureMode].
         */
        @JvmStatic
        fun createDefaultSettings(): CameraSettings {
            val cameraSettings = CameraSettings()

            // Full HD resolution, manual focus until capture, fast noise reduction and the
            // highest, widest frame-rate range are the defaults applied below.
            cameraSettings.preferredResolution = VideoResolution.FULL_HD
            cameraSettings.focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
            // Noise reduction and frame rate have no typed setter, so they go in as named
            // properties; the key strings must match the names the native side reads.
            cameraSettings.setProperty(NOISE_REDUCTION_MODE_KEY, NativeNoiseReduction.FAST)
            cameraSettings.setProperty(
                PREFERRED_FRAME_RATE_RANGE,
                NativePreferredFrameRateRange.HIGHEST_WIDEST
            )

            return cameraSettings
        }

        /**
         * Creates a new [IdCaptureMode] from an [IdCaptureSettings] and optionally adds it to [dataCaptureContext].
         *
         * @param dataCaptureContext instance of [DataCaptureContext] or null
         * @param settings instance of [IdCaptureSettings]
         * @return new [IdCaptureMode]
         */
        @JvmStatic
        fun create(dataCaptureContext: DataCaptureContext?, settings: IdCaptureSettings): IdCaptureMode {
            // A null VIZ backend from the factory is allowed; the mode is then built without one.
            return createWithBackends(
                dataCaptureContext = dataCaptureContext,
                settings = settings,
                vizBackend = IdCaptureBackendFactory.createBackend(),
                isoMdlBleBackend = IsoMdlBleBackend(
                    AppContext.applicationContext
                )
            )
        }

        @JvmStatic
        internal fun createWithBackends(
            dataCaptureContext: DataCaptureContext?,
            settings: IdCaptureSettings,
            vizBackend: NativeIdCaptureBackend?,
            isoMdlBleBackend: IsoMdlBleBackend?
        ): IdCaptureMode {
            // Both branches create empty backends; only the VIZ backend is conditional, and the
            // BLE backend is added after either.
            val backends = if (vizBackend == null) {
                NativeExternalIdBackends.create()
            } else {
                NativeExternalIdBackends.create()
                    .apply { this.setVizBackend(vizBackend) }
            }.apply {
                isoMdlBleBackend?.let { this.setIsoMdlBleBackend(it) }
            }

            // Native creation is asserted non-null, so a failed create throws instead of returning
            // a broken mode.
            val idCaptureMode = IdCaptureMode(
                NativeIdCaptureCreator.create(
                    dataCaptureContext?.nativeContext,
                    backends,
                    settings.nativeSettings,
                    QuadImageHighlighter()
                )!!
            ).also { mode ->
                dataCaptureContext?.addMode(mode)
            }

            return idCaptureMode
        }
    }
}
