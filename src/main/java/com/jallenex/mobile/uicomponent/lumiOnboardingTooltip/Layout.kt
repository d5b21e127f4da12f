/*
 * Overlays onboarding tooltips on top of arbitrary content: a scrim dims everything except the
 * active prompt's target, and each prompt's tooltip is measured, positioned above or below its
 * target, and placed. Layout provides the controller through a composition local, and the
 * controller's prompts store drives both HighlightOverlay and Prompts. Prompts composes each
 * prompt twice. The first composition uses a placeholder context only to learn the tooltip's size,
 * which layoutTooltip turns into an offset and an arrow position. The second composes the real
 * animated tooltip with that arrow. HighlightOverlay and Prompts each record their own bounds in
 * root, so target rectangles given in root coordinates can be converted into their local space.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.asSpecified
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wraps content in the onboarding host: the controller is made available to descendants through
 * LocalOnboardingTooltipController, and the scrim and tooltips are drawn as full-size layers above
 * the content.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun LumiOnboardingTooltipView.Layout(
    modifier: Modifier = Modifier,
    controller: LumiOnboardingTooltipView.Controller = rememberOnboardingTooltipLayoutController(),
    content: @Composable () -> Unit,
) {
    val hostCoordinates: MutableState<Rect?> = remember { mutableStateOf(null) }
    CompositionLocalProvider(LocalOnboardingTooltipController provides controller) {
        // Keyed on controller, so cleanUp runs both when this leaves composition and when a
        // different controller is passed in, before the effect is set up again.
        DisposableEffect(controller) {
            onDispose {
                controller.cleanUp()
            }
        }
        // True exactly while the store reports an active prompt, which is the same condition
        // HighlightOverlay uses to show the scrim.
        val blockInput: Boolean =
            controller.promptsStore.currentActivePrompt != null
        // Swallows back presses while a prompt is shown.
        BackHandler(enabled = blockInput) {}
        Box(modifier = modifier.onGloballyPositioned { storeLayoutCoordinates(hostCoordinates, it) }) {
            content()
            // Child order sets stacking: the scrim is drawn over the content and the tooltips over
            // the scrim, and both overlays take the Box's size through matchParentSize rather than
            // affecting it.
            HighlightOverlay(
                modifier = Modifier.matchParentSize(),
                store = controller.promptsStore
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
    store: OnboardingTooltipPrompt.PromptsStore,
) {
    val prompts: List<OnboardingTooltipPrompt.StatefulPrompt> = store.prompts
    // Bounds in root of this layout after inset padding, written by onGloballyPositioned and read
    // during measurement to shift target bounds into local coordinates. It is Rect.Zero until the
    // first positioning, and because it is read inside the measure block, each write triggers a
    // new measure pass.
    val hostCoordinates: MutableState<Rect> = remember { mutableStateOf(Rect.Zero) }
    // Inset padding keeps tooltips clear of system bars and cutouts, and the recorded bounds and
    // constraints are those of the padded area.
    SubcomposeLayout(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .onGloballyPositioned { storePromptCoordinates(hostCoordinates, it) },
    ) { constraints ->
        val unboundedConstraints: Constraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Measure each tooltip with a placeholder context first to know its size.
        val preMeasuredPrompts: List<Placeable?> =
            prompts.map { prompt: OnboardingTooltipPrompt.StatefulPrompt ->
                subcompose(
                    slotId = "test_" + prompt.prompt,
                    content = {
                        Box(
                            modifier = Modifier.padding(horizontal = TooltipHorizontalMargin),
                        ) {
                            // Uses the same horizontal padding as AnimatedOnboardingTooltip so the
                            // measured width matches the shown tooltip's; this slot is measured
                            // but never placed.
                            prompt.prompt.tooltipContent(FakeShowContext)
                        }
                    },
                ).getOrNull(index = 0)?.measure(unboundedConstraints)
            }
        // Turns each size into an offset and an arrow. The lists stay index-aligned with prompts,
        // and a prompt whose slot emitted no layout yields null and is neither composed for
        // display nor placed.
        val positionedPrompts: List<LayoutTooltipResult?> =
            preMeasuredPrompts.mapIndexed { index, preMeasuredPrompt ->
                val prompt: OnboardingTooltipPrompt.StatefulPrompt? = prompts.getOrNull(index)
                if (preMeasuredPrompt == null || prompt == null) {
                    return@mapIndexed null
                }
                // Target bounds are in root coordinates, so subtracting this layout's top-left
                // puts them in the same space as constraints; for example, a target at top 300 in
                // root under a layout starting at 80 gives 220 locally.
                layoutTooltip(
                    preferredPosition = prompt.prompt.preferredPosition,
                    constraints = constraints,
                    targetBounds = prompt.prompt.target.boundsInRoot.translate(-hostCoordinates.value.topLeft),
                    tooltipSize = Size(
                        width = preMeasuredPrompt.width.toFloat(),
                        height = preMeasuredPrompt.height.toFloat()
                    ),
                )
            }
        // The second pass composes the displayed tooltip with the real arrow, using a different
        // slot prefix from the measuring pass so the two compositions for a prompt stay apart.
        val scaledPrompts: List<Placeable?> = preMeasuredPrompts.mapIndexed { index, _ ->
            val prompt: OnboardingTooltipPrompt.StatefulPrompt? = prompts.getOrNull(index)
            val layoutResult: LayoutTooltipResult? = positionedPrompts.getOrNull(index)
            if (prompt == null || layoutResult == null) {
                return@mapIndexed null
            }
            // Tooltip content can read these through LocalOnboardingTooltipDefaults: the computed
            // arrow, and a skip action that dismisses this prompt's session with Skip.
            val providedDefaults = LumiOnboardingTooltipView.Defaults(
                arrowPosition = layoutResult.component2().asSpecified(),
                onSkipButtonClick = { dismissPrompt(prompt) }.asSpecified(),
            )
            // Unlike FakeShowContext, this carries the computed arrow and the prompt's real
            // session; session is read from the prompt on each access.
            val showContext = object : LumiOnboardingTooltipView.ShowContext {
                override val arrowPosition: LumiOnboardingTooltipView.ArrowPosition =
                    layoutResult.component2()
                override val session: LumiOnboardingTooltipView.Session
                    get() = prompt.prompt.session
            }
            subcompose(
                slotId = "actual_${prompt.prompt}",
                content = {
                    CompositionLocalProvider(
                        LocalOnboardingTooltipDefaults provides providedDefaults,
                        LocalOnboardingTooltipShowContext provides showContext,
                    ) {
                        AnimatedOnboardingTooltip(
                            showContext = showContext,
                            prompt = prompt.prompt,
                            state = prompt.state,
                        )
                    }
                },
            ).getOrNull(index = 0)?.measure(unboundedConstraints)
        }
        // Claims the full maximum size, so offsets computed against constraints.maxHeight map
        // directly onto it.
        layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
        ) {
            placePrompts(
                prompts = prompts,
                positionedPrompts = positionedPrompts,
                measuredPrompts = scaledPrompts,
            )
        }
    }
}

/**
 * Places each tooltip at its computed offset, truncating the floats to whole pixels, and skips
 * prompts that lack a result or a measured tooltip. Placement follows list order, so later prompts
 * are drawn above earlier ones.
 */
