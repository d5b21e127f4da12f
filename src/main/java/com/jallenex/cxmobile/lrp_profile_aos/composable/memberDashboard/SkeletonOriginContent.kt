/*
 * Holds a lazy loading configuration and renders SkeletonOriginView with it whenever
 * renderSkeleton is called from a composable.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

internal class SkeletonOriginContent(
    private val config: LazyLoadingConfig
) {

    @Composable
    fun renderSkeleton() {
        SkeletonOriginView(config)
    }
}
