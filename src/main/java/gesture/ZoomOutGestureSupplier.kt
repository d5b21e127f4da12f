/*
 * Function that always returns the zoom gesture it was built with, used as the supplier for
 * zoom-out lookups.
 */
package gesture

internal class ZoomOutGestureSupplier(private val zoomGesture: ZoomGestureSource) : Function0<ZoomGestureSource> {
    override fun invoke(): ZoomGestureSource = zoomGesture
}