private fun Placeable.PlacementScope.placePrompts(
    prompts: List<OnboardingTooltipPrompt.StatefulPrompt>,
    positionedPrompts: List<LayoutTooltipResult?>,
    measuredPrompts: List<Placeable?>,
) {
    prompts.forEachIndexed { index, _ ->
        val layoutResult: LayoutTooltipResult? = positionedPrompts.getOrNull(index)
        val measuredPrompt: Placeable? = measuredPrompts.getOrNull(index)
        if (layoutResult == null || measuredPrompt == null) {
            return@forEachIndexed
        }
        val positionOffset: Offset = layoutResult.component1()
        measuredPrompt.place(
            x = positionOffset.x.toInt(),
            y = positionOffset.y.toInt(),
        )
    }
}

@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun HighlightOverlay(
    modifier: Modifier = Modifier,
    store: OnboardingTooltipPrompt.PromptsStore,
) {
    // Bounds in root of the overlay itself, used by drawHighlight to convert the target's root
    // bounds into canvas coordinates. Because it is read while drawing, a change redraws the
    // canvas.
    val targetCoordinates = remember { mutableStateOf(Rect.Zero) }
    val activePrompt = store.currentActivePrompt
    val scrimVisible = activePrompt != null
    // Scrim colour: the design system's primary overlay colour at 65% alpha.
    val scrimAlpha = DesignSystem.colors.overlayPrimary.copy(alpha = .65f)
    AnimatedVisibility(
        modifier = modifier.onGloballyPositioned { storeHighlightCoordinates(targetCoordinates, it) },
        visible = scrimVisible,
        enter = EnterAnimation,
        exit = ExitAnimationForBackdrop,
    ) {
        // With no active prompt, target is null and the canvas draws only the full scrim, with no
        // cut-out.
        val target: TargetData? = activePrompt?.prompt?.target
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                // Offscreen layer so the cut-out drawn with BlendMode.Clear only affects the scrim.
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                // Consumes every touch so the content below the scrim can't be interacted with.
                .pointerInput(Unit) {
                    // The loop never ends on its own; it runs until the pointerInput coroutine is
                    // cancelled. Touches over the cut-out are consumed as well, since the handler
                    // covers the whole canvas.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent().changes.forEach(PointerInputChange::consume)
                        }
                    }
                },
            onDraw = { drawHighlight(scrimAlpha, target, targetCoordinates) },
        )
    }
}

