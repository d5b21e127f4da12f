/*
 * Pairs wrapped lines of measured children with each line's height, by shared index.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel

import androidx.compose.ui.layout.Placeable

data class LineData(
    val lines: List<List<Placeable>>,
    val lineHeights: List<Int>
)
