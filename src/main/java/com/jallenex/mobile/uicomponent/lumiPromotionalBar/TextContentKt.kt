/*
 * Lays out the bar's text column: an optional bold title of at most two lines and an optional body
 * of at most three, then an optional action button. The text group and the button are separated by
 * the space12 spacing token. The button has no click handler of its own; a same-sized overlay
 * routes its touches to the shared PressableCallbacks, so pressing the button presses the whole
 * bar.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
fun TextContent(
    title: String?, body: String?, params: LumiPromotionalBarView.ButtonParams?,
    callbacks: PressableCallbacks, onLinkClick: ((InlineLinkClick) -> Unit)?
) {
    // Padding covers start, top and bottom only; no end padding is added here.
    Column(
        modifier = Modifier.padding(
            start = LumiPromotionalBarView.contentPadding,
            top = LumiPromotionalBarView.contentPadding,
            bottom = LumiPromotionalBarView.contentPadding
        ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12)
    ) {
        // The inner column keeps title and body together with no gap, so spacedBy only separates
        // this group from the button.
        Column {
            // isNullOrEmpty skips both null and "", so no empty text row is emitted; body follows
            // the same rule.
            if (!title.isNullOrEmpty()) {
                LumiTextView.BasicFormatted(
                    title,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = FontWeight.Bold
                    ),
                    constraints = TextConstraints(maxLines = 2),
                    style = DesignSystem.typography.title2,
                    onInlineLinkClick = onLinkClick
                )
            }
            if (!body.isNullOrEmpty()) {
                LumiTextView.BasicFormatted(
                    body,
                    visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                    constraints = TextConstraints(maxLines = 3),
                    style = DesignSystem.typography.body3,
                    onInlineLinkClick = onLinkClick
                )
            }
        }
        // isDisplayable is called on the nullable params, so the reads below still use ?. with
        // fallbacks: Primary theme, no icon and an empty label.
        if (params.isDisplayable()) {
            Box {
                LumiButtonView(
                    theme = params?.theme ?: LumiButtonView.Theme.Primary,
                    size = LumiButtonView.Size.Medium,
                    graphic = params?.leadingIcon,
                    text = params?.text ?: ""
                )
                // Overlay that sends touches on the button to the bar's callbacks
                Box(modifier = Modifier.matchParentSize().pressable(callbacks))
            }
        }
    }
}
