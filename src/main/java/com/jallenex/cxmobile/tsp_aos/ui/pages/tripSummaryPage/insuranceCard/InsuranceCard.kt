/*
 * Renders an insurance offer card in Compose with a header, a banner image, the benefit list,
 * either a confirmation box or two selectable options, reminder text with links, an action button
 * and the provider logo. The caller owns the choice through state.selectionStatus, and the card
 * mirrors that status into one local visual state per option. Option clicks and link clicks go
 * through callbackIfEnabled, so while the status is DISABLED they do nothing. An ERROR status
 * scrolls the options into view, and the scroll runs again whenever validationErrorTrigger
 * changes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.tsp.R
import insurance.benefit.InsuranceBenefitItem
import localization.LocalizedStrings
import modifiers.cardShadow
import theme.AppTheme
import theme.Theme

/**
 * The card never changes its own selection: onPositiveOption and onNegativeOption only report
 * clicks, and the options change how they look only after the caller passes in a new
 * state.selectionStatus.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InsuranceCard(
    state: InsuranceCardState,
    onPositiveOption: () -> Unit,
    onNegativeOption: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {}
) {
    val context = LocalContext.current
    // These are kept with remember because the DISABLED branch below reads the previous values to
    // decide which option stays selected. They start as UNSELECTED until the first effect run
    // applies the incoming status.
    var positiveOptionStatus by remember {
        mutableStateOf(InsuranceOptionVisualState.UNSELECTED)
    }
    var negativeOptionStatus by remember {
        mutableStateOf(InsuranceOptionVisualState.UNSELECTED)
    }
    // Only the options column registers this requester, so the error scroll has a target only
    // while the options are shown.
    val errorBringIntoViewRequester = remember { BringIntoViewRequester() }

    // The web view launch is wrapped in a lambda, so callbackIfEnabled can return null and the
    // ?.invoke() call skips it when the card is disabled.
    fun openLink(click: InlineLinkClick) {
        callbackIfEnabled(state.selectionStatus) { UrlLauncher.openWebView(context, click.url) }?.invoke()
    }

    fun onPositiveOptionClick() {
        callbackIfEnabled(state.selectionStatus, onPositiveOption)?.invoke()
    }

    fun onNegativeOptionClick() {
        callbackIfEnabled(state.selectionStatus, onNegativeOption)?.invoke()
    }

    // This effect restarts only when the status changes, and each branch sets both options so no
    // visual state is carried over from the previous status, except in the DISABLED case.
    LaunchedEffect(state.selectionStatus) {
        when (state.selectionStatus) {
            InsuranceSelectionStatus.UNSELECTED -> {
                positiveOptionStatus = InsuranceOptionVisualState.UNSELECTED
                negativeOptionStatus = InsuranceOptionVisualState.UNSELECTED
            }
            InsuranceSelectionStatus.POSITIVE -> {
                positiveOptionStatus = InsuranceOptionVisualState.SELECTED
                negativeOptionStatus = InsuranceOptionVisualState.UNSELECTED
            }
            InsuranceSelectionStatus.NEGATIVE -> {
                positiveOptionStatus = InsuranceOptionVisualState.UNSELECTED
                negativeOptionStatus = InsuranceOptionVisualState.SELECTED
            }
            // The DISABLED case depends on the last visual state: POSITIVE then DISABLED leaves
            // the positive option SELECTED and the negative one DISABLED, while UNSELECTED or
            // ERROR then DISABLED turns both options DISABLED because neither one was SELECTED.
            InsuranceSelectionStatus.DISABLED -> {
                // Keep a previously chosen option shown as selected and lock the other one
                if (positiveOptionStatus == InsuranceOptionVisualState.SELECTED) {
                    positiveOptionStatus = InsuranceOptionVisualState.SELECTED
                    negativeOptionStatus = InsuranceOptionVisualState.DISABLED
                } else if (negativeOptionStatus == InsuranceOptionVisualState.SELECTED) {
                    positiveOptionStatus = InsuranceOptionVisualState.DISABLED
                    negativeOptionStatus = InsuranceOptionVisualState.SELECTED
                } else {
                    positiveOptionStatus = InsuranceOptionVisualState.DISABLED
                    negativeOptionStatus = InsuranceOptionVisualState.DISABLED
                }
            }
            InsuranceSelectionStatus.ERROR -> {
                positiveOptionStatus = InsuranceOptionVisualState.ERROR
                negativeOptionStatus = InsuranceOptionVisualState.ERROR
            }
        }
    }

    // The trigger is part of the key, so a repeated validation failure scrolls again even though
    // the status stays ERROR. Keyed on the status alone, the effect would not restart for a second
    // error.
    LaunchedEffect(state.selectionStatus, state.validationErrorTrigger) {
        if (state.selectionStatus == InsuranceSelectionStatus.ERROR) {
            errorBringIntoViewRequester.bringIntoView()
        }
    }

    // The background comes after cardShadow and before padding, so the grey or white fill covers
    // the padding area, and it turns grey only while the status is DISABLED.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow()
            .background(
                if (state.selectionStatus == InsuranceSelectionStatus.DISABLED) {
                    DesignSystem.colors.backgroundFunctionalDisabled
                } else {
                    DesignSystem.colors.backgroundNeutralWhite
                },
                RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .padding(DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start
    ) {
        InsuranceCardHeader()
        // The image URL is read from a localized string. aspectRatio(4f) makes the height a
        // quarter of the width, so a 320dp wide card shows an 80dp tall banner, and the same
        // placeholder covers both loading and failure.
        GlideImage(
            model = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceCard.topImage"),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f)
                .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.img_placeholder_16_3),
            failure = placeholder(R.drawable.img_placeholder_16_3),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            horizontalAlignment = Alignment.Start
        ) {
            // Benefits are drawn in list order, and an empty list leaves this column with no
            // children.
            state.benefits.forEach { benefit ->
                InsuranceBenefitItem(item = benefit, modifier = Modifier.fillMaxWidth())
            }
        }
        // Once the offer is already in the order, the confirmation box replaces both options, so
        // neither option nor the scroll requester is composed in this case.
        if (state.isSelectedInOrder) {
            // This builds on a fresh Modifier, so the caller's modifier is applied only on the
            // outer card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(DesignSystem.radii.radius8))
                    .border(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderBrandPrimaryDefault,
                        shape = RoundedCornerShape(DesignSystem.radii.radius8)
                    )
                    .background(DesignSystem.colors.backgroundFunctionalSuccess)
                    .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LumiTextView.BasicFormatted(
                    text = state.positiveOptionMessage,
                    style = DesignSystem.typography.body1.copy(
                        color = DesignSystem.colors.contentNeutralPrimary
                    )
                )
            }
        } else {
            // The requester is attached here so that bringIntoView scrolls this whole options
            // block, both options included, onto the screen.
            Column(
                modifier = Modifier
                    .bringIntoViewRequester(errorBringIntoViewRequester),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
                horizontalAlignment = Alignment.Start
            ) {
                // The positive option shows positiveOptionMessage, the same text the confirmation
                // box uses, while the negative option's text comes from localized strings.
                InsuranceOption(
                    text = state.positiveOptionMessage,
                    contentDescription = null,
                    visualState = positiveOptionStatus,
                    onClick = ::onPositiveOptionClick
                )
                InsuranceOption(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceCard.negativeOptionDesc"),
                    contentDescription = null,
                    visualState = negativeOptionStatus,
                    onClick = ::onNegativeOptionClick
                )
            }
        }
        // Inline links in the reminder text go through openLink, so they also do nothing while the
        // card is disabled.
        LumiTextView.BasicFormatted(
            text = state.reminderText,
            style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary),
            onInlineLinkClick = ::openLink
        )
        // The DISABLED check is written inline here, but it does the same as callbackIfEnabled:
        // onAction is skipped only for DISABLED and runs for every other status.
        TspTextButton(
            onClick = { if (state.selectionStatus == InsuranceSelectionStatus.DISABLED) { /* do nothing */ } else { onAction() } },
            modifier = Modifier
                .widthIn(max = 228.dp),
        ) {
            Text(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceCard.action"))
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.Fit keeps the whole logo visible inside the fixed 78 by 16 dp box, and
            // the bundled logo drawable shows while loading and on failure.
            GlideImage(
                model = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceCard.logoImage"),
                contentDescription = null,
                modifier = Modifier.size(width = 78.dp, height = 16.dp),
                contentScale = ContentScale.Fit,
                loading = placeholder(R.drawable.img_insurance_provider_logo),
                failure = placeholder(R.drawable.img_insurance_provider_logo),
            )
            LumiTextView.BasicFormatted(
                text = state.providerNameMessage,
                style = AppTheme.textStyles.body.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    lineHeight = 16.sp
                )
            )
        }
    }
}

/** Returns [callback], or null when the card is disabled so the action is ignored. */
fun callbackIfEnabled(status: InsuranceSelectionStatus, callback: () -> Unit): (() -> Unit)? {
    // Only DISABLED is rejected, so UNSELECTED, POSITIVE, NEGATIVE and ERROR all return the
    // callback, and a user can still pick an option while the error is shown.
    if (status != InsuranceSelectionStatus.DISABLED) {
        return callback
    }
    return null
}
