/*
 * Draws a 1dp light grey rule across a row, with a 16dp bar at each end. Each end bar is
 * whiteBarColor when isWhite is true and transparent otherwise, so the grey line always starts and
 * ends 16dp in.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    isWhite: Boolean = false,
    whiteBarColor: Color = Color(255, 255, 255, 255)
) {
    Row(modifier) {
        WhiteBar(isWhite, whiteBarColor)
        // weight(1f) gives the grey line all the width left after the two 16dp bars.
        Box(
            modifier = Modifier
                .background(Color(0xFFE6E7E8))
                .size(Dp.Unspecified, 1.dp)
                .weight(1f)
        )
        WhiteBar(isWhite, whiteBarColor)
    }
}

@Composable
private fun WhiteBar(isWhite: Boolean = false, whiteBarColor: Color = Color(255, 255, 255, 255)) {
    Box(
        Modifier
            .background(if (isWhite) whiteBarColor else Color.Transparent)
            .size(16.dp, 1.dp)
    )
}
