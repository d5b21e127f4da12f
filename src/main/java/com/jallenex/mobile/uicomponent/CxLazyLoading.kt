/*
 * Builds configuration objects for skeleton-style placeholder loading. createConfig turns a Style
 * into a LazyLoadingConfig with preset sizes and item order, and createSkeletonConfig resolves
 * colour resources through a Context into a SkeletonConfig for the skeleton library. Both are
 * stateless companion functions, so they can be called in any order.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection

class CxLazyLoading {

    enum class Style {
        DEFAULT, TEXT, BLOCK
    }

    enum class Item {
        HEADER, CONTENT, BLOCK
    }

    companion object {
        /**
         * These negative dp values are size markers rather than real sizes, matching the -1 and -2
         * that Android's LayoutParams uses for MATCH_PARENT and WRAP_CONTENT.
         */
        val MATCH_PARENT = (-1).dp
        val WRAP_CONTENT = (-2).dp

        const val skeletonLayoutIndex = 0

        /**
         * DEFAULT keeps every LazyLoadingConfig default. TEXT overrides the header sizes and
         * orders the items HEADER then CONTENT. BLOCK also overrides the block sizes and lists
         * only BLOCK.
         */
        fun createConfig(style: Style = Style.DEFAULT): LazyLoadingConfig {
            return when(style) {
                Style.DEFAULT -> LazyLoadingConfig()
                Style.TEXT -> LazyLoadingConfig(headerHeight = MATCH_PARENT, headerWidth = MATCH_PARENT, itemList = listOf(Item.HEADER, Item.CONTENT))
                Style.BLOCK -> LazyLoadingConfig(headerHeight = MATCH_PARENT, headerWidth = MATCH_PARENT, blockHeight = MATCH_PARENT, blockWidth = MATCH_PARENT, itemList = listOf(Item.BLOCK))
            }
        }

        /**
         * Colours are resolved with ContextCompat.getColor when this is called, so they follow the
         * given context's resources, and an unknown resource id throws.
         */
        fun createSkeletonConfig(
            context: Context,
            @ColorRes maskColorRes: Int = R.color.maskColor,
            maskCornerRadius: Float = 1f,
            showShimmer: Boolean = true,
            @ColorRes shimmerColorRes: Int = R.color.shimmerColor,
            shimmerDurationInMillis: Long = 2000,
            shimmerDirection: SkeletonShimmerDirection = SkeletonShimmerDirection.LEFT_TO_RIGHT,
            shimmerAngle: Int = 0
        ) = SkeletonConfig(
            ContextCompat.getColor(context, maskColorRes),
            maskCornerRadius,
            showShimmer,
            ContextCompat.getColor(context, shimmerColorRes),
            shimmerDurationInMillis,
            shimmerDirection,
            shimmerAngle
        )
    }
}
