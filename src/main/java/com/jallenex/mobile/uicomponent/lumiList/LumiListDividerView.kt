/*
 * Draws a horizontal divider row: a gray line at least 1 dp tall between two side bars at least 16
 * dp wide. The bars show the given color only when visible is true and are otherwise transparent.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LumiListDividerView(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    color: Color = Color(255, 255, 255, 255)
) {
    Row(
        modifier = modifier
    ) {
        WhiteBar(visible, color)
        // weight(1f) makes the gray line take all the width the two side bars leave.
        Box(
            modifier = Modifier
                .background(Color(0xFFE6E7E8))
                .defaultMinSize(minHeight = 1.dp)
                .weight(1f)
        )
        WhiteBar(visible, color)
    }
}

/**
 * A hidden bar stays in the layout but is transparent, so the line is inset by 16 dp on each side
 * either way.
 */
@Composable
private fun WhiteBar(visible: Boolean = false, color: Color = Color(255, 255, 255, 255)) {
    Box(
        modifier = Modifier
            .background(if (visible) color else Color.Transparent)
            .defaultMinSize(minWidth = 16.dp, minHeight = 1.dp)
    )
}
