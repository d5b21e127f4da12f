/*
 * Hosts icon tooltips on top of a content area and positions each one above or below its anchor.
 * Layout shares the controller through a composition local, turns on back handling and a
 * tap-to-dismiss overlay while a prompt is active, and cleans the controller up when it leaves
 * composition. Prompts measures in two passes. First, every tooltip is composed with an inert
 * context to learn its size. Then layoutTooltip picks a side and a clamped offset, and the real
 * tooltip is composed with that arrow position and placed at the offset.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import android.annotation.SuppressLint

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.utility.asSpecified
import com.jallenex.mobile.uicomponent.utility.coerceIn

import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun LumiIconTooltipView.Layout(
    modifier: Modifier = Modifier,
    controller: LumiIconTooltipView.Controller = rememberIconTooltipController(),
    content: @Composable () -> Unit
) {
    val anchorBounds = remember { mutableStateOf(Rect.Zero) }
    // Read during composition, so the back handler turns on and off as prompts become active or
    // inactive; while it is off, back presses go to other handlers.
    val hasActive = controller.promptsStore.currentActivePrompt != null

    BackHandler(enabled = hasActive) {
        // The controller may have no current session, in which case nothing is dismissed.
        dismissCurrentSession(controller)
    }

    CompositionLocalProvider(LocalIconTooltipController provides controller) {
        // Keyed on the controller, so swapping controllers runs cleanUp on the old one before the
        // new effect starts.
        DisposableEffect(controller) {
            onDispose { controller.cleanUp() }
        }
        Box(
            modifier = modifier
                .onGloballyPositioned { coordinates ->
                    anchorBounds.value = coordinates.boundsInRoot()
                }
        ) {
            // Box stacks later children on top: content at the bottom, then the dismiss overlay,
            // then the tooltips, so tooltips draw above the overlay that catches taps on the
            // content area.
            content()
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .conditional(controller.promptsStore.currentActivePrompt != null) {
                        // The conditional only adds this gesture detector while a prompt is
                        // active; once none is active, the modifier is gone and taps reach the
                        // content again.
                        pointerInput(Unit) {
                            detectTapGestures(onTap = { dismissCurrentSession(controller) })
                        }
                    }
            )
            Prompts(
                modifier = Modifier.matchParentSize(),
                store = controller.promptsStore
            )
        }
    }
}

@Composable
private fun Prompts(
    modifier: Modifier = Modifier,
    store: IconTooltipPrompt.PromptsStore
) {
    val prompts = store.prompts
    // Holds this layout's root bounds after the safe-drawing inset padding, which is the origin
    // the anchors are translated against. Measurement reads the value from the previous placement,
    // so it is Rect.Zero on the first pass, and a change triggers a remeasure.
    val anchorBounds = remember { mutableStateOf(Rect.Zero) }

    SubcomposeLayout(
        modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing).onGloballyPositioned { coordinates ->
            anchorBounds.value = coordinates.boundsInRoot()
        },
        measurePolicy = { constraints ->
            measurePrompts(prompts, anchorBounds, constraints)
        }
    )
}

private fun SubcomposeMeasureScope.measurePrompts(
    prompts: List<IconTooltipPrompt.StatefulPrompt>,
    anchorBounds: MutableState<Rect>,
    constraints: Constraints
): MeasureResult {
    // matchParentSize passes fixed constraints, so the minimums are dropped to let each tooltip
    // wrap its own content instead of filling the layout.
    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

    // Measure each tooltip with a placeholder context first, to learn its size before positioning it.
    val testPlaceables: List<Placeable?> =
        prompts.map { prompt ->
            subcompose(
                slotId = "test_${prompt.prompt}",
                content = {
                    Box(modifier = Modifier.padding(horizontal = TooltipHorizontalMargin)) {
                        // The size measured here, horizontal margins included, is the size used
                        // for positioning. The real tooltip in the second pass is given the same
                        // margin, so the arrow side chosen later is assumed not to change its
                        // size.
                        prompt.prompt.tooltipContent(FakeShowContext)
                    }
                }
            ).firstOrNull()?.measure(looseConstraints)
        }

    val layoutResult: List<LayoutTooltipResult?> =
        testPlaceables.mapIndexed { idx, placeable ->
            val prompt = prompts.getOrNull(idx)
            // A tooltip whose content emits no layout node gets no position and is later skipped.
            if (placeable == null || prompt == null) {
                null
            } else {
                val preferredPosition = prompt.prompt.preferredPosition
                // Anchor bounds relative to this layout
                val anchorBounds = prompt.prompt.anchor
                    .boundsInRoot
                    .translate(-anchorBounds.value.topLeft)
                layoutTooltip(
                    density = this,
                    preferredPosition = preferredPosition,
                    constraints = constraints,
                    anchorBounds = anchorBounds,
                    tooltipSize = Size(placeable.width.toFloat(), placeable.height.toFloat())
                )
            }
        }

    // Second pass: the real tooltips are composed only for prompts that received a position.
    val actualPlaceables: List<Placeable?> =
        prompts.indices.map { idx ->
            val prompt = prompts.getOrNull(idx)
            if (prompt == null) {
                null
            } else {
                val result = layoutResult.getOrNull(idx)
                if (result == null) {
                    null
                } else {
                    // Both getters read the captured prompt and result on every access, so the
                    // context mirrors the prompt's current session.
                    val showContext = object : LumiIconTooltipView.ShowContext {

                        override val session: LumiIconTooltipView.Session
                            get() = prompt.prompt.session

                        override val arrowPosition: LumiIconTooltipView.ArrowPosition
                            get() = result.arrowPosition
                    }

                    // The "actual_" prefix keeps these slots apart from the sizing slots of the
                    // same prompt.
                    subcompose(
                        slotId = "actual_${prompt.prompt}",
                        content = {
                            provideShowContext(result.arrowPosition, showContext, prompt)
                        }
                    ).firstOrNull()?.measure(looseConstraints)
                }
            }
        }

    // Fills the whole constrained area so tooltip offsets can span the entire layout.
    return layout(constraints.maxWidth, constraints.maxHeight) {
        placeTooltips(prompts, layoutResult, actualPlaceables, this)
    }
}

/* === Helpers === */

