/*
 * Wraps a native swipe-to-zoom gesture and fans its zoom-in and zoom-out events out to the
 * listeners registered here. On construction, one ZoomGestureListenerProxy is attached to the
 * native gesture. That proxy calls an inner listener, which walks the current listener set for
 * each event.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeSwipeToZoom
import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture
import java.util.concurrent.CopyOnWriteArraySet

class SwipeToZoom(impl: NativeSwipeToZoom) : ZoomGestureSource {
    private val wrapper: SwipeToZoomWrapper = SwipeToZoomWrapper(impl)
    /**
     * A copy-on-write set lets listeners be added or removed while an event is being delivered,
     * and adding the same listener twice keeps one entry.
     */
    private val listeners: CopyOnWriteArraySet<ZoomGestureListener> = CopyOnWriteArraySet()
    val swipeToZoom: NativeSwipeToZoom get() = wrapper.swipeToZoom
    override val zoomGesture: NativeZoomGesture get() = wrapper.zoomGesture

    /**
     * The no-argument form creates a fresh native gesture.
     */
    constructor() : this(NativeSwipeToZoom.create())

    /**
     * Runs after wrapper and listeners are set, because property initialisers and init blocks run
     * in declaration order.
     */
    init {
        swipeToZoom.addListener(ZoomGestureListenerProxy(SwipeToZoomListener(this), this))
    }

    fun addListener(listener: ZoomGestureListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ZoomGestureListener) {
        listeners.remove(listener)
    }

    /** Hands each zoom event on to every listener registered with the owning gesture. */
    private class SwipeToZoomListener(private val owner: SwipeToZoom) : ZoomGestureListener {
        override fun onZoomIn(zoomGesture: ZoomGestureSource) {
            owner.listeners.forEach { it.onZoomIn(zoomGesture) }
        }

        override fun onZoomOut(zoomGesture: ZoomGestureSource) {
            owner.listeners.forEach { it.onZoomOut(zoomGesture) }
        }
    }
}
