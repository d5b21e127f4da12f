/*
 * Holds a tab's left edge and width in Dp and compares positions by value.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.ui.unit.Dp

class TabPosition constructor(val left: Dp, val width: Dp) {
    /**
     * Computed on every read from left and width, so equals and hashCode leave it out.
     */
    val right: Dp get() = left + width
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
