/*
 * Draws a 4 dp tall indicator bar in the brand jade content colour, with 2 dp rounded top corners.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import androidx.compose.ui.unit.dp

@Composable
fun Indicator(modifier: Modifier = Modifier) {
        // The caller's modifier comes first, so tabIndicatorOffset can set the width; fillMaxWidth
        // then overrides the 4 dp width from size, leaving only the height.
        val sizedModifier: Modifier = modifier
            .fillMaxWidth()
            .size(4.dp)
        Box(
            modifier = sizedModifier
                .background(
                    color = DesignSystem.colors.contentBrandJadeDefault,
                    shape = RoundedCornerShape(
                        topStart = 2.dp,
                        topEnd = 2.dp,
                    ),
                )
        )
}
