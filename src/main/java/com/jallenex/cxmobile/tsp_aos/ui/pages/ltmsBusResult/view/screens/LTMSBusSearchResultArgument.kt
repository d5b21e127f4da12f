/*
 * Bundles a bus direction, a prime-flow flag and two further flags that default to false when
 * omitted.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

data class BusSearchResultArgument(
    val type: BusDirection,
    val isPrimeFlow: Boolean,
    val showOutBoundToast: Boolean = false,
    val isBackFromReviewPage: Boolean = false
)
