/*
 * Picks skeleton or original display on the given layout from a loading flag set once at
 * construction.
 */
package com.jallenex.mobile.module.boardingGuide

import com.faltenreich.skeletonlayout.SkeletonLayout

internal class SkeletonVisibilityToggleThird(
    private val isLoading: Boolean,
) {

    fun applyLoadingState(skeleton: SkeletonLayout) {
        if (isLoading) {
            skeleton.showSkeleton()
        } else {
            skeleton.showOriginal()
        }
    }

}
