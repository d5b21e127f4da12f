/*
 * Holds an optional minimum height in Compose state, so composables reading minHeight recompose
 * whenever it is reassigned; null means no minimum.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class MinimumHeightState(minHeight: Dp? = null) {
    private val minHeightDelegate = mutableStateOf(minHeight)

    var minHeight: Dp?
        get() = minHeightDelegate.value
        set(value) {
            minHeightDelegate.value = value
        }
}
