/*
 * Flips a tooltip's visibility, dismissing it when visible and showing it otherwise; because it
 * suspends, it must be called from a coroutine.
 */
package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun floatingTooltipIconToggle(tooltipState: TooltipState) {
    when(tooltipState.isVisible) {
        true -> tooltipState.dismiss()
        else -> tooltipState.show()
    }
}
