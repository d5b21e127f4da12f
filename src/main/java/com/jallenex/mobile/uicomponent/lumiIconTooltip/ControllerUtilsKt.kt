package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Rect
import java.util.LinkedHashMap

/**
 * Registers the bounds of the given layout coordinates with the controller under the specified key.
 *
 * @param controller The IconTooltip Controller instance
 * @param key The anchor key to register
 * @param modifier The layout coordinates of the anchor
 */
fun registerAnchor(
    controller: LumiIconTooltipView.Controller,
    key: LumiIconTooltipView.AnchorKey,
    modifier: LayoutCoordinates,
) {
    // Runs on every coordinates callback, so the controller always holds the latest bounds for
    // this key.
    controller.register(
        key = key,
        bounds = modifier.boundsInRoot(),
    )
}

fun storeAnchorBounds(
    anchorBounds: MutableState<Rect?>,
    coordinates: LayoutCoordinates,
) {
    // Overwrites the earlier value, so a click reads the most recent bounds.
    anchorBounds.value = coordinates.boundsInRoot()
}

fun showAnchoredTooltip(
    anchorBounds: MutableState<Rect?>,
    controller: LumiIconTooltipView.Controller,
    position: LumiIconTooltipView.Position,
    showEffect: (() -> Unit)?,
    content: @Composable (LumiIconTooltipView.ShowContext) -> Unit,
) {
    // Does nothing while no bounds are stored yet, for example on a click before the first
    // coordinates callback.
    anchorBounds.value?.also { bounds ->
        controller.show(
            anchor = AnchorData(
                boundsInRoot = bounds,
            ),
            preferredPosition = position,
            content = content,
        )
        showEffect?.invoke()
    }
}

/**
 * Modifier for prompting an [LumiIconTooltipView] on click.
 *
 * @param position The position to use, default to [LumiIconTooltipView.Position.Above].
 * @param showEffect The effect passed on to the controller when the tooltip is shown, default to null.
 * @param content The contents of the [LumiIconTooltipView].
 */
@Composable
fun Modifier.promptIconTooltipOnClick(
    position: LumiIconTooltipView.Position = LumiIconTooltipView.Position.Above,
    showEffect: (() -> Unit)? = null,
    content: @Composable (
        LumiIconTooltipView.ShowContext,
    ) -> Unit,
): Modifier {
    val controller = LocalIconTooltipController.current
    // Starts as null and is remembered, so the stored bounds survive recomposition.
    val anchorBounds = remember { mutableStateOf<Rect?>(null) }

    // The coordinates callback is chained before clickable, so the click handler reads the bounds
    // it has stored.
    return this
        .onGloballyPositioned { coordinates ->
            storeAnchorBounds(anchorBounds, coordinates)
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            // No indication is drawn. The interaction source is remembered so it stays the same
            // across recompositions.
            showAnchoredTooltip(anchorBounds, controller, position, showEffect, content)
        }
}

/**
 * Registers the Modifier as an anchor for [LumiIconTooltipView].
 */
@Composable
fun Modifier.registerAsIconTooltipAnchor(
    key: LumiIconTooltipView.AnchorKey,
): Modifier {
    val controller = LocalIconTooltipController.current
    return this.onGloballyPositioned {
        registerAnchor(controller, key, it)
    }
}

/**
 * Create a stateful [LumiIconTooltipView] controller instance.
 */
@Composable
fun rememberIconTooltipController(
    scope: CoroutineScope = rememberCoroutineScope(),
): LumiIconTooltipView.Controller = remember {
    // Created once with an empty LinkedHashMap. remember has no keys, so a different scope passed
    // later is ignored.
    LumiIconTooltipView.Controller(scope, LinkedHashMap())
}
