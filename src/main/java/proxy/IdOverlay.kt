package proxy

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay

/**
 * An overlay of the ID capture mode: the native overlay it draws with, and its text hints.
 */
interface IdOverlay {
    val dataCaptureOverlay: NativeDataCaptureOverlay

    /** The hint shown while the front side of a document is expected. */
    fun setFrontSideTextHint(text: String)

    /** Whether text hints are shown at all. */
    fun setShowTextHints(show: Boolean)
}
