/*
 * Draws a top app bar in one of three forms, picked by the Variant subtype: a fixed small bar, a
 * large bar that collapses under a Material 3 scroll behavior, and an overlay bar that fades in as
 * a lazy list scrolls. The public entry point picks a default container color and hands off to one
 * private view per variant. Each view fills the same title, navigation and action slots through
 * shared helpers, and every icon goes through IconView, which draws only once its graphic is
 * ready. The overlay form turns list scroll into a 0–1 progress value that drives background
 * alpha, tint, circle fill, title alpha and the divider. The file-level suppression lets calls to
 * library members that are not visible from this module compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TwoRowsTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Public entry point. Defaults to the Small variant. When color is null, Small and Large fall back
 * to neutral light gray and Overlay to neutral white. scrollOverrideProgress only reaches the
 * Overlay view; the other two variants ignore it.
 */
@Composable
public fun LumiTopAppBarView(
    modifier: Modifier = Modifier,
    variant: LumiTopAppBarView.Variant = LumiTopAppBarView.Variant.Small(),
    color: Color? = null,
    title: String? = null,
    params: LumiTopAppBarView.IconButtonParams? = null,
    trailingAction: LumiTopAppBarView.TrailingAction? = null,
    scrollOverrideProgress: Float? = null,
): Unit {
    // Each branch passes on only what its view needs. Small gets just the divider flag, Large gets
    // the whole variant for its scroll behavior, and Overlay gets the list state it watches.
    when (variant) {
        is LumiTopAppBarView.Variant.Small -> SmallView(
            hasDivider = variant.hasDivider,
            color = color ?: DesignSystem.colors.backgroundNeutralLightgray,
            title = title,
            params = params,
            trailingAction = trailingAction,
        )
        is LumiTopAppBarView.Variant.Large -> LargeView(
            variant = variant,
            color = color ?: DesignSystem.colors.backgroundNeutralLightgray,
            title = title,
            params = params,
            trailingAction = trailingAction,
        )
        is LumiTopAppBarView.Variant.Overlay -> OverlayView(
            scrollState = variant.scrollState,
            color = color ?: DesignSystem.colors.backgroundNeutralWhite,
            title = title,
            params = params,
            trailingAction = trailingAction,
            scrollOverrideProgress = scrollOverrideProgress,
        )
    }
}

