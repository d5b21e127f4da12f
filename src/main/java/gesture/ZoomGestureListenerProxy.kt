/*
 * Adapts native zoom-gesture callbacks to a ZoomGestureListener. For zoom-in and for zoom-out, the
 * native gesture is looked up in the proxy cache under NativeZoomGesture. The lookup's supplier
 * returns the held gesture, and the result goes to onZoomIn or onZoomOut respectively.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture
import com.belritra.datacapture.core.internal.module.ui.NativeZoomGestureListener
import proxy.ProxyCache
import proxy.ProxyCaches
import java.lang.ref.WeakReference

class ZoomGestureListenerProxy(
    private val listener: ZoomGestureListener,
    zoomGesture: ZoomGestureSource,
    private val proxyCache: ProxyCache = ProxyCaches.instance()
) : NativeZoomGestureListener() {
    /**
     * Held weakly so the native side does not keep the gesture alive; once it has been collected,
     * both callbacks do nothing.
     */
    private val gestureRef: WeakReference<ZoomGestureSource> = WeakReference(zoomGesture)

    override fun onZoomInGesture(nativeZoomGesture: NativeZoomGesture) {
        gestureRef.get()?.let { listenerGesture ->
            val zoomInGesture = proxyCache.getOrCreate(
                NativeZoomGesture::class,
                null,
                nativeZoomGesture,
                ZoomInGestureSupplier(listenerGesture)
            )
            listener.onZoomIn(zoomInGesture)
        }
    }

    override fun onZoomOutGesture(nativeZoomGesture: NativeZoomGesture) {
        gestureRef.get()?.let { listenerGesture ->
            val zoomOutGesture = proxyCache.getOrCreate(
                NativeZoomGesture::class,
                null,
                nativeZoomGesture,
                ZoomOutGestureSupplier(listenerGesture)
            )
            listener.onZoomOut(zoomOutGesture)
        }
    }
}
