/*
 * Holds a tab's background brush and its title and subtitle colours.
 */
package app.ui.velrelix

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class TspCabinTabColors(
	val backgroundBrush: Brush,
	val titleColor: Color,
	val subtitleColor: Color
)
