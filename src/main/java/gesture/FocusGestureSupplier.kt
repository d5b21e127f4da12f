/*
 * Function that always returns the focus gesture it was built with, for use as a proxy-cache
 * supplier.
 */
package gesture

internal class FocusGestureSupplier(private val focusGesture: FocusGestureSource) :
    Function0<FocusGestureSource> {
    override fun invoke(): FocusGestureSource = focusGesture
}
