/*
 * Renders a pressable promotional bar whose pressed look is driven by one isPressed flag kept
 * here. A single PressableCallbacks object sets that flag on down, clears it on up and forwards
 * clicks to onClick. The same object is handed to the container, the text column and the graphic,
 * so touches on any of them share one pressed state.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

@Composable
fun LumiPromotionalBarView(
    mode: LumiPromotionalBarView.GraphicMode,
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    params: LumiPromotionalBarView.ButtonParams? = null,
    color: Color? = null,
    backgroundValue: Color = DesignSystem.colors.backgroundFunctionalSuccess,
    onClick: (() -> Unit)? = null,
    onLinkClick: (InlineLinkClick) -> Unit,
) {
    // StatelessPressableBox only reads this flag; in this code only the callbacks below write it.
    var isPressed by remember { mutableStateOf(false) }

    // Keyed on onClick, so a new caller lambda yields new callbacks; without the key the object
    // would keep invoking the first onClick it captured.
    val pressableCallbacks = remember(onClick) {
        object : PressableCallbacks {
            override fun onClick() { onClick?.invoke() }
            override fun onDown() { isPressed = true }
            override fun onUp() { isPressed = false }
        }
    }

    StatelessPressableBox(isPressed, modifier) {
        Container(
            borderColor = color,
            backgroundColor = backgroundValue,
            callbacks = pressableCallbacks
        ) {
            Layout(
                { TextContent(title, body, params, pressableCallbacks, onLinkClick) },
                { GraphicModeRenderer(mode, pressableCallbacks) }
            )
        }
    }
}


@Preview
@Composable
private fun MyPreview() {
    Scaffold { }
}
