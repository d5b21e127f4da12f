package com.jallenex.mobile.uicomponent.utility.unspecifiedValues

import androidx.compose.ui.text.style.TextAlign

/**
 * Returns the result of [block] if this [TextAlign] is unspecified or returns the
 * original `this` [TextAlign] otherwise.
 */
inline fun TextAlign.takeOrElse(block: () -> TextAlign): TextAlign {
    // Structural comparison against one specific companion value; every other alignment is
    // returned as is.
    return if (this != TextAlign.Unspecified) this else block()
}
