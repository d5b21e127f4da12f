/*
 * Holds a lazy-loading config and renders a SkeletonOriginView from it inside a composition. The
 * helper is public here, so it can be called without invoke.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

internal class SkeletonOriginLambdaC(
    private val config: LazyLoadingConfig

) {

    @Composable
    fun  showSkeletonOrigin() = kotlin.run {
        SkeletonOriginView(config)
    }
    @Composable
    operator fun invoke() {
        return showSkeletonOrigin()
    }
}
