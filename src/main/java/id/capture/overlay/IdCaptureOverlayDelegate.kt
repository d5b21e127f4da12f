/*
 * Implements the overlay interface by passing each call straight to the wrapped native ID capture
 * overlay; the public overlay class delegates its interface to an instance built from its native
 * overlay.
 */
package id.capture.overlay

import proxy.ProxyCache
import proxy.defaultProxyCache
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import proxy.IdOverlay

/**
 * Delegate that implements the actual logic of [IdCaptureOverlay].
 */
internal class IdCaptureOverlayDelegate(
    private val nativeOverlay: NativeIdCaptureOverlay,
    private val proxyCache: ProxyCache = defaultProxyCache()
) : IdOverlay {

    /**
     * Evaluated once at construction, so every read returns the same converted native overlay.
     */
    override val dataCaptureOverlay: NativeDataCaptureOverlay = nativeOverlay.asDataCaptureOverlay()

    override fun setFrontSideTextHint(text: String) {
        nativeOverlay.setFrontSideTextHint(text)
    }

    override fun setShowTextHints(show: Boolean) {
        nativeOverlay.setShowTextHints(show)
    }
}
