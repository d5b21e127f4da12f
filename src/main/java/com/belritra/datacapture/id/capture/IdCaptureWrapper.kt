/*
 * Holds a native ID capture and its data-capture-mode view, which is taken once at construction.
 * setEnabled passes straight through to the native object.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import proxy.ProxyCache
import proxy.defaultProxyCache

internal class IdCaptureWrapper(
    val nativeIdCapture: NativeIdCapture,
    private val proxyCache: ProxyCache = defaultProxyCache()
) {

    val dataCaptureMode: NativeDataCaptureMode = nativeIdCapture.asDataCaptureMode()

    internal fun setEnabled(enabled: Boolean) {
        nativeIdCapture.setEnabled(enabled)
    }

}
