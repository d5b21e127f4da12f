/*
 * Renders the graphic slot of the promotional bar in one of two styles, chosen by the mode's
 * subtype: a cropped 120 by 178 dp image inside a window box, or a 32 dp icon on a colored circle.
 * Both styles load through InternalLumiGraphicView and show a tinted BrushWing drawable while
 * loading and on failure. In both, the caller's callbacks make the slot pressable.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.windowBox.WindowBox

/**
 * The window box takes only this width, while the image inside fills the full 120 by 178 dp and is
 * cropped to it.
 */
private val GraphicSize = DpSize(120.dp, 178.dp)

private val GraphicPlaceholderSize = DpSize(50.dp, 50.dp)

/**
 * As a top-level val, this color is read from the design system once, when this file's values are
 * first initialised, not on each composition.
 */
private val GraphicPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray

private val IconSize = DpSize(32.dp, 32.dp)

private val BrushWing = Graphic(R.drawable.ic_3_0_brushwing, null)

@Composable
fun GraphicModeRenderer(
    mode: LumiPromotionalBarView.GraphicMode,
    callbacks: PressableCallbacks
) {
    // Each branch gets the same callbacks, so press handling does not depend on the mode.
    when (mode) {
        is LumiPromotionalBarView.GraphicMode.Graphic -> GraphicRenderer(mode, callbacks)
        is LumiPromotionalBarView.GraphicMode.Icon -> IconRenderer(mode, callbacks)
    }
}

@Composable
internal fun BoxScope.GraphicPlaceholder(
    modifier: Modifier = Modifier
) {
    // matchParentSize lets the placeholder cover the parent box without adding to its measured
    // size, so the slot keeps the size of the graphic it stands in for.
    Box(
        modifier = modifier.matchParentSize()
    ) {
        // Renders the placeholder without the surrounding graphic renderer context
        CompositionLocalProvider(
            LocalGraphicRendererContext provides null
        ) {
            // The 50 dp mark is centered in whatever area the parent has, for example the 120 by
            // 178 dp graphic slot.
            LocalGraphicRenderer(
                graphic = BrushWing,
                modifier = Modifier
                    .size(GraphicPlaceholderSize)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(GraphicPlaceholderColor)
            )
        }
    }
}

@Composable
internal fun IconPlaceholder(
    modifier: Modifier = Modifier
) {
    // A white tint keeps the fallback mark visible against the circle color drawn behind it.
    LocalGraphicRenderer(
        graphic = BrushWing,
        modifier = modifier.size(IconSize),
        colorFilter = ColorFilter.tint(DesignSystem.colors.backgroundNeutralWhite)
    )
}

@Composable
private fun GraphicRenderer(
    graphic: LumiPromotionalBarView.GraphicMode.Graphic,
    callbacks: PressableCallbacks
) {
    // pressable sits on the window box, so the whole 120 dp column reacts to presses, not only the
    // loaded image.
    WindowBox(
        modifier = Modifier
            .width(GraphicSize.width)
            .pressable(callbacks)
    ) {
        InternalLumiGraphicView(
            graphic = graphic.graphic,
            modifier = Modifier.size(GraphicSize),
            contentScale = ContentScale.Crop,
            placeholder = { GraphicPlaceholder() },
            failure = { GraphicPlaceholder() }
        )
    }
}

@Preview
@Composable
private fun MyPreview() {
    // The preview shows Icon mode in a row 100 dp tall, with callbacks that only defer to the
    // interface defaults.
    Row(
        modifier = Modifier.height(100.dp)
    ) {
        GraphicModeRenderer(
            mode = LumiPromotionalBarView.GraphicMode.Icon(Graphic.Network("", null), Color.LightGray),
            callbacks = object : PressableCallbacks {
                override fun onClick() {
                    super.onClick()
                }

                override fun onDown() {
                    super.onDown()
                }

                override fun onUp() {
                    super.onUp()
                }
            }
        )
    }
}

@Composable
private fun IconRenderer(
    icon: LumiPromotionalBarView.GraphicMode.Icon,
    callbacks: PressableCallbacks
) {
    // Padding comes before pressable, so the padded margin on top, end and bottom is outside the
    // press target. The start edge has no padding.
    Box(
        modifier = Modifier
            .padding(
                top = LumiPromotionalBarView.contentPadding,
                end = LumiPromotionalBarView.contentPadding,
                bottom = LumiPromotionalBarView.contentPadding
            )
            .pressable(callbacks)
    ) {
        // background is applied before padding, so the circle encloses the spacing too. Its
        // diameter is the 32 dp icon plus space8 on each side.
        Box(
            modifier = Modifier
                .background(color = icon.circleColor, shape = CircleShape)
                .padding(DesignSystem.spacings.space8)
        ) {
            InternalLumiGraphicView(
                graphic = icon.graphic,
                modifier = Modifier.size(IconSize),
                placeholder = { IconPlaceholder() },
                failure = { IconPlaceholder() }
            )
        }
    }
}
