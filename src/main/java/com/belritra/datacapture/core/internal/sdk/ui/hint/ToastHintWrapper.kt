package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

/**
 * Equality and hash code come only from the wrapped native hint, so two wrappers around the same
 * hint are the same map or set key.
 */
class ToastHintWrapper(val toastHint: NativeToastHint) {

    val hintStyle: NativeHintStyle
        get() = toastHint.hintStyle

    val text: String
        get() = toastHint.text

    // Needed for using the ToastHintWrapper as a key in data structures like set or map

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToastHintWrapper) return false
        // Delegates to the native hint's own equality, which must agree with hashCode below.
        return (toastHint == other.toastHint)
    }

    override fun hashCode(): Int {
        return toastHint.hashCode()
    }
}
