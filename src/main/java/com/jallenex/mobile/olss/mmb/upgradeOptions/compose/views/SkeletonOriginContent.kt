package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.views

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.SkeletonOriginView

// Placeholder content shown by the lazy-loading box while its content loads.
fun skeletonOriginContent(config: LazyLoadingConfig): @Composable () -> Unit = {
    SkeletonOriginView(config)
}
