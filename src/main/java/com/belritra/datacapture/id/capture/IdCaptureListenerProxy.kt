/*
 * Bridges native ID capture callbacks to a public IdCaptureListener. Each callback first checks
 * the weakly held mode and drops the event without notice once that mode is gone. The native mode,
 * ID and reason are looked up in a ProxyCache keyed by class and native object. The lambdas supply
 * the value to use when a lookup finds nothing.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureListener
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.data.CapturedId
import java.lang.ref.WeakReference
import proxy.ProxyCache
import proxy.defaultProxyCache

/**
 * Forwards native ID capture callbacks to [listener] while the owning mode is still alive.
 */
internal class IdCaptureListenerProxy(
    private val listener: IdCaptureListener,
    idCapture: IdCaptureMode,
    private val proxyCache: ProxyCache = defaultProxyCache()
) : NativeIdCaptureListener() {

    /**
     * The proxy holds the mode only weakly, so it does not keep the mode from being garbage
     * collected.
     */
    private val owner = WeakReference(idCapture)

    override fun onIdCaptured(mode: NativeIdCapture, id: NativeCapturedId) {
        owner.get()?.let {
            val processedMode = proxyCache.getOrCreate(NativeIdCapture::class, null, mode) { it }
            val processedId = proxyCache.getOrPut(NativeCapturedId::class, null, id) {
                CapturedId.create(id)
            }

            listener.onIdCaptured(processedMode, processedId)
        }
    }

    override fun onIdRejected(mode: NativeIdCapture, id: NativeCapturedId?, reason: RejectionReason) {
        owner.get()?.let {
            val processedMode = proxyCache.getOrCreate(NativeIdCapture::class, null, mode) { it }
            // A rejection can arrive without an ID; then no cache lookup happens and the listener
            // receives null.
            val processedId = id?.let {
                proxyCache.getOrPut(NativeCapturedId::class, null, id) { CapturedId.create(id) }
            }

            // The lambda returns the reason itself, so the cache maps each reason to its own
            // value.
            val processedReason = proxyCache.getOrPut(RejectionReason::class, null, reason) { reason }

            listener.onIdRejected(processedMode, processedId, processedReason)
        }
    }

}
