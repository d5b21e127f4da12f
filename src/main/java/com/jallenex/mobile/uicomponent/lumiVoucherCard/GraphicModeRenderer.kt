/*
 * Draws a promotional bar's leading visual in one of two ways, chosen by the GraphicMode subtype:
 * a 48dp cropped graphic, or a 32dp icon inside a padded colored circle. Both renderers pass the
 * graphic to InternalLumiGraphicView and keep a local isPlaceholderVisible flag. The placeholder
 * and failure slots set that flag, which swaps the container's fill to neutral medium gray while a
 * tinted BrushWing drawing stands in. The press callbacks go on the outermost container, so the
 * whole visual, fill included, reacts to presses.
 */
package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.windowBox.WindowBox

/**
 * Render graphic in icon or graphic mode.
 */
@Composable
internal fun GraphicModeRenderer(
    mode: LumiPromotionalBarView.GraphicMode,
    callbacks: PressableCallbacks,
) {
    // Each mode subtype goes to its own renderer, and each renderer keeps its own placeholder flag
    // in its own remember slot.
    when (mode) {
        is LumiPromotionalBarView.GraphicMode.Graphic -> GraphicRenderer(mode, callbacks)
        is LumiPromotionalBarView.GraphicMode.Icon -> IconRenderer(mode, callbacks)
    }
}

/**
 * Render graphic for [GraphicModeRenderer].
 */
@Composable
private fun GraphicRenderer(
    graphic: LumiPromotionalBarView.GraphicMode.Graphic,
    callbacks: PressableCallbacks,
) {
    // Set while a placeholder is shown, so the fallback background gets painted.
    var isPlaceholderVisible by remember { mutableStateOf(false) }
    // The conditional background comes before size in the chain, so the gray fill covers the same
    // 48dp square that the graphic is cropped into.
    WindowBox(
        modifier = Modifier
            .then(
                if (isPlaceholderVisible) {
                    Modifier.background(
                        color = DesignSystem.colors.backgroundNeutralMediumgray,
                    )
                } else {
                    Modifier
                }
            )
            .size(GraphicSize)
            .pressable(callbacks = callbacks),
    ) {
        // The failure slot sets the flag in a SideEffect after each composition it takes part in.
        // Unlike the loading placeholder, it has no onDispose that clears the flag.
        InternalLumiGraphicView(
            graphic = graphic.graphic,
            modifier = Modifier.size(GraphicSize),
            placeholder = {
                DisposableEffect(Unit) {
                    // DisposableEffect(Unit) sets the flag once, when the loading placeholder
                    // enters composition. onDispose clears it when the slot leaves, so the gray
                    // fill goes away once the real image replaces the placeholder.
                    isPlaceholderVisible = true
                    onDispose { isPlaceholderVisible = false }
                }
                GraphicPlaceholder()
            },
            failure = {
                SideEffect { isPlaceholderVisible = true }
                GraphicPlaceholder()
            },
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Circle icon.
 */
@Composable
private fun IconRenderer(
    icon: LumiPromotionalBarView.GraphicMode.Icon,
    callbacks: PressableCallbacks,
) {
    // This is the same flag as in GraphicRenderer, but here it swaps the circle's own color rather
    // than adding a separate background.
    var isPlaceholderVisible by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .pressable(callbacks = callbacks),
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding comes after the circular background, so the circle reaches space8 beyond the
        // 32dp icon on every side.
        Box(
            modifier = Modifier
                .background(
                    color = when {
                        // The gray fill takes precedence over icon.circleColor while the
                        // placeholder or failure slot is showing.
                        isPlaceholderVisible -> DesignSystem.colors.backgroundNeutralMediumgray
                        else -> icon.circleColor
                    },
                    shape = CircleShape,
                )
                .padding(DesignSystem.spacings.space8),
            contentAlignment = Alignment.TopStart,
        ) {
            InternalLumiGraphicView(
                graphic = icon.graphic,
                modifier = Modifier.size(IconSize),
                contentScale = ContentScale.Crop,
                placeholder = {
                    DisposableEffect(Unit) {
                        // This works the same way as in GraphicRenderer: the flag is set while the
                        // loading placeholder is in composition and cleared when it leaves.
                        isPlaceholderVisible = true
                        onDispose { isPlaceholderVisible = false }
                    }
                    IconPlaceholder()
                },
                failure = {
                    SideEffect { isPlaceholderVisible = true }
                    IconPlaceholder()
                },
            )
        }
    }
}

@Composable
private fun IconPlaceholder(
    modifier: Modifier = Modifier,
) {
    // The drawing is sized to IconSize directly because the padded circle around it already
    // provides the margin.
    LocalGraphicRenderer(
        graphic = BrushWing,
        modifier = modifier.size(IconSize),
        colorFilter = ColorFilter.tint(GraphicPlaceholderColor),
    )
}

@Composable
private fun BoxScope.GraphicPlaceholder(
    modifier: Modifier = Modifier,
) {
    // matchParentSize fills the 48dp WindowBox, and the 32dp drawing is centered in it, leaving
    // (48 − 32) / 2 = 8dp on each side.
    Box(
        modifier = modifier.matchParentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // For this renderer only, any LocalGraphicRendererContext supplied by enclosing
        // composables is replaced with null.
        CompositionLocalProvider(
            LocalGraphicRendererContext provides null,
        ) {
            LocalGraphicRenderer(
                graphic = BrushWing,
                modifier = Modifier.size(IconSize).align(Alignment.Center),
                colorFilter = ColorFilter.tint(GraphicPlaceholderColor),
            )
        }
    }
}

private val GraphicSize = DpSize(width = 48.dp, height = 48.dp)
private val GraphicPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray
private val IconSize = DpSize(width = 32.dp, height = 32.dp)
private val BrushWing = Graphic(R.drawable.ic_3_0_brushwing, null)
