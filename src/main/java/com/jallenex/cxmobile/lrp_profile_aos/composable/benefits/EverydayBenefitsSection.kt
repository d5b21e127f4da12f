/*
 * Renders a bordered, rounded card of everyday benefits from a UI state, with an optional heading
 * above it. EverydayBenefitsSection decides which of the two benefit groups appear and adds a
 * divider only when both are present. Each group goes through EverydayBenefitsSubsection, which
 * stacks an optional gold title over one EverydayBenefitRow per item. Blank strings throughout
 * omit their text view rather than drawing empty text.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import app.ui.theme.AppConstants

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import rewards.voucher.EverydayBenefitItemState
import rewards.voucher.EverydayBenefitsSectionUiState

@Composable
fun EverydayBenefitsSection(
    state: EverydayBenefitsSectionUiState,
    modifier: Modifier = Modifier,
) {
    // The early return emits nothing, so an empty section takes no space, including the caller's
    // modifier. The card still draws, with only its padding, if this flag is false while both
    // lists are empty.
    if (state.isEverydayBenefitsEmpty) return
    // The clip, background and border share this one shape so their rounded outlines match.
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start,
    ) {
        if (state.sectionTitle.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = state.sectionTitle,
                visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                style = DesignSystem.typography.header3,
            )
        }

        val benefits = state.everydayBenefits
        // The clip comes before the background so content stays inside the corners. The padding
        // comes last so the 16 spacing sits inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(DesignSystem.colors.backgroundNeutralWhite, shape)
                .border(
                    width = AppConstants.padding1,
                    color = DesignSystem.colors.borderNeutralLightgray,
                    shape = shape,
                )
                .padding(DesignSystem.spacings.space16),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
            horizontalAlignment = Alignment.Start,
        ) {
            if (benefits.specialRates.isNotEmpty()) {
                EverydayBenefitsSubsection(
                    title = state.specialRatesHeader,
                    items = benefits.specialRates,
                )
            }
            // The divider needs both groups non-empty. For example, with specialRates holding 2
            // items and specialRatesMPC holding 0, only the first subsection draws and no divider
            // appears.
            if (benefits.specialRates.isNotEmpty() && benefits.specialRatesMPC.isNotEmpty()) {
                Divider(
                    color = DesignSystem.colors.borderNeutralLightgray,
                    thickness = AppConstants.padding1,
                )
            }
            if (benefits.specialRatesMPC.isNotEmpty()) {
                EverydayBenefitsSubsection(
                    title = state.specialRatesMpcHeader,
                    items = benefits.specialRatesMPC,
                )
            }
        }
    }
}

@Composable
fun EverydayBenefitsSubsection(
    title: String,
    items: List<EverydayBenefitItemState>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        horizontalAlignment = Alignment.Start,
    ) {
        // A blank title drops the heading, and spacedBy then spaces only the item rows.
        if (title.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = title,
                visuals = TextVisuals(color = DesignSystem.colors.contentBrandGold),
                style = DesignSystem.typography.subtitle1,
            )
        }
        // Rows that return early emit no layout node, so spacedBy adds no gap for them.
        items.forEach { row ->
            EverydayBenefitRow(item = row)
        }
    }
}

@Composable
fun EverydayBenefitRow(item: EverydayBenefitItemState) {
    // When both texts are blank the row emits nothing at all.
    if (item.label.isBlank() && item.value.isBlank()) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's weight(1f) takes all width the value leaves free. This keeps the value
        // against the right edge and makes a long label wrap instead of pushing the value out.
        if (item.label.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = item.label,
                visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                style = DesignSystem.typography.subtitle1,
                modifier = Modifier.weight(1f),
            )
        } else {
            // The weighted spacer stands in for a missing label, so a value-only row still aligns
            // its value to the right.
            Spacer(modifier = Modifier.weight(1f))
        }
        if (item.value.isNotBlank()) {
            // The 8 gap is added only with a value, so a label-only row has no trailing space.
            Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
            LumiTextView.BasicFormatted(
                text = item.value,
                visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                style = DesignSystem.typography.subtitle1,
            )
        }
    }
}