/**
 * Fixed-height bar with a centered one-line title. Container and scrolled colors are the same, so
 * scrolling never changes its background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SmallView(
    hasDivider: Boolean,
    color: Color,
    title: String?,
    params: LumiTopAppBarView.IconButtonParams?,
    trailingAction: LumiTopAppBarView.TrailingAction?,
): Unit {
    Column {
        TopAppBar(
            title = {
                if (!title.isNullOrEmpty()) {
                    LumiTextView.BasicFormatted(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth(),
                        positioning = TextPositioning(
                            textAlign = TextAlign.Center
                        ),
                        constraints = TextConstraints(
                            maxLines = 1
                        ),
                        htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                        style = DesignSystem.typography.title1,
                    )
                }
            },
            navigationIcon = {
                NavigationIconView(params)
            },
            actions = {
                ActionsView(trailingAction, params)
            },
            expandedHeight = LumiTopAppBarView.SmallHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = color,
                scrolledContainerColor = color,
            ),
        )
        // The divider here is static, driven only by the flag, unlike the Large and Overlay
        // variants where it depends on scroll.
        if (hasDivider) {
            Divider(color = DesignSystem.colors.dividerSecondary)
        }
    }
}

/**
 * Collapsing bar that grows from SmallHeight to LargeHeight. Its height comes from the caller's
 * scroll behavior, which the caller must also attach to the scrolling content for the bar to move.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LargeView(
    variant: LumiTopAppBarView.Variant.Large,
    color: Color,
    title: String?,
    params: LumiTopAppBarView.IconButtonParams?,
    trailingAction: LumiTopAppBarView.TrailingAction?,
): Unit {
    val scrollBehavior = variant.scrollBehavior
    // Reading collapsedFraction during composition makes this recompose as the bar collapses. The
    // divider appears only past 90 percent: at 0.95 it shows, at 0.9 exactly it does not.
    val isCollapsed = scrollBehavior.state.collapsedFraction > 0.9f

    Column {
        TwoRowsTopAppBar(
            title = @Composable { expanded ->
                if (expanded) {
                    if (!title.isNullOrEmpty()) {
                        LumiTextView.BasicFormatted(
                            text = title,
                            modifier = Modifier
                                .padding(end = 16.dp),
                            htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                            style = DesignSystem.typography.header1,
                        )
                    }
                } else {
                    if (!title.isNullOrEmpty()) {
                        LumiTextView.BasicFormatted(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth(),
                            positioning = TextPositioning(
                                textAlign = TextAlign.Center
                            ),
                            constraints = TextConstraints(
                                maxLines = 1
                            ),
                            htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                            style = DesignSystem.typography.title1,
                        )
                    }
                }
            },
            navigationIcon = @Composable {
                NavigationIconView(params)
            },
            actions = @Composable {
                ActionsView(trailingAction, params)
            },
            collapsedHeight = LumiTopAppBarView.SmallHeight,
            expandedHeight = LumiTopAppBarView.LargeHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = color,
                scrolledContainerColor = color,
            ),
            scrollBehavior = scrollBehavior,
        )
        // Both conditions must hold, so a Large bar with hasDivider still shows no divider while
        // it is expanded.
        if (variant.hasDivider && isCollapsed) {
            Divider(color = DesignSystem.colors.dividerSecondary)
        }
    }
}

/**
 * Transparent-to-opaque bar laid over list content. All visual changes come from one progress
 * value computed from the list's scroll position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OverlayView(
    scrollState: LazyListState,
    color: Color,
    title: String?,
    params: LumiTopAppBarView.IconButtonParams?,
    trailingAction: LumiTopAppBarView.TrailingAction?,
    scrollOverrideProgress: Float? = null,
): Unit {
    val density = LocalDensity.current
    // The full collapse distance in pixels is the status bar's top inset plus the bar height. For
    // example, 24dp of inset plus a 56dp bar at density 2 gives 160px of scroll before the bar is
    // fully shown.
    val defaultCollapseDistance: Float = with(density) {
        (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + LumiTopAppBarView.SmallHeight).toPx()
    }

    // Holds the divisor last used by the derived computation below; the state is written there on
    // every evaluation.
    var collapseDistance by remember { mutableFloatStateOf(0f) }

    // 0 while the list is at its top, 1 once it has scrolled past the collapse distance
    val progress by remember(scrollOverrideProgress, scrollState, defaultCollapseDistance) {
        derivedStateOf {
            val scrollOffset = scrollState.firstVisibleItemScrollOffset
            // Only a positive override replaces the default. Zero, negative or null falls back to
            // the inset-based distance, and the override value is used directly as the pixel
            // divisor.
            collapseDistance = if (scrollOverrideProgress != null && scrollOverrideProgress > 0f) {
                scrollOverrideProgress
            } else {
                defaultCollapseDistance
            }
            // firstVisibleItemScrollOffset restarts at 0 for each new first item, so once item 0
            // has left the screen, progress is forced to 1. Otherwise the bar would flicker back
            // to transparent. Within item 0, an offset of 80px over 160px gives 0.5.
            if (scrollState.firstVisibleItemIndex > 0) {
                1f
            } else {
                (scrollOffset / collapseDistance).coerceIn(0f, 1f)
            }
        }
    }

    // The caller's own alpha is scaled rather than replaced. At progress 0.5, an opaque color
    // becomes half transparent and a color already at 0.6 alpha becomes 0.3.
    val backgroundColor: Color = color.copy(alpha = color.alpha * progress)
    // Icons go from white over content at the top to black on the filled bar, passing through mid
    // gray at 0.5.
    val tint: Color = lerp(Color.White, Color.Black, progress)
    // A binary switch, not a fade: only an exact 1f, reached through coerceIn or the item index
    // check, shows the divider.
    val dividerAlpha: Float = if (progress == 1f) 1f else 0f

    Column {
        // The title fades in through a graphics-layer alpha tied to progress, so it is invisible
        // while the list sits at its top.
        TopAppBar(
            title = {
                if (!title.isNullOrEmpty()) {
                    LumiTextView.BasicFormatted(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer { alpha = progress },
                        positioning = TextPositioning(
                            textAlign = TextAlign.Center
                        ),
                        constraints = TextConstraints(
                            maxLines = 1
                        ),
                        htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                        style = DesignSystem.typography.title1,
                    )
                }
            },
            navigationIcon = {
                NavigationIconOverlayView(progress, tint, params)
            },
            actions = {
                ActionsOverlayView(
                    progress,
                    tint,
                    trailingAction as? LumiTopAppBarView.TrailingAction.Icons,
                )
            },
            expandedHeight = LumiTopAppBarView.SmallHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                scrolledContainerColor = backgroundColor,
            ),
        )
        if (dividerAlpha > 0f) {
            Divider(color = DesignSystem.colors.dividerSecondary)
        }
    }
}

/**
 * With params present, the icon is drawn only after its graphic becomes ready. The tap target is
 * the inner IconViewSize renderer, since the outer IconView box gets no onTapped here. Without
 * params, an 8dp spacer keeps the title off the edge.
 */