private fun dismissCurrentSession(controller: LumiIconTooltipView.Controller) {
    controller.currentSession?.dismiss()
}

private fun layoutTooltip(
    density: Density,
    preferredPosition: LumiIconTooltipView.Position,
    constraints: Constraints,
    anchorBounds: Rect,
    tooltipSize: Size
): LayoutTooltipResult {
    // Gap in pixels between the anchor edge and the tooltip body, which leaves room for the arrow.
    val arrowVerticalMargin = with(density) { ArrowVerticalMargin.toPx() }

    // Free space in pixels between the anchor and the layout edge on the preferred side.
    val deltaToEdge = when (preferredPosition) {
        LumiIconTooltipView.Position.Above -> anchorBounds.top
        LumiIconTooltipView.Position.Below -> constraints.maxHeight - anchorBounds.bottom
    }

    val tooltipHeight = tooltipSize.height
    val resolvedPosition: LumiIconTooltipView.Position =
        if (deltaToEdge < tooltipHeight + arrowVerticalMargin) {
            preferredPosition.opposite
        } else {
            preferredPosition
        }

    return when (resolvedPosition) {
        LumiIconTooltipView.Position.Above -> {
            // Centred horizontally on the anchor, with the tooltip's bottom edge one gap above the
            // anchor's top.
            val initialOffset =
                Offset(
                    x = anchorBounds.center.x - tooltipSize.width / 2,
                    y = anchorBounds.top - tooltipHeight - arrowVerticalMargin
                )

            // Clamped to [0, layout size − tooltip size] on each axis, e.g. a 300 px wide tooltip
            // at x = −40 in a 400 px layout moves to x = 0.
            val constrainedOffset =
                initialOffset
                    .coerceWithinConstraints(constraints, tooltipSize)

            val arrowPosition = with(density) {
                // The arrow offset is in dp from the tooltip's inner content edge: anchor centre
                // minus the horizontal margin minus the tooltip's left edge. At density 2, an
                // anchor centre of 200 px and a tooltip left of 60 px give 100 dp − margin − 30
                // dp.
                val dpCenterX = anchorBounds.center.x.toDp() - TooltipHorizontalMargin
                LumiIconTooltipView.ArrowPosition(
                    resolvedPosition,
                    dpCenterX - Dp(constrainedOffset.x.toDp().value)
                )
            }

            LayoutTooltipResult(constrainedOffset, arrowPosition)
        }

        LumiIconTooltipView.Position.Below -> {
            // The tooltip's top edge sits one gap below the anchor's bottom, and the clamping and
            // arrow maths match the Above branch.
            val initialOffset =
                Offset(
                    x = anchorBounds.center.x - tooltipSize.width / 2,
                    y = anchorBounds.bottom + arrowVerticalMargin
                )

            val constrainedOffset =
                initialOffset
                    .coerceWithinConstraints(constraints, tooltipSize)

            val arrowPosition = with(density) {
                val dpCenterX = anchorBounds.center.x.toDp() - TooltipHorizontalMargin
                LumiIconTooltipView.ArrowPosition(
                    resolvedPosition,
                    dpCenterX - Dp(constrainedOffset.x.toDp().value)
                )
            }

            LayoutTooltipResult(constrainedOffset, arrowPosition)
        }
    }
}

