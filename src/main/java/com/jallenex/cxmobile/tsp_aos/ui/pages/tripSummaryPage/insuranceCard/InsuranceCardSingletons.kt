/*
 * Holds one composable lambda that renders the localized more-details label in the title2 style
 * and the jade brand content color.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import localization.localized

/**
 * The lambda lives in an object, so it is created once and the same instance is handed to every
 * caller. Text longer than one line is cut off with an ellipsis.
 */
internal object InsuranceCardSingletons {
    // Single-line "more details" label
    val lambda: @Composable () -> Unit = {
        LumiTextView.BasicFormatted(
            text = "tsp.mobile.tripSummaryPage.insuranceCard.moreDetails".localized(),
            style = DesignSystem.typography.title2.copy(
                color = DesignSystem.colors.contentBrandJadeDefault
            ),
            constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis)
        )
    }
}
