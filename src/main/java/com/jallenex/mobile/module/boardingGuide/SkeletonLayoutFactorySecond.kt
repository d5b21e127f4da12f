/*
 * Creates a SkeletonLayout that wraps a ComposeView rendering SkeletonOriginView from
 * inlinedConfig, with the skeleton's mask and shimmer taken from config.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView
import com.faltenreich.skeletonlayout.SkeletonLayout

/**
 * The two configs have separate roles: config for the overlay, inlinedConfig for the content
 * beneath it.
 */
class SkeletonLayoutFactorySecond(
    private val config: LazyLoadingConfig,
    private val inlinedConfig: LazyLoadingConfig,
) {

    /**
     * Nothing is cached, so every invocation returns a fresh layout and view.
     */
    operator fun invoke(context: Context): SkeletonLayout {
        val composeView = ComposeView(context).apply {
            setContent {
                SkeletonOriginView(inlinedConfig)
            }
        }

        // Built with no attribute set and style zero; config.skeletonConfig wins when present, and
        // only when it is null are the mask and shimmer fields passed to createSkeletonConfig.
        return SkeletonLayout(
            context,
            null,
            0,
            composeView,
            config.skeletonConfig
                ?: CxLazyLoading.createSkeletonConfig(
                    context,
                    config.maskColorRes,
                    config.maskCornerRadius,
                    config.showShimmer,
                    config.shimmerColorRes,
                    config.shimmerDurationInMillis,
                    config.shimmerDirection,
                    config.shimmerAngle,
                )
        )
    }

}
