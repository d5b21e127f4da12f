/*
 * Provides the summary page's share icon, back icon and a list spacer as composables, each wrapped
 * in a lambda value for use as slot content. Both icons are fixed at 24 dp and drawn in the
 * drawable's own colours.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object SummaryPageComposables {
    @Composable
    fun shareIconContent() {
        Icon(
            painter = painterResource(cn.ixtafen.cxmobile.R.drawable.icon_boarding_guide_share),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }

    @Composable
    fun backIconContent() {
        Icon(
            painter = painterResource(cn.ixtafen.cxmobile.R.drawable.icon_boarding_guide_back),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }

    @Composable
    fun LazyItemScope.spacerContent() {
        Spacer(modifier = Modifier.height(24.dp))
    }

    val shareIcon: @Composable () -> Unit = { shareIconContent() }
    /**
     * The lambda's receiver type matches the extension, so a lazy list can pass it directly as
     * item content.
     */
    val spacer: @Composable (LazyItemScope.() -> Unit) = { spacerContent() }
    val backIcon: @Composable () -> Unit = { backIconContent() }
}
