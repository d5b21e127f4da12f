/*
 * Holds one compile-time constant for link underlines, inlined at each use.
 */
package com.jallenex.mobile.uicomponent.utility

object UIStaticValues {
    const val LINK_UNDERLINE_DP = 1f
}
