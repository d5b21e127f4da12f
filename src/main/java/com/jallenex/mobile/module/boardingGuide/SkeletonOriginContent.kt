/*
 * Holds a LazyLoadingConfig and, when renderSkeletonOrigin is called inside composition, draws
 * SkeletonOriginView from it.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

class SkeletonOriginContent(private val config: LazyLoadingConfig) {

    @Composable
    fun renderSkeletonOrigin() {
        SkeletonOriginView(config)
    }

}
