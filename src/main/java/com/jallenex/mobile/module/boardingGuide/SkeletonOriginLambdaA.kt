/*
 * Holds a lazy-loading config and, when invoked from composable code, emits a SkeletonOriginView
 * built from that config. invoke simply delegates to the private helper.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

internal class SkeletonOriginLambdaA(
    private val config : LazyLoadingConfig

) {

    @Composable
    private fun showSkeletonOrigin() = kotlin.run {
        SkeletonOriginView(config)
    }
    @Composable
    operator fun invoke() {
        return showSkeletonOrigin()
    }
}
