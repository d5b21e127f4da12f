/*
 * Stores a lazy-loading config so that calling the object within composable code draws a
 * SkeletonOriginView for it through the private helper.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

internal class SkeletonOriginLambdaE(
    private val config: LazyLoadingConfig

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
