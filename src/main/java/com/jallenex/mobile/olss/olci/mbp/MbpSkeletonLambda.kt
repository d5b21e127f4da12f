/*
 * Keeps a LazyLoadingConfig so that composing renderSkeleton draws SkeletonOriginView with that
 * same configuration each time.
 */
package com.jallenex.mobile.olss.olci.mbp

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

internal class MbpSkeletonLambda(
    private val config: LazyLoadingConfig,
) {
    @Composable
    fun renderSkeleton() {
        SkeletonOriginView(config)
    }
}
