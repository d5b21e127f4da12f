package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.getLocalizedString

/**
 * Body of the stop-over days info sheet: the localized explanation of stop-over days, at least
 * 200 dp high.
 */
@Composable
internal fun StopOverDaysInfoContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .padding(DesignSystem.spacings.space16),
    ) {
        Text(
            text = getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.days.info.content"),
            style = DesignSystem.typography.body1.copy(color = DesignSystem.colors.contentNeutralPrimary),
        )
    }
}
