/*
 * Wraps the CXLrpTooltip Android view in Compose through AndroidView and fills it with the
 * buyer-name tooltip message. getTooltipComposable returns a lambda that takes an
 * AnimatedVisibilityScope and calls TooltipContent with it.
 */
package com.jallenex.mobile.module.malaysia_einvoice

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip
import localization.LocalizedStrings

object EInvoiceTooltipComposables {
    
    @Composable
    fun TooltipContent(scope: AnimatedVisibilityScope) {
        // The factory builds the view once, and update runs after creation and may run again on
        // recomposition, setting the same text each time.
        AndroidView(
            factory = { context ->
                CXLrpTooltip(context)
            },
            modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(horizontal = 18.dp),
            update = { view ->
                applyBuyerNameTooltip(view)
            }
        )
    }
    
    private fun applyBuyerNameTooltip(tooltip: CXLrpTooltip) {
        // The message is looked up from LocalizedStrings by its key.
        tooltip.setTooltipText(LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.buyername.tooltipmessage"))
    }
    
    /**
     * Provides the tooltip content as a composable lambda
     */
    fun getTooltipComposable(): (@Composable (AnimatedVisibilityScope) -> Unit) = { scope ->
        TooltipContent(scope)
    }
}
