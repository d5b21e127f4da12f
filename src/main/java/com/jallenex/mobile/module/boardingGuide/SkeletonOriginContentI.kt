/*
 * Holds a LazyLoadingConfig so that SkeletonOriginView can later be rendered through a composable
 * method without passing the config again.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

class SkeletonOriginContentI(private val config: LazyLoadingConfig) {
    @Composable
    fun RenderSkeletonOrigin() {
        SkeletonOriginView(config)
    }
}