private fun placeTooltips(
    prompts: List<IconTooltipPrompt.StatefulPrompt>,
    layoutResult: List<LayoutTooltipResult?>,
    actualPlaceables: List<Placeable?>,
    scope: Placeable.PlacementScope
) {
    // Walks the prompt indices, so a missing result or placeable at any index skips only that
    // tooltip.
    prompts.indices.forEach { idx ->
        val result = layoutResult.getOrNull(idx)
        val placeable = actualPlaceables.getOrNull(idx)

        if (result != null && placeable != null) {
            val tooltipLocalOffset = result.tooltipLocalOffset
            with(scope) {
                // Float offsets are truncated toward zero to whole pixels.
                placeable.place(
                    tooltipLocalOffset.x.toInt(),
                    tooltipLocalOffset.y.toInt()
                )
            }
        }
    }
}

@Composable
private fun AnimatedIconTooltip(
    context: LumiIconTooltipView.ShowContext,
    prompt: IconTooltipPrompt,
    state: IconTooltipPrompt.State
) {
    // Starts hidden and is switched on only after the first composition, so a prompt that is
    // already Active still plays the enter animation. Leaving Active plays the exit animation.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        visible = state is IconTooltipPrompt.State.Active
    }

    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.padding(horizontal = TooltipHorizontalMargin),
        enter = EnterAnimation,
        exit = ExitAnimation
    ) {
        prompt.tooltipContent(context)
    }
}

@Composable
private fun provideShowContext(arrowPosition: LumiIconTooltipView.ArrowPosition, context: LumiIconTooltipView.ShowContext, prompt: IconTooltipPrompt.StatefulPrompt) {
    CompositionLocalProvider(
        LocalIconTooltipDefaults provides LumiIconTooltipView.Defaults(arrowPosition = arrowPosition.asSpecified()),
        LocalIconTooltipShowContext provides context
    ) {
        AnimatedIconTooltip(context, prompt.prompt, prompt.state)
    }
}

/* === Utilities === */

private fun Offset.coerceWithinConstraints(
    constraints: Constraints,
    tooltipSize: Size
): Offset = coerceIn(
    Offset.Zero,
    Offset(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat()) -
        Offset(tooltipSize.width, tooltipSize.height)
)

/**
 * Used only in the sizing pass. Its session never reports dismissal, dismiss does nothing,
 * awaitDismissal returns at once, and the arrow sits on the Above side at 0 dp.
 */
private object FakeShowContext : LumiIconTooltipView.ShowContext {
    override val session: LumiIconTooltipView.Session = object : LumiIconTooltipView.Session {
        override val dismissed = MutableStateFlow(false)
        override fun dismiss() = Unit
        override suspend fun awaitDismissal() = Unit
    }
    override val arrowPosition: LumiIconTooltipView.ArrowPosition =
        LumiIconTooltipView.ArrowPosition(LumiIconTooltipView.Position.Above) { 0.dp }
}
