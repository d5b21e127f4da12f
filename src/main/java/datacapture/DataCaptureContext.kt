package datacapture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.source.Camera
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The data capture context: the native context made for a licence key, the capture modes added to
 * it and the frame source (camera) that feeds them.
 */
class DataCaptureContext internal constructor(val nativeContext: NativeDataCaptureContext?) {

    private val lock = Any()

    @Volatile
    private var started = false

    private val modes = CopyOnWriteArrayList<IDataCaptureMode>()

    private val modeListeners = CopyOnWriteArrayList<ModeListener>()

    private val contextListeners = CopyOnWriteArrayList<ContextListener>()

    /** The frame source set with [setFrameSource], or null. */
    var frameSource: Camera? = null
        private set

    /** Whether the native context has reported that it started. */
    fun isStarted(): Boolean = started

    /** The modes added to this context, in the order they were added. */
    fun getModes(): List<IDataCaptureMode> = modes.toList()

    /** The listeners told about this context's modes (ModeListenerBroadcaster hands them on). */
    fun getModeListeners(): List<ModeListener> = modeListeners

    /** The listeners told about this context (ContextListenerBroadcaster hands them on). */
    fun getContextListeners(): List<ContextListener> = contextListeners

    /** Sets the camera that feeds this context's modes (null: none). */
    fun setFrameSource(source: Camera?) {
        frameSource = source
    }

    /**
     * Adds a mode: it is attached to this context and its native mode is added to the native
     * context. Adding a mode twice keeps one.
     */
    fun addMode(mode: IDataCaptureMode) {
        if (modes.addIfAbsent(mode)) {
            mode.dataCaptureContext = this
            nativeContext?.addModeAsync(mode.nativeMode)
        }
    }

    companion object {
        /** Creates a context for a licence key; the native side checks the key. */
        @JvmStatic
        fun forLicenseKey(licenseKey: String): DataCaptureContext =
            DataCaptureContext(NativeDataCaptureContext.create(licenseKey))

        /** The lock under which the context's start state and listeners are read together. */
        @JvmStatic
        fun getLock(context: DataCaptureContext): Any = context.lock

        @JvmStatic
        fun setStarted(context: DataCaptureContext, started: Boolean) {
            context.started = started
        }
    }
}
