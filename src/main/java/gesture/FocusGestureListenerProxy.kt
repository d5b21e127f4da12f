/*
 * Adapts native focus-gesture callbacks to a FocusGestureListener. Each native event is looked up
 * in the proxy cache under NativeFocusGesture, with a supplier that returns the held gesture. The
 * result is then forwarded with the unchanged focus point.
 */
package gesture

import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture
import com.belritra.datacapture.core.internal.module.ui.NativeFocusGestureListener
import proxy.ProxyCache
import proxy.ProxyCaches
import java.lang.ref.WeakReference

class FocusGestureListenerProxy(
    private val listener: FocusGestureListener,
    focusGesture: FocusGestureSource,
    private val proxyCache: ProxyCache = ProxyCaches.instance()
) : NativeFocusGestureListener() {
    /**
     * Held weakly so this native listener does not keep the gesture alive; once the gesture has
     * been collected, events are dropped without calling the listener.
     */
    private val gestureRef: WeakReference<FocusGestureSource> = WeakReference(focusGesture)

    override fun onFocusGesture(nativeFocusGesture: NativeFocusGesture, focusPoint: PointWithUnit) {
        gestureRef.get()?.let { listenerGesture ->
            val focusGestureProxy = proxyCache.getOrCreate(
                NativeFocusGesture::class,
                null,
                nativeFocusGesture,
                FocusGestureSupplier(listenerGesture)
            )
            listener.onFocusGesture(focusGestureProxy, focusPoint)
        }
    }
}
