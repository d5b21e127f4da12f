/*
 * Pairs a native tap-to-focus gesture with its focus-gesture view, which is obtained once through
 * asFocusGesture when the wrapper is built.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture
import com.belritra.datacapture.core.internal.module.ui.NativeTapToFocus
import proxy.ProxyCache
import proxy.ProxyCaches

internal class TapToFocusWrapper(
    val tapToFocus: NativeTapToFocus,
    private val proxyCache: ProxyCache = ProxyCaches.instance()
) {
    val focusGesture: NativeFocusGesture = tapToFocus.asFocusGesture()
}
