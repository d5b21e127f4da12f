/*
 * Anything that can expose its underlying NativeZoomGesture.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture

interface ZoomGestureSource {

    val zoomGesture: NativeZoomGesture
}
