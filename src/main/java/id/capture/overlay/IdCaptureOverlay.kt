package id.capture.overlay

import com.belritra.datacapture.core.internal.sdk.extensions.a
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import proxy.IdOverlay
import style.Brush

/**
 * Overlay displaying information about an [IdCapture].
 *
 * This overlay has a brush that indicates whether the document was captured successfully,
 * was rejected or was only localized.
 */
class IdCaptureOverlay internal constructor(
    impl: NativeIdCaptureOverlay
) : IdOverlay by IdCaptureOverlayDelegate(impl) {

    /**
     * Creates the native overlay for the mode's native counterpart; only attach uses this
     * constructor.
     */
    private constructor(idCapture: IdCapture) : this(NativeIdCaptureOverlay.create(idCapture.getNativeCapture()))

    companion object {
        // Computed once when the companion is initialised; localizedBrush() reads the native
        // default again on every call.
        @JvmField
        val DEFAULT_LOCALIZED_BRUSH: Brush = localizedBrush()

        @JvmStatic
        fun localizedBrush(): Brush = Brush.a(NativeIdCaptureOverlay.defaultLocalizedBrush())

        // Like the localized default: a value taken once, while rejectedBrush() queries afresh.
        @JvmField
        val DEFAULT_REJECTED_BRUSH: Brush = rejectedBrush()

        @JvmStatic
        fun rejectedBrush(): Brush = Brush.a(NativeIdCaptureOverlay.defaultRejectedBrush())

        @JvmField
        val DEFAULT_CAPTURED_BRUSH: Brush = capturedBrush()

        @JvmStatic
        fun capturedBrush(): Brush = Brush.a(NativeIdCaptureOverlay.defaultCapturedBrush())

        // The overlay is created after the context check and always returned.
        @JvmStatic
        fun attach(mode: IdCapture, view: DataCaptureView?): IdCaptureOverlay {
            // Mode and view have to belong to the same data capture context.
            a(mode, view) { "This overlay's mode and view are attached to different data capture contexts!" }
            val overlay = IdCaptureOverlay(mode)
            // With a null view the call is skipped, so the overlay is returned without being added
            // to any view.
            view?.o(overlay)
            return overlay
        }
    }
}