@Composable
private fun AnimatedOnboardingTooltip(
    showContext: LumiOnboardingTooltipView.ShowContext,
    prompt: OnboardingTooltipPrompt,
    state: OnboardingTooltipPrompt.State,
) {
    // Starts hidden and is switched in an effect after the first composition, so a newly composed
    // tooltip plays EnterAnimation instead of appearing at once. Any state other than Active hides
    // it and plays ExitAnimation.
    val isVisible = remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        isVisible.value = state is OnboardingTooltipPrompt.State.Active
    }
    AnimatedVisibility(
        visible = isVisible.value,
        modifier = Modifier.padding(horizontal = TooltipHorizontalMargin),
        enter = EnterAnimation,
        exit = ExitAnimation,
    ) {
        prompt.tooltipContent(showContext)
    }
}

/**
 * Fills the whole canvas with the scrim, then clears the target's outline from it. The outline is
 * built at the target's size with its origin at zero, so the path is shifted by the target's root
 * top-left minus the canvas's root top-left; for example, a target at (40, 300) over a canvas at
 * (0, 80) is cleared at (40, 220).
 */
private fun DrawScope.drawHighlight(
    color: Color,
    target: TargetData?,
    targetCoordinates: MutableState<Rect>,
) {
    drawRect(color)
    if (target != null) {
        val outline = target.shape.createOutline(
            size = target.boundsInRoot.size,
            layoutDirection = layoutDirection,
            density = this,
        )
        // Each outline kind becomes a path, so a single translate and drawPath handles rounded,
        // rectangular and generic shapes.
        val path = when (outline) {
            is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
            is Outline.Generic -> outline.path
            is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
        }
        val pointOnPrompt = Offset(target.boundsInRoot.topLeft.x, target.boundsInRoot.topLeft.y)
        val topLeftOffsetWithinScrim = pointOnPrompt - targetCoordinates.value.topLeft
        path.translate(offset = topLeftOffsetWithinScrim)
        // Punches the target's shape out of the scrim.
        drawPath(path, color = Color.White, blendMode = BlendMode.Clear)
    }
}

// Placeholder context used only to measure the tooltips before they are positioned.
private val FakeShowContext = object : LumiOnboardingTooltipView.ShowContext {
    // The session is never dismissed: awaitDismissal returns Next at once and dismiss does
    // nothing, so measuring the content reaches no real prompt's session.
    override val session: LumiOnboardingTooltipView.Session = object : LumiOnboardingTooltipView.Session {
        override val dismissed = MutableStateFlow(false)
        override suspend fun awaitDismissal(): LumiOnboardingTooltipView.Result =
            LumiOnboardingTooltipView.Result.Next
        override fun dismiss(result: LumiOnboardingTooltipView.Result) = Unit
    }
    // A fixed Above arrow with zero offset, since the real position is only known after
    // measurement.
    override val arrowPosition = LumiOnboardingTooltipView.ArrowPosition(
        tooltipPosition = LumiOnboardingTooltipView.Position.Above,
        horizontalOffset = { 0.dp },
    )
}

/**
 * This and the two store functions below write a node's bounds in root into the given state, and
 * any composition, measure or draw that reads that state picks up the new value.
 */
private fun storeLayoutCoordinates(
    hostCoordinates: MutableState<Rect?>,
    coordinates: LayoutCoordinates,
) {
    hostCoordinates.value = coordinates.boundsInRoot()
}

