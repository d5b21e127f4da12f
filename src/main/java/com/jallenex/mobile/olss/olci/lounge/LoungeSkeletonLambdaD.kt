/*
 * Keeps a LazyLoadingConfig so that composing renderSkeleton draws SkeletonOriginView with that
 * same configuration each time.
 */
package com.jallenex.mobile.olss.olci.lounge

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

internal class LoungeSkeletonLambdaD(
    private val config: LazyLoadingConfig,
) {
    @Composable
    fun renderSkeleton() {
        SkeletonOriginView(config)
    }
}
