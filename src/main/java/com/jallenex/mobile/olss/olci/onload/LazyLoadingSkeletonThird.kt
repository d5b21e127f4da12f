/*
 * Wraps a LazyLoadingConfig and hands it unchanged to SkeletonOriginView whenever
 * renderSkeletonOrigin is composed.
 */
package com.jallenex.mobile.olss.olci.onload

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

class LazyLoadingSkeletonThird(private val config: LazyLoadingConfig) {
    @Composable
    fun renderSkeletonOrigin() {
        SkeletonOriginView(config)
    }
}
