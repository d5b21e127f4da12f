/*
 * Stores a tab's left offset and width in Dp, with value equality and hashing over just those two
 * fields.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.ui.unit.Dp

class BaseScrollableTabPosition(
	val left: Dp,
	val width: Dp
) {
	/**
	 * Recomputed on each read; left 16.dp and width 80.dp give 96.dp.
	 */
	val right: Dp
		get() = left + width

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BaseScrollableTabPosition) return false
		if (left != other.left) return false
		return width == other.width
	}

	override fun hashCode(): Int {
		var result = left.hashCode()
		result = 31 * result + width.hashCode()
		return result
	}

	override fun toString() =
		"BaseScrollableTabPosition(" +
			"left=$left, " +
			"right=$right, " +
			"width=$width)"
}