@Composable
private fun NavigationIconView(
    params: LumiTopAppBarView.IconButtonParams?,
): Unit {
    if (params != null) {
        IconView(params.icon) { local ->
            LocalGraphicRenderer(
                local,
                Modifier
                    .size(LumiTopAppBarView.IconViewSize)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { params.onTapped?.invoke() },
                    ),
            )
        }
    } else {
        Spacer(Modifier.size(8.dp))
    }
}

@Composable
private fun NavigationIconOverlayView(
    progress: Float,
    tint: Color,
    params: LumiTopAppBarView.IconButtonParams?,
): Unit {
    if (params == null) {
        Spacer(Modifier.size(8.dp))
    } else {
        // The circle behind the icon fades from the caller's overlay color to transparent as the
        // bar fills in, since the solid bar no longer needs a backdrop for contrast.
        val overlayColor = lerp(params.overlayColor, Color.Transparent, progress)
        val icon = params.icon
        // Here the whole IconLayoutSize box is the tap target, around a 32dp circle holding a 20dp
        // icon.
        Box(
            modifier = Modifier
                .size(LumiTopAppBarView.IconLayoutSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { params.onTapped?.invoke() },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(overlayColor, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The tinted copy is keyed on tint, which changes with progress, so a new Graphic
                // is built for each progress step during a scroll.
                val tintedIcon = remember(icon, tint) { icon.withTint(tint) }
                InternalLumiGraphicView(
                    tintedIcon,
                    Modifier.size(20.dp),
                    placeholder = {},
                    failure = {},
                )
            }
        }
    }
}

/**
 * Shared action slot for the Small and Large bars. It draws icons, a text link, or a spacer sized
 * to balance the navigation slot.
 */
@Composable
private fun ActionsView(
    trailingAction: LumiTopAppBarView.TrailingAction?,
    params: LumiTopAppBarView.IconButtonParams?,
): Unit {
    when (trailingAction) {
        is LumiTopAppBarView.TrailingAction.Icons -> {
            // At most three icons are drawn and any extra entries are dropped. An empty list
            // yields an empty Row with no spacer.
            val iconParamsList = trailingAction.params.take(3)
            Row {
                iconParamsList.forEach { iconParams ->
                    IconView(
                        iconParams.icon,
                        onTapped = { iconParams.onTapped?.invoke() },
                    ) { local ->
                        LumiBadgeView.Mount(params = getBadge(iconParams.badge)) {
                            LocalGraphicRenderer(local, Modifier.size(LumiTopAppBarView.IconViewSize))
                        }
                    }
                }
            }
        }
        is LumiTopAppBarView.TrailingAction.TextLink -> {
            // The link is capped at 120dp wide and one line, right-aligned, so long labels cannot
            // push into the title.
            Box(contentAlignment = Alignment.CenterEnd) {
                LumiTextView.Plain(
                    text = trailingAction.params.text,
                    modifier = Modifier
                        .padding(end = LumiTopAppBarView.TextLinkPaddingEnd)
                        .widthIn(max = 120.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { trailingAction.params.onTapped?.invoke() },
                        ),
                    visuals = TextVisuals(DesignSystem.colors.contentBrandJadeDefault),
                    positioning = TextPositioning(
                        textAlign = TextAlign.End
                    ),
                    constraints = TextConstraints(
                        maxLines = 1
                    ),
                    style = DesignSystem.typography.subtitle1,
                )
            }
        }
        else -> {
            // Without actions, reserve the navigation icon's width so the title stays balanced
            Spacer(
                Modifier.size(
                    if (trailingAction == null && params == null) 8.dp else LumiTopAppBarView.IconLayoutSize
                )
            )
        }
    }
}

/**
 * Overlay action slot. Only icon actions are supported, capped at three like ActionsView, each in
 * a fading circle with a progress-tinted icon.
 */
@Composable
private fun ActionsOverlayView(
    progress: Float,
    tint: Color,
    icons: LumiTopAppBarView.TrailingAction.Icons?,
): Unit {
    val iconParamsList = icons?.params?.take(3)
    // A null Icons value and an empty list both fall through to the 8dp spacer.
    if (!iconParamsList.isNullOrEmpty()) {
        Row {
            iconParamsList.forEach { iconParams ->
                val overlayColor = lerp(iconParams.overlayColor, Color.Transparent, progress)
                val icon = iconParams.icon
                Box(
                    modifier = Modifier
                        .size(LumiTopAppBarView.IconLayoutSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { iconParams.onTapped?.invoke() },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(overlayColor, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The badge wraps only the 20dp icon inside the circle, so it is placed
                        // relative to the icon, not the full tap box.
                        LumiBadgeView.Mount(params = getBadge(iconParams.badge)) {
                            val tintedIcon = remember(icon, tint) { icon.withTint(tint) }
                            InternalLumiGraphicView(
                                tintedIcon,
                                Modifier.size(20.dp),
                                placeholder = {},
                                failure = {},
                            )
                        }
                    }
                }
            }
        }
    } else {
        Spacer(Modifier.size(8.dp))
    }
}

/**
 * Resolves the graphic to a local one and draws nothing until it is Ready. While loading, or in
 * any non-ready state, the slot stays empty instead of keeping its IconLayoutSize.
 */
@Composable
private fun IconView(
    graphic: Graphic,
    onTapped: (() -> Unit)? = null,
    content: @Composable (Graphic.Local) -> Unit,
): Unit {
    // The result is remembered, so the resolution state survives recomposition and flips to Ready
    // when loading completes.
    val loadable = (graphic).rememberAsLocalGraphic()
    if (loadable is Ready) {
        Box(
            modifier = Modifier
                .size(LumiTopAppBarView.IconLayoutSize)
                .then(
                    if (onTapped != null) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onTapped,
                        )
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            content(loadable.value)
        }
    }
}

/**
 * Maps the bar's badge model to badge view params. A dot has a null number, so it shows no count.
 * A null or unmatched badge gives null, which is what Mount receives when no badge is wanted.
 */
private fun getBadge(badgeParam: LumiTopAppBarView.Badge?): LumiBadgeView.Params? {
    return when (badgeParam) {
        is LumiTopAppBarView.Badge.Dot -> LumiBadgeView.Params(
            number = null,
            containerColor = badgeParam.containerColor,
            borderColor = badgeParam.borderColor,
        )
        is LumiTopAppBarView.Badge.Number -> LumiBadgeView.Params(
            number = badgeParam.number,
            textColor = badgeParam.textColor,
            containerColor = badgeParam.containerColor,
            borderColor = badgeParam.borderColor,
        )
        else -> null
    }
}

/**
 * Returns a copy of the graphic with its color filter set to a tint in the given color, replacing
 * any filter it had. Because this when is an expression with no else branch, these cases cover
 * every subtype of Graphic.
 */
public fun Graphic.withTint(color: Color): Graphic {
    val filter = ColorFilter.tint(color)
    return when (this) {
        is Graphic.Local.WithResourceId -> copy(colorFilter = filter)
        is Graphic.Local.WithPainter -> copy(colorFilter = filter)
        is Graphic.Local.WithImageVector -> copy(colorFilter = filter)
        is Graphic.Network -> copy(colorFilter = filter)
        is Graphic.Lottie -> copy(colorFilter = filter)
    }
}
