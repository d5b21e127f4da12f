/*
 * Draws a rounded, tappable info bar in Compose: an optional leading graphic, a text block with
 * optional title and body, and an optional tinted forward arrow, laid out in one Row. One
 * remembered callbacks object handles the row, the icon and the arrow. Its down and up events set
 * an isPressed state, which is handed to StatelessPressableBox, and its click event calls onClick.
 * The bar's own background model is turned into the shared Background type before it is drawn.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.utility.background

private const val ICON_CONTENT_DESCRIPTION = "Image icon"

@Composable
public fun LumiInlineInfoBarView(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    graphic: Graphic? = null,
    size: LumiInlineInfoBarView.BarSize = LumiInlineInfoBarView.BarSize.Large,
    textColor: Color = DesignSystem.colors.contentNeutralPrimary,
    color: Color? = DesignSystem.colors.contentNeutralPrimary,
    background: LumiInlineInfoBarView.Background = LumiInlineInfoBarView.Background.Solid(DesignSystem.colors.backgroundNeutralYellow),
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = null,
    onFormattedLinkClick: (InlineLinkClick.() -> Unit)? = null,
) {
    // Remembered across recompositions. Down sets it true and up sets it false. Its current value
    // goes to StatelessPressableBox, so a press change recomposes the box.
    val isPressed = remember { mutableStateOf(false) }

    // Keyed on onClick, so passing a new lambda rebuilds the object; otherwise clicks would keep
    // calling the first captured lambda. When onClick is null, a click does nothing, but down and
    // up still toggle isPressed.
    val pressableCallbacks = remember(onClick) {
        object : PressableCallbacks {
            override fun onClick() {
                onClick?.invoke()
            }

            override fun onDown() {
                isPressed.value = true
            }

            override fun onUp() {
                isPressed.value = false
            }
        }
    }

    // Map the bar's background model to the shared background renderer model
    val backgroundContent = remember(background) {
        // Reruns only when background changes. The Gradient case passes the gradient's
        // horizontalReversed form, not the gradient as given.
        when (background) {
            is LumiInlineInfoBarView.Background.Solid -> Background.Solid(background.color)
            is LumiInlineInfoBarView.Background.Gradient -> Background.Gradient(background.gradient.horizontalReversed)
        }
    }

    StatelessPressableBox(isPressed.value, modifier) {
        // clip and background use the same shape, and padding comes after background, so the fill
        // also covers the size-dependent content padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(LumiInlineInfoBarView.shape)
                .background(backgroundContent, LumiInlineInfoBarView.shape)
                .padding(size.contentPadding)
                .pressable(pressableCallbacks),
            horizontalArrangement = Arrangement.spacedBy(size.horizontalSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // When the graphic is shown, the icon gets the same callbacks, so pressing it drives
            // the same isPressed state and onClick.
            if (graphic != null) {
                LeadingIcon(graphic, size, pressableCallbacks)
            }

            // weight(1f) gives the text whatever width is left after the icon, the 20dp arrow and
            // the size.horizontalSpacing gaps between them.
            TextContent(
                title,
                body,
                size,
                textColor,
                Modifier.weight(1f),
                maxLines,
                onFormattedLinkClick
            )

            // Trailing forward arrow, only shown when a tint color is given
            if (color != null) {
                // color defaults to a non-null design colour, so the arrow shows unless a caller
                // passes null. It is a fixed drawable with its own pressable using the shared
                // callbacks.
                LocalGraphicRenderer(
                    Graphic(R.drawable.ic_3_0_forward_outlined, null),
                    Modifier
                        .size(20.dp)
                        .pressable(pressableCallbacks),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        DesignSystem.Provider {
            // Uses every other default: Large size, solid yellow background and the visible arrow.
            LumiInlineInfoBarView(
                title = "Title",
                body = "Body"
            )
        }
    }
}
