/*
 * Adds a shared "unspecified" ColorFilter marker and a helper that replaces that marker with a
 * lambda's result.
 */
package com.jallenex.mobile.uicomponent.utility.unspecifiedValues

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

private val UnspecifiedColorFilter = ColorFilter.tint(Color.Unspecified)

val ColorFilter.Companion.Unspecified: ColorFilter
    get() = UnspecifiedColorFilter

inline fun ColorFilter?.takeOrElse(block: () -> ColorFilter?): ColorFilter? {
    // The check is by identity, so only the shared instance runs block, and a null receiver is
    // returned unchanged.
    return if (this !== ColorFilter.Companion.Unspecified) this else block()
}
