/*
 * Shows link text that changes color while pressed and runs onClick only when a press ends in a
 * release.
 */
package com.jallenex.mobile.uicomponent.link

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun Link(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    var pressed by remember { mutableStateOf(false) }
    // pointerInput is keyed on Unit, so its gesture block is never restarted on recomposition.
    // rememberUpdatedState lets that block still call the newest onClick.
    val currentOnClick by rememberUpdatedState(onClick)
    val linkColor = if (pressed) DesignSystem.colors.contentBrandJadeDefault else DesignSystem.colors.contentBrandJadeActive
    Text(
        text = text, modifier = modifier
            .pointerInput(key1 = Unit) {
                // tryAwaitRelease returns false when the press is cancelled instead of released.
                // In that case pressed is reset and no click fires.
                detectTapGestures(
                    onPress = {
                        pressed = true
                        val up: Boolean = tryAwaitRelease()
                        pressed = false
                        if (up) {
                            currentOnClick?.invoke()
                        }
                    }
                )
            },
        fontSize = 14.sp,
        lineHeight = 24.sp,
        color = linkColor,
    )
}
