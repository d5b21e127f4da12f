/*
 * Pairs a native swipe-to-zoom gesture with its zoom-gesture view, which is obtained once through
 * asZoomGesture when the wrapper is built.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeSwipeToZoom
import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture
import proxy.ProxyCache
import proxy.ProxyCaches

internal class SwipeToZoomWrapper(
    val swipeToZoom: NativeSwipeToZoom,
    private val proxyCache: ProxyCache = ProxyCaches.instance()
) {
    val zoomGesture: NativeZoomGesture = swipeToZoom.asZoomGesture()
}
