/*
 * Callback contract for focus gestures, given the gesture source and the focus point.
 */
package gesture

import com.belritra.datacapture.core.common.geometry.PointWithUnit

interface FocusGestureListener {

    fun onFocusGesture(focusGesture: FocusGestureSource, point: PointWithUnit)
}
