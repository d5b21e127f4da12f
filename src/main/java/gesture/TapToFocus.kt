/*
 * Wraps a native tap-to-focus gesture and fans each focus event, with its point, out to the
 * listeners registered here. On construction, one FocusGestureListenerProxy is attached to the
 * native gesture. That proxy calls an inner listener, which walks the current copy-on-write
 * listener set.
 */
package gesture

import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture
import com.belritra.datacapture.core.internal.module.ui.NativeTapToFocus
import java.util.concurrent.CopyOnWriteArraySet

class TapToFocus(impl: NativeTapToFocus) : FocusGestureSource {
    private val wrapper: TapToFocusWrapper = TapToFocusWrapper(impl)
    /**
     * Copy-on-write so listeners can change during delivery, and a duplicate add keeps one entry.
     */
    private val listeners: CopyOnWriteArraySet<FocusGestureListener> = CopyOnWriteArraySet()
    val tapToFocus: NativeTapToFocus get() = wrapper.tapToFocus
    override val focusGesture: NativeFocusGesture get() = wrapper.focusGesture

    /**
     * The no-argument form creates the native gesture through NativeTapToFocus.create(true).
     */
    constructor() : this(NativeTapToFocus.create(true))

    fun addListener(listener: FocusGestureListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FocusGestureListener) {
        listeners.remove(listener)
    }

    /**
     * Placed after wrapper and listeners, which are already set because initialisers run in
     * declaration order.
     */
    init {
        tapToFocus.addListener(FocusGestureListenerProxy(TapToFocusListener(this), this))
    }

    /** Hands each focus event on to every listener registered with the owning gesture. */
    private class TapToFocusListener(private val owner: TapToFocus) : FocusGestureListener {
        override fun onFocusGesture(focusGesture: FocusGestureSource, point: PointWithUnit) {
            owner.listeners.forEach { it.onFocusGesture(focusGesture, point) }
        }
    }
}
