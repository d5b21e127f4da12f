/*
 * Renders a feedback form with a prompt, one checkbox per selector item and a submit button in a
 * bottom bar. The checked state comes only from each item's selected flag. A tap only reports that
 * item's selectedValue through onSelect, so the caller must update the list before the box
 * changes. A null onSelect makes taps do nothing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.wrapBold
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiCheckbox.LumiCheckboxView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import localization.LocalizedStrings

@Composable
fun ATCRefundFeedbackContent(
    text: String,
    items: List<SelectorModel>,
    onSelect: ((String) -> Unit)? = null,
    onSubmit: (() -> Unit)? = null
) {
    Column(Modifier
        .fillMaxWidth()
        .padding(top = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
    ) {
        // This modifier gives the prompt and every checkbox the same horizontal inset. The button
        // below uses full width without it.
        val modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16)
        Text(
            text,
            modifier,
            style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.overlayPrimary)
        )
        // An empty list leaves just the prompt and the button, still spaced 16 apart by the
        // column.
        items.forEach {
            LumiCheckboxView(
                LumiTextView.BasicFormatted.Params(
                    if (it.selected) it.displayLabel.wrapBold()
                    else it.displayLabel
                ),
                modifier,
                checked = it.selected,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                onCheckedChange = {
                    onSelect?.invoke(it.selectedValue)
                }
            )
        }
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.feedbackForm.submit"), onClick = onSubmit),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