private fun storeHighlightCoordinates(
    targetCoordinates: MutableState<Rect>,
    coordinates: LayoutCoordinates,
) {
    targetCoordinates.value = coordinates.boundsInRoot()
}

private fun storePromptCoordinates(
    promptCoordinates: MutableState<Rect>,
    coordinates: LayoutCoordinates,
) {
    promptCoordinates.value = coordinates.boundsInRoot()
}

/**
 * Used as the skip action: ends the prompt's session with Result.Skip.
 */
private fun dismissPrompt(prompt: OnboardingTooltipPrompt.StatefulPrompt) {
    prompt
        .prompt
        .session
        .dismiss(LumiOnboardingTooltipView.Result.Skip)
}

/**
 * Compute the position of the tooltip and of its arrow relative to the target, placing the tooltip
 * on the opposite side when the preferred one doesn't have enough space.
 *
 * @param preferredPosition the preferred position to place the tooltip next to the target
 * @param constraints the constraints of the part that the tooltip can overflow into
 * @param targetBounds the bounds of the target
 * @param tooltipSize the size of the tooltip
 * @return the top left offset for the tooltip and a position + a custom offset for the arrow
 */
private fun Density.layoutTooltip(
    preferredPosition: LumiOnboardingTooltipView.Position,
    constraints: Constraints,
    targetBounds: Rect,
    tooltipSize: Size,
): LayoutTooltipResult {
    // The gap kept between target and tooltip for the arrow, in pixels like the other inputs.
    val arrowVerticalMarginInPixels: Float = ArrowVerticalMargin.toPx()
    val availableSpaceSize: Float
    var currentPosition: LumiOnboardingTooltipView.Position = preferredPosition
    // Space on the preferred side: for Above, the target's distance from the top; for Below, the
    // distance from its bottom to the maximum height.
    when (currentPosition) {
        LumiOnboardingTooltipView.Position.Above -> {
            availableSpaceSize = targetBounds.top
        }
        LumiOnboardingTooltipView.Position.Below -> {
            availableSpaceSize = constraints.maxHeight - targetBounds.bottom
        }
    }

    // For example, a target with top at 100 px, a 120 px tooltip and a 16 px margin needs 136 px
    // above, so Above becomes Below.
    val hasEnoughSpace = availableSpaceSize >= tooltipSize.height + arrowVerticalMarginInPixels
    if (!hasEnoughSpace) {
        currentPosition = currentPosition.opposite
    }
    return when (currentPosition) {
        LumiOnboardingTooltipView.Position.Above -> {
            // The tooltip's bottom sits one arrow margin above the target's top. x is always zero,
            // so the tooltip starts at the layout's left edge and is as wide as it measured.
            val yOffset: Float = targetBounds.top - tooltipSize.height - arrowVerticalMarginInPixels
            val offset: Offset = Offset(
                x = 0F,
                y = yOffset
            )
            val targetCenterX: Float = targetBounds.center.x
            // The arrow offset is the target's centre in dp, measured from the tooltip content's
            // left edge, which sits TooltipHorizontalMargin in from the tooltip's edge; for
            // example, a centre at 300 px at density 2 is 150 dp, minus the margin.
            val absoluteArrowPosition = targetCenterX.toDp() - TooltipHorizontalMargin
            LayoutTooltipResult(
                tooltipLocalOffset = offset,
                arrowPosition = LumiOnboardingTooltipView.ArrowPosition(
                    tooltipPosition = currentPosition,
                    centeredOffset = absoluteArrowPosition
                )
            )
        }
        LumiOnboardingTooltipView.Position.Below -> {
            // Mirrors Above: the tooltip's top sits one arrow margin below the target's bottom,
            // and the arrow offset is computed the same way.
            val yOffset: Float = targetBounds.bottom + arrowVerticalMarginInPixels
            val offset = Offset(
                x = 0F,
                y = yOffset
            )
            val targetCenterX: Float = targetBounds.center.x
            val absoluteArrowPosition = targetCenterX.toDp() - TooltipHorizontalMargin
            LayoutTooltipResult(
                tooltipLocalOffset = offset,
                arrowPosition = LumiOnboardingTooltipView.ArrowPosition(
                    tooltipPosition = currentPosition,
                    centeredOffset = absoluteArrowPosition
                )
            )
        }
    }
}
