/*
 * Pairs the colours for a tab's selected and unselected states.
 */
package app.ui.velrelix

data class TspCabinTabColorSet(
	val selected: TspCabinTabColors,
	val unselected: TspCabinTabColors
)
