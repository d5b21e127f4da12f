/*
 * Describes each tab's kind and label. The START, END and CENTER codes set both the label
 * alignment and the indicator placement.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

import androidx.annotation.IntDef

sealed class TabBarState {
    @IntDef(START, END, CENTER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Position

    data class NormalTabBarState(
        val text: String,
        @Position val position: Int = CENTER
    ) : TabBarState()

    companion object {
        const val START = 0
        const val END = 1
        const val CENTER = 2
    }
}
