/*
 * Draws the promotional bar's outer frame: a pressable box at least 80dp tall, filled and
 * optionally bordered in the bar's shared shape, with its content centered. A preview shows it
 * with a black border around repeated text.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.pressable

@Composable
internal fun Container(
    modifier: Modifier = Modifier,
    borderColor: Color?,
    backgroundColor: Color,
    callbacks: PressableCallbacks,
    content: @Composable () -> Unit,
) {
    // Order matters: background and border are drawn before clip, and pressable comes after clip,
    // so whatever pressable draws is clipped to the shape.
    Box(
        modifier = modifier
            .heightIn(min = 80.dp)
            .background(backgroundColor, LumiPromotionalBarView.shape)
            .let { modifier ->
                if (borderColor == null) {
                    // A null borderColor skips the border, leaving only the background.
                    return@let modifier
                }
                modifier.border(DesignSystem.borders.border1, borderColor, LumiPromotionalBarView.shape)
            }
            .clip(LumiPromotionalBarView.shape)
            .pressable(callbacks),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true,
    ) {
        content()
    }
}

@Preview
@Composable
private fun MyPreview() {
    Container(
        backgroundColor = Color.White,
        borderColor = Color.Black,
        callbacks = object : PressableCallbacks {}
    ) {
        heyTextPreview()
    }
}
