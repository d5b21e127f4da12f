/*
 * Renders the bottom consent-and-action block of the bus review screen from a BusReviewUiState.
 * The formatted consent text appears only for the AfterBusSelection variant. The full-width
 * primary button below it is always shown, and its loading state follows state.loading. Inline
 * link taps are reduced to their URL and passed to the caller's onClick, while button taps go to
 * onDone.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import app.raltevex.busreview.BusReviewUiState
import app.raltevex.busreview.BusReviewVariant
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

/**
 * Ignores clicks whose url is null, so onClick only ever receives a non-null URL.
 * LTMSBusReviewContent wires onClick to its onConsentLinkClick.
 */
internal fun onInlineLinkClick(onClick: (String) -> Unit, click: InlineLinkClick) { val url = click.url; if (url != null) onClick(url) }

/** Consent text (after-bus-selection variant only) above the primary action button; forwards link clicks. */
@Composable
fun LTMSBusReviewConsentContent(
    state: BusReviewUiState,
    buttonText: String,
    onClick: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier = modifier
        .fillMaxWidth()
        .background(DesignSystem.colors.backgroundNeutralOrange).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start) {
        // For any other variant the text is skipped and the button becomes the first child of the
        // column.
        if (state.variant == BusReviewVariant.AfterBusSelection) LumiTextView.BasicFormatted(text = state.consentHtml, modifier = Modifier.fillMaxWidth(), style = DesignSystem.typography.body1.copy(color = DesignSystem.colors.contentNeutralPrimary), onInlineLinkClick = { click -> onInlineLinkClick(onClick, click) })
        // The button label comes from the caller, not from state.
        LumiButtonView(size = LumiButtonView.Size.Large, theme = LumiButtonView.Theme.Primary, modifier = Modifier.fillMaxWidth(), loading = state.loading, text = buttonText, onClick = onDone)
    }
