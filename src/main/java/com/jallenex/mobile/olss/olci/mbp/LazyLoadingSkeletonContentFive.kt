/*
 * Stores a LazyLoadingConfig and draws a SkeletonOriginView from it whenever content() is called
 * inside a composable.
 */
package com.jallenex.mobile.olss.olci.mbp

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

class LazyLoadingSkeletonContentFive(private val config: LazyLoadingConfig) {
    @Composable
    fun content() {
        SkeletonOriginView(config)
    }
}
