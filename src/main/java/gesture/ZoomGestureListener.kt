/*
 * Callback contract for zoom-in and zoom-out gestures, each given the gesture source.
 */
package gesture

interface ZoomGestureListener {

    fun onZoomIn(zoomGesture: ZoomGestureSource)

    fun onZoomOut(zoomGesture: ZoomGestureSource)
}
