/*
 * Places the caller's content inside three nested overlay layouts, with the toast layout outermost
 * and the icon tooltip layout innermost.
 */
package com.jallenex.mobile.uicomponent.lumiOverlay

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiIconTooltip.Layout
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.Layout
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiToast.Layout
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

// Wraps the content in the toast, onboarding tooltip and icon tooltip overlay layouts.
@Composable
fun LumiOverlayLayout(content: @Composable () -> Unit) {
    // Nesting order fixes which layout encloses which, so reordering these calls changes how the
    // overlay layouts wrap each other.
    LumiToastView.Layout {
        LumiOnboardingTooltipView.Layout {
            LumiIconTooltipView.Layout {
                content()
            }
        }
    }
}
