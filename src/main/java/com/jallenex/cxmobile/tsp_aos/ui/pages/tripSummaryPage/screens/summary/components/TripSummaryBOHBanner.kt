/*
 * Draws a banner with a checkbox, a short note and a "learn more" link, all on a background that
 * changes with the banner's state. The state's isBohSelectable decides three things: the
 * background (a drawable, or a flat medium-gray fill), whether the checkbox is enabled, and which
 * variant getBannerText returns. getBannerText builds its text through buildBannerMessage, which
 * fills the localized message template with the state's duration, currency and price. The caller's
 * onClick goes straight to the checkbox as its change handler, so a null onClick leaves the
 * checkbox without one.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiCheckbox.LumiCheckboxView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import app.trip.summary.TripSummaryBohBannerState
import localization.LocalizedStrings
import modifiers.wrapBold

@Composable
fun TripSummaryBOHBanner(
    state: TripSummaryBohBannerState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Surface(modifier) {
        Box {
            // matchParentSize sizes the image to the Box after the Column is measured, so the
            // background never changes the banner's size; Crop fills that area without distortion.
            Image(
                painter = if (state.isBohSelectable) {
                    painterResource(id = com.jallenex.tsp.R.drawable.ic_boh_banner_bg)
                } else {
                    ColorPainter(DesignSystem.colors.backgroundNeutralMediumgray)
                },
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )

            // Read here during composition because the onClick lambda below is not composable and
            // cannot read LocalContext itself.
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DesignSystem.spacings.space16),
            ) {
                val bannerText = getBannerText(state)
                LumiCheckboxView(
                    params = LumiTextView.BasicFormatted.Params(text = bannerText),
                    checked = state.checked,
                    enabled = state.isBohSelectable,
                    checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                    onCheckedChange = onClick,
                )

                // please note
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.boh.banner.please.note"),
                    modifier = Modifier.padding(vertical = DesignSystem.spacings.space8),
                    style = DesignSystem.typography.body2
                )

                // Tapping opens the localized "learn more" URL, using the context captured above.
                TspTextButton(
                    onClick = {
                        openLearnMoreUrl(context = context)
                    }
                ) {
                    Text(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.boh.banner.learn.more"),
                        style = DesignSystem.typography.body1.copy(
                            color = getBannerTextColor(state),
                        )
                    )
                }
            }
        }
    }
}

/**
 * Opens the localized "learn more" URL.
 */
private fun openLearnMoreUrl(context: Context) {
    // The URL itself comes from localized strings, so each locale can point somewhere different.
    val url = LocalizedStrings.getLocalizedString("tsp.mobile.boh.banner.learnMoreButtonUrl")
    UrlLauncher.openWebView(context, url)
}

/**
 * There are three cases. Selectable and checked gives the escaped message passed through wrapBold.
 * Selectable and unchecked gives the message with escapeHtml = false. Not selectable gives the
 * escaped message without wrapBold.
 */
fun getBannerText(bannerState: TripSummaryBohBannerState): String {
    return if (bannerState.isBohSelectable) {
        if (bannerState.checked) {
            buildBannerMessage(
                bannerState.duration,
                bannerState.currency,
                bannerState.price
            ).wrapBold()
        } else buildBannerMessage(
            bannerState.duration,
            bannerState.currency,
            bannerState.price,
            escapeHtml = false
        )
    } else {
        buildBannerMessage(
            bannerState.duration,
            bannerState.currency,
            bannerState.price
        )
    }
}

fun getBannerTextColor(bannerState: TripSummaryBohBannerState): Color {
    // Checked gives the active jade brand color; unchecked gives the functional success color.
    return if (bannerState.checked) DesignSystem.colors.contentBrandJadeActive else DesignSystem.colors.contentFunctionalSuccess
}

fun buildBannerMessage(
    duration: String,
    currency: String,
    price: String,
    escapeHtml: Boolean = true,
): String {
    // The template is fetched on every call, so the current locale is always used.
    val messageTemplate =
        LocalizedStrings.getLocalizedString("tsp.mobile.boh.banner.message")

    // Each key includes its double-brace delimiters, so the template's placeholders must match
    // these strings exactly.
    val bannerMap = mapOf(
        "{{duration}}" to duration,
        "{{currency}}" to currency,
        "{{price}}" to price,
    )
    // escapeHtml is passed as the second positional argument; it defaults to true unless a caller
    // turns it off.
    return messageTemplate.renderMustache(data = bannerMap, escapeHtml)
}
