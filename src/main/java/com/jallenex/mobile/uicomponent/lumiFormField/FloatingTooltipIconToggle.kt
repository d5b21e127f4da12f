package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.material3.TooltipState

/**
 * Shows the tooltip when hidden and dismisses it when visible; must be called from a coroutine
 * since both calls suspend.
 */
internal suspend fun floatingTooltipIconToggle(tooltipState: TooltipState) {
    when(tooltipState.isVisible) {
        true -> tooltipState.dismiss()
        else -> tooltipState.show()
    }
}
