package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A thin horizontal line in the given colour, 1dp unless told otherwise.
 */
@Composable
fun DividerLine(modifier: Modifier = Modifier, color: Color, thickness: Dp = 1.dp) {
    Divider(modifier = modifier, color = color, thickness = thickness)
}
