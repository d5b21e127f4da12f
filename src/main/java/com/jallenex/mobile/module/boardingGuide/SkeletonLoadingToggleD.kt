/*
 * Shows the skeleton mask when built with isLoading true, and otherwise reveals the layout's
 * original content.
 */
package com.jallenex.mobile.module.boardingGuide

import com.faltenreich.skeletonlayout.SkeletonLayout

class SkeletonLoadingToggleD(private val isLoading: Boolean) : (SkeletonLayout) -> Unit{
    override fun invoke(layout: SkeletonLayout) {
        if (isLoading) {
            layout.showSkeleton()
        } else {
            layout.showOriginal()
        }
    }
}
