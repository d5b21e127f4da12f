/*
 * Holds a LazyLoadingConfig and, when the instance is invoked as composable content, draws
 * SkeletonOriginView with that config.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

class SkeletonOriginContentA(private val config: LazyLoadingConfig): @Composable ()->Unit{
    @Composable
    fun renderSkeletonOrigin() {
        SkeletonOriginView(config)
    }

    /**
     * Invoking the instance only delegates to renderSkeletonOrigin, so both draw the same view.
     */
    @Composable
    override fun invoke() {
        renderSkeletonOrigin()
    }
}
