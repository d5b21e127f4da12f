/*
 * Builds TspCabinTabColors with the subtitle defaulting to the title colour, and ranks cabins from
 * economy 0 to first 3.
 */
package app.ui.velrelix

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.cabin.CabinType

fun createTabColors(
	backgroundBrush: Brush,
	titleColor: Color,
	subtitleColor: Color = titleColor
) = TspCabinTabColors(
	backgroundBrush = backgroundBrush,
	titleColor = titleColor,
	subtitleColor = subtitleColor
)

fun CabinType.cabinTypeIndex(): Int = when (this) {
	CabinType.ECONOMY -> 0
	CabinType.PREMIUM_ECONOMY -> 1
	CabinType.BUSINESS -> 2
	CabinType.FIRST -> 3
	// In ascending order, this comes after every known cabin.
	CabinType.UNKNOWN -> Int.MAX_VALUE
}
