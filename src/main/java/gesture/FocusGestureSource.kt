/*
 * Anything that can expose its underlying NativeFocusGesture.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture

interface FocusGestureSource {

    val focusGesture: NativeFocusGesture
}
