/*
 * Renders a rounded light-gray card with three parts: a gold title next to an info icon that opens
 * a tooltip, the rollover points shown as a value over a maximum, and a cap message. The cap
 * message appears only when the state says 100 percent is reached. The icon's click goes through
 * promptIconTooltipOnClick, whose content lambda draws the tooltip through showRolloverTooltip,
 * and whose effect is the empty onInfoClick. The value row also gets a state description from
 * setStatusDescription, so screen readers hear the amount and the maximum as one phrase.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.milaNex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.ui.theme.AppConstants

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import localization.getLocalizedString

import rewards.voucher.SpDetailsRolloverState

/**
 * Callers pass in title, capMessage and tooltipText as finished strings. The only string looked up
 * here is the icon's content description.
 */
@Composable
internal fun SPDetailsRolloverBanner(
    modifier: Modifier = Modifier,
    points: SpDetailsRolloverState,
    title: String,
    capMessage: String,
    tooltipText: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralLightgray, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = AppConstants.padding16, vertical = AppConstants.padding12),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LumiTextView.BasicFormatted(
                text = title,
                style = DesignSystem.typography.subtitle1,
                visuals = TextVisuals(color = DesignSystem.colors.contentBrandGold),
                autoSize = TextAutoSize.Disabled,
            )
            Spacer(Modifier.width(AppConstants.padding4))
            // The icon's size comes from the same constant as the card's horizontal padding. A
            // click shows the tooltip, and showEffect calls onInfoClick, which does nothing.
            Icon(
                painter = painterResource(R.drawable.icon_info),
                contentDescription = getLocalizedString("profile.accessibility.tapForMoreDetails"),
                modifier = Modifier
                    .size(AppConstants.padding16)
                    .promptIconTooltipOnClick(
                        showEffect = { onInfoClick() },
                        content = { showContext -> showRolloverTooltip(tooltipText, showContext) },
                    ),
                tint = DesignSystem.colors.contentNeutralPrimary,
            )
        }
        // Both texts use header3 but with different weights. Bottom alignment keeps the value and
        // its "/max" suffix on a common bottom edge.
        Row(
            modifier = Modifier
                .padding(top = AppConstants.padding4)
                .semantics {
                    // For example, rolloverSpValue "1,200" and maxValue 5000 give the state
                    // description "1,200 out of 5000".
                    setStatusDescription(points)
                },
            verticalAlignment = Alignment.Bottom,
        ) {
            LumiTextView.BasicFormatted(
                text = points.rolloverSpValue,
                style = DesignSystem.typography.header3,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.Bold,
                ),
                autoSize = TextAutoSize.Disabled,
            )
            // The slash is added here, so a maxValue of 5000 shows as "/5000" in lighter gray
            // right after the bold value.
            LumiTextView.BasicFormatted(
                text = "/${points.maxValue}",
                style = DesignSystem.typography.header3,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralSecondaryLightGray,
                ),
                autoSize = TextAutoSize.Disabled,
            )
        }
        // When the flag is false, the card ends after the value row and the extra 8 dp top gap is
        // not added.
        if (points.isReachedPercentage100) {
            LumiTextView.BasicFormatted(
                text = capMessage,
                modifier = Modifier.padding(top = AppConstants.padding8),
                style = DesignSystem.typography.body3,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                ),
                autoSize = TextAutoSize.Disabled,
            )
        }
    }
}

/**
 * Passes the arrow position from the tooltip's show context into the tooltip view, so the arrow
 * points where the tooltip modifier placed it.
 */
@Composable
private fun showRolloverTooltip(text: String, context: LumiIconTooltipView.ShowContext) {
    LumiIconTooltipView(message = text, arrowPosition = context.arrowPosition)
}

/**
 * Used as showEffect, so tapping the icon only shows the tooltip and runs no further action.
 */
private fun onInfoClick() {}

/**
 * Declared on SemanticsPropertyReceiver so it can be called directly inside the semantics block of
 * the value row.
 */
private fun SemanticsPropertyReceiver.setStatusDescription(points: SpDetailsRolloverState) {
    stateDescription = "${points.rolloverSpValue} out of ${points.maxValue}"
}
