/*
 * Renders one radio-button option of the insurance card by mapping a single
 * InsuranceOptionVisualState onto the button's selected, enabled and error flags. SELECTED sets
 * only selected, DISABLED clears only enabled, and ERROR sets only isError. UNSELECTED leaves the
 * button enabled, unselected and free of errors.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiRadioButton.LumiRadioButtonView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

@Composable
internal fun InsuranceOption(
    text: String,
    contentDescription: String?,
    visualState: InsuranceOptionVisualState,
    onClick: () -> Unit,
) {
    // When contentDescription is null, the semantics block sets nothing. Otherwise it sets the
    // given string as the description.
    LumiRadioButtonView(
        params = LumiTextView.BasicFormatted.Params(
            text = text,
            style = DesignSystem.typography.body1.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            ),
        ),
        selected = visualState == InsuranceOptionVisualState.SELECTED,
        enabled = visualState != InsuranceOptionVisualState.DISABLED,
        isError = visualState == InsuranceOptionVisualState.ERROR,
        position = LumiRadioButtonView.DotPosition.Box,
        modifier = Modifier.semantics { contentDescription?.let { this.contentDescription = it } },
        onClick = onClick
    )
}
