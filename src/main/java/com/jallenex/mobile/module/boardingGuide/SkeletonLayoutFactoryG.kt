/*
 * Produces a SkeletonLayout for each context it receives. It wraps a new ComposeView that renders
 * SkeletonOriginView from inlinedConfig, and it styles the skeleton mask from config.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView
import com.faltenreich.skeletonlayout.SkeletonLayout

class SkeletonLayoutFactoryG(private val config: LazyLoadingConfig,
                             private val inlinedConfig: LazyLoadingConfig) : (Context) -> SkeletonLayout {
    override fun invoke(context: Context): SkeletonLayout {

        // A new ComposeView is made per call, so every returned layout owns its content.
        val contentView = ComposeView(context).apply {
            setContent {
                SkeletonOriginView(inlinedConfig)
            }
        }
        // A preset skeletonConfig takes priority. Without one, the config's mask color, corner
        // radius and shimmer settings build the skeleton configuration instead.
        return SkeletonLayout(context, null, 0, contentView,
            config.skeletonConfig ?: CxLazyLoading.createSkeletonConfig(
                context = context,
                maskColorRes = config.maskColorRes,
                maskCornerRadius = config.maskCornerRadius,
                showShimmer = config.showShimmer,
                shimmerColorRes = config.shimmerColorRes,
                shimmerDurationInMillis = config.shimmerDurationInMillis,
                shimmerDirection = config.shimmerDirection,
                shimmerAngle = config.shimmerAngle
            ))
    }
}
