/*
 * Shows a skeleton placeholder while a flag says loading and the real content once it is cleared,
 * with the skeleton drawn by a SkeletonLayout hosted through AndroidView and ComposeView. One
 * overload can mask the content itself inside a Box. The other overload, and the first when
 * showSkeleton is false, puts the skeleton first and the content after it in a custom Layout.
 * lazyLoadingMeasurePolicy measures the content first, can size the skeleton to match it, and
 * places only the side that the flag selects. SkeletonOriginView builds the default skeleton from
 * the config's item list, and the private modifier helpers turn MATCH_PARENT or a non-negative Dp
 * into a size.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.faltenreich.skeletonlayout.SkeletonLayout

import kotlin.math.max

/**
 * CxLazyLoadingBox：For implement lazy loading function wrapping your view after flag isLoading = false
 * @param modifier Modifier of the layout.
 * @param alignment Alignment skeleton content
 * @param isLoading isLoading
 * @param config config
 * @param showSkeleton Wrap the content itself in a skeleton layout instead of a separate skeleton view
 */
@Composable
inline fun CxLazyLoadingBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    isLoading: Boolean = true,
    config: LazyLoadingConfig = CxLazyLoading.createConfig(),
    showSkeleton: Boolean,
    noinline content: @Composable LazyLoadingScope.() -> Unit
) {
    // The content lambda is kept in a local so the ComposeView's setContent block created in the
    // factory can capture it.
    val contentBlock: @Composable LazyLoadingScope.() -> Unit = content
    // In this branch the content itself is masked, so there is no separate skeleton and no custom
    // measure policy; the early return below skips the Layout path.
    if (showSkeleton) {
        Box(
            modifier = modifier,
            contentAlignment = alignment
        ) {
            // content view masked by the skeleton
            AndroidView(
                factory = {
                    val composeView = ComposeView(it).apply {
                        // The factory runs only when the view is first created, so this nested
                        // composition is set up once; later changes to the flag reach the view
                        // through update.
                        setContent {
                            contentBlock.invoke(LazyLoadingScopeImp)
                        }
                    }
                    return@AndroidView SkeletonLayout(
                        it,
                        originView = composeView,
                        config = config.skeletonConfig ?: CxLazyLoading.createSkeletonConfig(
                            it,
                            config.maskColorRes,
                            config.maskCornerRadius,
                            config.showShimmer,
                            config.shimmerColorRes,
                            config.shimmerDurationInMillis,
                            config.shimmerDirection,
                            config.shimmerAngle
                        )
                    )
                },
                update = {
                    if (isLoading) {
                        // update runs after the factory and again when a recomposition brings a
                        // new isLoading value, so the mask follows the flag.
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                }
            )
        }
        // Returning here keeps the Layout below from composing the content a second time.
        return
    }
    // Child order matters: lazyLoadingMeasurePolicy treats index 0 as the skeleton and every later
    // child as content, so the AndroidView must stay first.
    Layout(
        modifier = modifier,
        measurePolicy =  lazyLoadingMeasurePolicy(alignment, config, isLoading),
        content = {
            // skeleton view
            AndroidView(
                factory = {
                    val composeView = ComposeView(it).apply {
                        setContent {
                            // With no caller-supplied skeleton, the placeholder shapes come from
                            // the config's sizes, paddings and item list.
                            SkeletonOriginView(config)
                        }
                    }
                    return@AndroidView SkeletonLayout(
                        it,
                        originView = composeView,
                        config = config.skeletonConfig
                            ?: CxLazyLoading.createSkeletonConfig(
                                it,
                                config.maskColorRes,
                                config.maskCornerRadius,
                                config.showShimmer,
                                config.shimmerColorRes,
                                config.shimmerDurationInMillis,
                                config.shimmerDirection,
                                config.shimmerAngle
                            )
                    )
                },
                update = {
                    if (isLoading) {
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                }
            )
            // content view
            contentBlock.invoke(LazyLoadingScopeImp)
        }
    )
}

/**
 * CxLazyLoadingBox：For implement lazy loading function wrapping your view after flag isLoading = false
 * @param modifier Modifier of the layout.
 * @param alignment Alignment skeleton content
 * @param isLoading isLoading. Default as true.
 * @param config config
 * @param skeleton skeleton
 */
@Composable
inline fun CxLazyLoadingBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    isLoading: Boolean = true,
    config: LazyLoadingConfig = CxLazyLoading.createConfig(),
    noinline skeleton: @Composable () -> Unit = {
        SkeletonOriginView(config = config)
    },
    content: @Composable LazyLoadingScope.() -> Unit = {}
) {
    // Same structure as the Layout path above, but the skeleton is the caller's composable. With
    // the default empty content there is no child after index 0, so the content size stays 0 by 0
    // and any MATCH_PARENT skeleton dimension is measured at 0.
    Layout(
        modifier = modifier,
        measurePolicy =  lazyLoadingMeasurePolicy(alignment, config, isLoading),
        content = {
            // skeleton view
            AndroidView(
                factory = {
                    val composeView = ComposeView(it).apply {
                        setContent {
                            // The skeleton composable runs inside the nested composition, so it is
                            // laid out by the ComposeView and not by the outer Layout.
                            skeleton.invoke()
                        }
                    }
                    return@AndroidView SkeletonLayout(
                        it,
                        originView = composeView,
                        config = config.skeletonConfig
                            ?: CxLazyLoading.createSkeletonConfig(
                                it,
                                config.maskColorRes,
                                config.maskCornerRadius,
                                config.showShimmer,
                                config.shimmerColorRes,
                                config.shimmerDurationInMillis,
                                config.shimmerDirection,
                                config.shimmerAngle
                            )
                    )
                },
                update = {
                    if (isLoading) {
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                }
            )
            // content view
            LazyLoadingScopeImp.content()
        }
    )
}

/**
 * Draws one entry of the skeleton; each shape is a plain empty View whose size and padding come
 * from the config.
 */
@Composable
fun SkeletonItemView(config: LazyLoadingConfig, index: Int, item: CxLazyLoading.Item) {
    // The spacer goes before every item except the first, so three items get two spacers.
    if (index > 0) {
        Spacer(Modifier.height(config.itemSpacing))
    }
    when (item) {
        // Padding comes after the size modifier, so the header margins are taken out of
        // headerWidth and headerHeight rather than added around them.
        CxLazyLoading.Item.HEADER -> {
            // header view
            AndroidView(
                factory = ::View,
                modifier = Modifier
                    .updateModifier(config.headerWidth, config.headerHeight)
                    .padding(
                        start = config.headerMarginStart,
                        top = config.headerMarginTop,
                        end = config.headerMarginEnd,
                        bottom = config.headerMarginBottom
                    )
            )
        }
        // A column of numberOfLines bars, with the last bar shortened by lastLineFillPercent.
        CxLazyLoading.Item.CONTENT -> {
            // content view
            Column(
                modifier = Modifier
                    .padding(
                        start = config.contentMarginStart,
                        top = config.contentMarginTop,
                        end = config.contentMarginEnd,
                        bottom = config.contentMarginBottom
                    )
            ) {
                // With numberOfLines at 0 or below, nothing is drawn and the column stays empty
                // apart from its padding.
                if (config.numberOfLines > 0) {
                    for (cIndex in 1..config.numberOfLines) {
                        // A spacer goes only between bars, so 3 lines give 2 spacers of
                        // contentLineSpacing.
                        if (cIndex > 1) {
                            Spacer(Modifier.height(config.contentLineSpacing))
                        }
                        // Every bar except the last uses the full contentLineWidth.
                        if (cIndex < config.numberOfLines) {
                            AndroidView(
                                factory = ::View,
                                modifier = Modifier
                                    .updateModifier(
                                        config.contentLineWidth,
                                        config.contentLineHeight
                                    )
                            )
                        } else {
                            // handle last line
                            var lastLineModifier = Modifier
                                .updateModifierHeight(config.contentLineHeight)
                            // For MATCH_PARENT the last bar takes a fraction of the available
                            // width; for example, a lastLineFillPercent of 0.6 gives 60 percent.
                            if (config.contentLineWidth == CxLazyLoading.MATCH_PARENT) {
                                lastLineModifier = lastLineModifier.fillMaxWidth(
                                    fraction = config.lastLineFillPercent
                                )
                            } else if (config.contentLineWidth > 0.dp) {
                                // A fixed width is scaled directly; for example, 200.dp with a
                                // lastLineFillPercent of 0.5 gives 100.dp. Any other width adds no
                                // width modifier.
                                lastLineModifier = lastLineModifier.width(
                                    width = (config.contentLineWidth * config.lastLineFillPercent)
                                )
                            }
                            // The last bar's height was already set through updateModifierHeight,
                            // so it matches the other bars.
                            AndroidView(
                                factory = ::View,
                                modifier = lastLineModifier
                            )
                        }
                    }
                }
            }
        }
        // A single rectangle placeholder sized by blockWidth and blockHeight.
        CxLazyLoading.Item.BLOCK -> {
            // block view
            var blockModifier = Modifier
                .updateModifier(config.blockWidth, config.blockHeight)
            // The aspect ratio applies only when the height is WRAP_CONTENT and blockRatio is
            // positive; it is width over height, so a 300.dp width with a ratio of 1.5 gives
            // 200.dp.
            if (config.blockHeight == CxLazyLoading.WRAP_CONTENT && config.blockRatio > 0) {
                blockModifier = blockModifier.aspectRatio(ratio = config.blockRatio)
            }
            // The margins are added after the size and the ratio, so they fall inside the block's
            // box.
            blockModifier = blockModifier.padding(
                start = config.blockMarginStart,
                top = config.blockMarginTop,
                end = config.blockMarginEnd,
                bottom = config.blockMarginBottom
            )
            // The finished modifier goes on an empty View, which provides the shape.
            AndroidView(factory = ::View, modifier = blockModifier)
        }
    }
}

/**
 * Builds the default skeleton: a column sized by skeletonWidth and skeletonHeight with the
 * skeleton padding inside it.
 */
@Composable
fun SkeletonOriginView(config: LazyLoadingConfig) {
    Column(
        modifier = Modifier
            .updateModifier(
                width = config.skeletonWidth,
                height = config.skeletonHeight
            )
            .padding(
                start = config.skeletonPaddingStart,
                top = config.skeletonPaddingTop,
                end = config.skeletonPaddingEnd,
                bottom = config.skeletonPaddingBottom
            )
    ) {
        // Items are drawn in list order; an empty itemList gives an empty column.
        config.itemList.forEachIndexed { index, item ->
            SkeletonItemView(config, index, item)
        }
    }
}

@SuppressLint("KotlinListGet")
@PublishedApi
@Composable
internal fun lazyLoadingMeasurePolicy(
    contentAlignment: Alignment,
    config: LazyLoadingConfig,
    isLoading: Boolean,
): MeasurePolicy = remember(config, isLoading, contentAlignment) {
    // The policy reads measurables by position, and the Layout that uses it always supplies the
    // skeleton AndroidView at index 0.
    object : MeasurePolicy {

        /**
         * The content is measured before the skeleton because a MATCH_PARENT skeleton dimension
         * takes its size from the content.
         */
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // The array is indexed like measurables; slot 0 is filled only after the content loop.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // Measure the nodes first
            var boxWidth = 0
            // These hold the size of the largest content child until they are reset to the
            // parent's minimum below.
            var boxHeight = 0
            // Dropping the minimums lets children be smaller than the box; the parent's minimum is
            // applied to the box size afterwards.
            val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            for (index in measurables.indices) {
                // Index 0 is skipped here. The box takes the largest width and the largest height,
                // so content children of 100x40 and 80x60 give 100x60.
                if (index != 0) {
                    val placeable = measurables[index].measure(childConstraints)
                    placeables[index] = placeable
                    boxWidth = max(boxWidth, placeable.width)
                    boxHeight = max(boxHeight, placeable.height)
                }
            }
            // Measure skeleton
            val contentWidth = config.skeletonWidth
            val contentHeight = config.skeletonHeight
            // A MATCH_PARENT dimension pins the skeleton to exactly the content size, with min
            // equal to max, while any other value gets min 0 and the parent's max. For example,
            // content of 100x60 with a MATCH_PARENT skeletonWidth forces the skeleton to a width
            // of 100.
            val skeletonPlaceable = measurables[0].measure(
                constraints.copy(
                    minWidth = if (contentWidth == CxLazyLoading.MATCH_PARENT && boxWidth != Int.MAX_VALUE) boxWidth else 0,
                    maxWidth = if (contentWidth == CxLazyLoading.MATCH_PARENT) boxWidth else constraints.maxWidth,
                    minHeight = if (contentHeight == CxLazyLoading.MATCH_PARENT && boxHeight != Int.MAX_VALUE) boxHeight else 0,
                    maxHeight = if (contentHeight == CxLazyLoading.MATCH_PARENT) boxHeight else constraints.maxHeight
                )
            )
            // Every slot in placeables is now filled, which the !! during placement relies on.
            placeables[0] = skeletonPlaceable
            // Start from the parent's minimum size, then grow to the skeleton or the content
            val contentMaxWidth = boxWidth
            val contentMaxHeight = boxHeight
            // The layout starts from the parent's minimum and grows to whichever side is visible.
            // With a minimum of 0, a 120x80 skeleton and 100x60 content, it is 120x80 while
            // loading and 100x60 afterwards, so the box can change size when the flag flips.
            boxWidth = constraints.minWidth
            boxHeight = constraints.minHeight
            if (isLoading) {
                boxWidth = max(boxWidth, skeletonPlaceable.width)
                boxHeight = max(boxHeight, skeletonPlaceable.height)
            } else {
                boxWidth = max(boxWidth, contentMaxWidth)
                boxHeight = max(boxHeight, contentMaxHeight)
            }
            // Both sides are measured, but only the side for the current flag is placed, and a
            // child that is not placed is not drawn.
            return layout(boxWidth, boxHeight) {
                for (index in measurables.indices) {
                    // The !! holds because every index was assigned above, with index 0 filled
                    // after the loop.
                    val placeable = placeables[index]!!
                    if (isLoading) {
                        if (index == 0) {
                            placeInBox(
                                placeable = placeable,
                                measurable = measurables[index],
                                layoutDirection = layoutDirection,
                                boxWidth = boxWidth,
                                boxHeight = boxHeight,
                                contentAlignment = config.skeletonAlignment ?: contentAlignment
                            )
                        }
                    } else {
                        if (index != 0) {
                            placeInBox(
                                placeable = placeable,
                                measurable = measurables[index],
                                layoutDirection = layoutDirection,
                                boxWidth = boxWidth,
                                boxHeight = boxHeight,
                                contentAlignment = contentAlignment
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Places one child inside the box. A child's own ChildData alignment wins over the box alignment,
 * and placeRelative mirrors the offset for right-to-left layouts.
 */
private fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    contentAlignment: Alignment
) {
    // For example, Center alignment with a 120x80 box and a 100x60 child gives an offset of (10,
    // 10).
    val childAlignment = measurable.getChildData()?.alignment ?: contentAlignment
    placeable.placeRelative(
        childAlignment.align(
            size = IntSize(
                placeable.width,
                placeable.height
            ),
            space = IntSize(
                boxWidth,
                boxHeight
            ),
            layoutDirection = layoutDirection
        )
    )
}

/**
 * Returns null when the child's parentData is missing or is not a ChildData.
 */
private fun Measurable.getChildData(): ChildData? {
    return (parentData as? ChildData)
}

/**
 * Applies the width first and then the height; either one can be left unset.
 */
private fun Modifier.updateModifier(width: Dp, height: Dp): Modifier {
    var modifier = this
    modifier = modifier.updateModifierWidth(width)
    modifier = modifier.updateModifierHeight(height)
    return modifier
}

/**
 * MATCH_PARENT fills the available height and a value of 0.dp or more sets a fixed height. Any
 * other value leaves the modifier unchanged, so the view keeps its measured height.
 */
private fun Modifier.updateModifierHeight(height: Dp): Modifier {
    var modifier = this
    if (height == CxLazyLoading.MATCH_PARENT) {
        modifier = modifier.fillMaxHeight()
    } else if (height >= 0.dp) {
        modifier = modifier.height(height)
    }
    return modifier
}

/**
 * Same rule as the height helper, applied to width: MATCH_PARENT fills, 0.dp or more is fixed, and
 * anything else adds nothing.
 */
private fun Modifier.updateModifierWidth(width: Dp): Modifier {
    var modifier = this
    if (width == CxLazyLoading.MATCH_PARENT) {
        modifier = modifier.fillMaxWidth()
    } else if (width >= 0.dp) {
        modifier = modifier.width(width)
    }
    return modifier
}

/** The lazy-loading box under the name older screens call it by. */
@Composable
fun LazyLoading(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    isLoading: Boolean = true,
    config: LazyLoadingConfig = CxLazyLoading.createConfig(),
    content: @Composable LazyLoadingScope.() -> Unit = {}
) = CxLazyLoadingBox(modifier = modifier, alignment = alignment, isLoading = isLoading, config = config, content = content)

/** The lazy-loading box under the name older screens call it by. */
@Composable
fun LazyLoadingBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    isLoading: Boolean = true,
    config: LazyLoadingConfig = CxLazyLoading.createConfig(),
    content: @Composable LazyLoadingScope.() -> Unit = {}
) = CxLazyLoadingBox(modifier = modifier, alignment = alignment, isLoading = isLoading, config = config, content = content)
