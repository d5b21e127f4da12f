package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeSwipeToZoom
import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Swipe-to-zoom gesture that re-exposes native zoom events through ZoomGestureListener.
 */
class SwipeToZoom(impl: NativeSwipeToZoom) : ZoomGestureSource {
    private val wrapper: SwipeToZoomWrapper = SwipeToZoomWrapper(impl)
    private val listeners: CopyOnWriteArraySet<ZoomGestureListener> = CopyOnWriteArraySet()
    val swipeToZoom: NativeSwipeToZoom get() = wrapper.swipeToZoom
    override val zoomGesture: NativeZoomGesture get() = wrapper.zoomGesture

    constructor() : this(NativeSwipeToZoom.create())

    init {
        // Registering in init means every instance listens from construction; the proxy holds this
        // only weakly.
        swipeToZoom.addListener(ZoomGestureListenerProxy(SwipeToZoomListener(this), this))
    }
}
