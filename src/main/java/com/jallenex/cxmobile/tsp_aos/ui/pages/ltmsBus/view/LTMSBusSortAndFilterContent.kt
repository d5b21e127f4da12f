package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusFilterState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

/**
 * Region / company filter of the station list (bottom sheet type 2). A tap toggles one value
 * through onFilterChange (region, or company with a null region); onApply applies the selection.
 */
@Composable
fun LTMSBusSortAndFilterContent(
    state: LtmsBusFilterState,
    onFilterChange: (region: String?, company: String?) -> Unit,
    onApply: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(DesignSystem.spacings.space16)
    ) {
        Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            state.availableRegions.forEach { region ->
                FilterOptionRow(region, region in state.selectedRegions) { onFilterChange(region, null) }
            }
            if (state.availableRegions.isNotEmpty() && state.availableCompanies.isNotEmpty()) {
                HorizontalDivider(color = DesignSystem.colors.borderNeutralLightgray)
            }
            state.availableCompanies.forEach { company ->
                FilterOptionRow(company, company in state.selectedCompanies) { onFilterChange(null, company) }
            }
        }
        LumiButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DesignSystem.spacings.space16),
            theme = LumiButtonView.Theme.Primary,
            size = LumiButtonView.Size.Large,
            text = localize("tsp.mobile.busSearchPage.calendar.done"),
            onClick = onApply
        )
    }
}

@Composable
private fun FilterOptionRow(label: String, checked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = DesignSystem.spacings.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = DesignSystem.typography.body1.copy(color = DesignSystem.colors.contentNeutralPrimary)
        )
        Checkbox(checked = checked, onCheckedChange = { onClick() })
    }
}
