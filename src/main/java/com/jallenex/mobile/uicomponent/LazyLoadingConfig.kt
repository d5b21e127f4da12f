/*
 * Holds the settings for a skeleton loading placeholder as one value: overall size, alignment and
 * padding, then sizes and margins for a header, content lines and a block, the spacing and order
 * of those items, and mask and shimmer settings. Nothing is computed here, and every property has
 * a default, so callers name only what they change.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection

/**
 * Every property is a var, so assigning to a shared instance is seen by all its holders, while
 * copy() gives a separate instance whose assignments leave the original alone; equality compares
 * all properties, including itemList contents and the nullable skeletonConfig.
 */
data class LazyLoadingConfig(
    var skeletonWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var skeletonHeight: Dp = CxLazyLoading.MATCH_PARENT,
    var skeletonAlignment: Alignment? = null,
    var skeletonPaddingStart: Dp = 0.dp,
    var skeletonPaddingEnd: Dp = 0.dp,
    var skeletonPaddingTop: Dp = 0.dp,
    var skeletonPaddingBottom: Dp = 0.dp,

    // Skeleton Header
    var headerWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var headerHeight: Dp = 20.dp,
    var headerMarginStart: Dp = 0.dp,
    var headerMarginEnd: Dp = 0.dp,
    var headerMarginTop: Dp = 0.dp,
    var headerMarginBottom: Dp = 0.dp,

    // Skeleton Content
    var numberOfLines: Int = 2,
    var contentLineWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var contentLineHeight: Dp = 12.dp,
    var contentLineSpacing: Dp = 6.dp,
    var lastLineFillPercent: Float = 0.68f,
    var contentMarginStart: Dp = 0.dp,
    var contentMarginEnd: Dp = 0.dp,
    var contentMarginTop: Dp = 0.dp,
    var contentMarginBottom: Dp = 0.dp,

    // Skeleton Block
    var blockWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var blockHeight: Dp = CxLazyLoading.WRAP_CONTENT,
    var blockRatio: Float = 1.618f,
    var blockMarginStart : Dp = 0.dp,
    var blockMarginEnd : Dp = 0.dp,
    var blockMarginTop : Dp = 0.dp,
    var blockMarginBottom : Dp = 0.dp,

    // Item Arrangement
    var itemSpacing: Dp = 16.dp,
    var itemList: List<CxLazyLoading.Item> = listOf(CxLazyLoading.Item.HEADER, CxLazyLoading.Item.CONTENT, CxLazyLoading.Item.BLOCK),

    // Skeleton Configs
    var skeletonConfig: SkeletonConfig? = null,
    var maskColorRes: Int = R.color.maskColor,
    var maskCornerRadius: Float = 1f,
    var showShimmer: Boolean = true,
    var shimmerColorRes: Int = R.color.shimmerColor,
    var shimmerDurationInMillis: Long = 2000L,
    var shimmerDirection: SkeletonShimmerDirection = SkeletonShimmerDirection.LEFT_TO_RIGHT,
    var shimmerAngle: Int = 0
)
