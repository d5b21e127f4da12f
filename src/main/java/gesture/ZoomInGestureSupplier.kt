/*
 * Function that always returns the zoom gesture it was built with, used as the supplier for
 * zoom-in lookups.
 */
package gesture

internal class ZoomInGestureSupplier(private val zoomGesture: ZoomGestureSource) : Function0<ZoomGestureSource> {
    override fun invoke(): ZoomGestureSource = zoomGesture
}
