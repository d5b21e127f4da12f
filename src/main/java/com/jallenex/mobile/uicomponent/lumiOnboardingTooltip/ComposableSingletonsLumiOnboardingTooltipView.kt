/*
 * Keeps one composable lambda that renders a LumiButtonView, so callers can reuse the same button
 * content instead of building a new lambda.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

object ComposableSingletonsLumiOnboardingTooltipView {
    internal val lumiButtonContent: @Composable () -> Unit = { renderLumiButton() }

    @Composable
    private fun renderLumiButton() {
        // Repeating once yields the string unchanged.
        LumiButtonView(
            text = "Ne ".repeat(1)
        )
    }
}
