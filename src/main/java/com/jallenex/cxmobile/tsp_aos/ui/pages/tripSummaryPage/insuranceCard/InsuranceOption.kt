package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

import androidx.compose.runtime.Composable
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
    // One visual state drives three flags. ERROR still leaves the button enabled and unselected.
    // DISABLED is the only state that turns enable off.
    LumiRadioButtonView(
        text = LumiTextView.BasicFormatted.Params(
            text = text,
            style = DesignSystem.typography.body1.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            ),
        ),
        selected = visualState == InsuranceOptionVisualState.SELECTED,
        enable = visualState != InsuranceOptionVisualState.DISABLED,
        error = visualState == InsuranceOptionVisualState.ERROR,
        finalSelectionDotPosition = LumiRadioButtonView.DotPosition.Box,
        contentDescription = contentDescription,
        onClick = onClick
    )
}
