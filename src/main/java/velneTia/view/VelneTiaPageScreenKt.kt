/*
 * Builds a promotional content page in Jetpack Compose from a page model and a loading state.
 * showPageScreen maps the model's title, header image, tag, subtitle, period text and
 * call-to-action label into one LumiNativeContentPage. It hands the scrollable body to
 * showPageContent through the pageContent lambda. The body shows the details, an optional promo
 * bar, optional booking conditions and an optional accordion, then the campaign code text. Link
 * taps from the details and the accordion reach the caller through the same onLinkClick callback.
 */
package velneTia.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import app.lordaren.VelneTiaAccordionUIModel
import app.lordaren.VelneTiaBookingConditionsModel
import app.lordaren.VelneTiaPageModel
import app.lordaren.VelneTiaPageState

import cn.ixtafen.cxmobile.R

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiNativeContentPage.LumiNativeContentPage
import com.jallenex.mobile.uicomponent.lumiRichText.LumiRichText
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.promotion
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView

/**
 * Renders the body as a fixed sequence of blocks. The details and the campaign code text are
 * always shown. The three middle blocks each depend only on their own Boolean flag, not on whether
 * their content is empty.
 */
@Composable
fun showPageContent(detailsHtml: String,
                    isPromoCodeVisible: Boolean,
                    promoCodeHtml: String,
                    isBookingConditionsVisible: Boolean,
                    bookingConditionsModel: VelneTiaBookingConditionsModel,
                    isAccordionVisible: Boolean,
                    accordionModel: VelneTiaAccordionUIModel,
                    campaignCodeText: String,
                    onLinkClick: (String) -> Unit) {
    // A tapped inline link with a null url is passed on as an empty string, so onLinkClick must
    // accept an empty argument.
    LumiRichText(
        modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16),
        text = detailsHtml,
        onInlineLinkClick = { click: InlineLinkClick -> onLinkClick.invoke(click.url ?: "") }
    )

    // When the flag is false, promoCodeHtml is never read.
    if (isPromoCodeVisible) {
        // The ticket icon comes from a drawable resource, and the bar has a solid yellow
        // background and the primary neutral text colour.
        LumiInlineInfoBarView(
            modifier = Modifier.padding(DesignSystem.spacings.space16),
            graphic = Graphic(painterResource(R.drawable.icon_campaign_ticket), null),
            body = promoCodeHtml,
            textColor = DesignSystem.colors.contentNeutralPrimary,
            background = LumiInlineInfoBarView.Background.Solid(
                color = DesignSystem.colors.backgroundNeutralYellow
            ),
            onFormattedLinkClick = {

            }
        )
    }

    // bookingConditionsModel must be supplied even when this block is hidden, because the
    // parameter is not nullable.
    if (isBookingConditionsVisible) {
        VelneTiaBookingConditions(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DesignSystem.spacings.space16),
            model = bookingConditionsModel,
        )
    }

    // The accordion forwards its link taps to the same onLinkClick as the details, so the caller
    // cannot tell which block sent a URL.
    if (isAccordionVisible) {
        VelneTiaAccordionView(
            model = accordionModel,
            onInlineLinkClick = onLinkClick
        )
    }

    // This is always the last block, and its 32-unit vertical padding leaves space before the
    // sticky bottom button.
    LumiTextView.Plain(
        modifier = Modifier
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space32
            ),
        text = campaignCodeText,
        style = DesignSystem.typography.body3
    )
}

/**
 * Static content comes from pageModel, while pageState only drives two loading indicators.
 * isPrimaryLoading goes to the call-to-action button and isSecondaryLoading to the page overlay,
 * so the caller can change loading without rebuilding the model.
 */
@Composable
fun showPageScreen(
    pageModel: VelneTiaPageModel,
    pageState: VelneTiaPageState,
    onBackClick: () -> Unit,
    onCtaClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // rememberLazyListState keeps one scroll state across recompositions, and the Overlay top bar
    // variant is given that state. The header image list holds exactly one entry, built from
    // pageModel.headerImageUrl.
    LumiNativeContentPage(
        variant = LumiTopAppBarView.Variant.Overlay(scrollState = rememberLazyListState()),
        headerTitle = pageModel.title,
        leadingParams = LumiTopAppBarView.IconButtonParams(
            icon = Graphic(R.drawable.back_arrow_white, null),
            onTapped = onBackClick
        ),
        overlayImageParams = listOf(
            LumiTopAppBarView.OverlayHeaderParams(
                graphic = Graphic(pageModel.headerImageUrl, null)
            )
        ),
        tagParams = LumiTopAppBarView.TagParams(
            preset = LumiTagView.Preset.promotion.dark,
            text = pageModel.tagText,
            leadingIcon = Graphic(R.drawable.icon_campaign_flash, null),
        ),
        largeHeadingText = pageModel.subtitle,
        timeReminderParams = LumiNativeContentPage.TimeReminderParams(
            icon = Graphic(R.drawable.icon_campaign_timestamp_clock, null),
            text = pageModel.periodText,
        ),
        pageContent = {
            showPageContent(
                detailsHtml = pageModel.detailsHtml,
                isPromoCodeVisible = pageModel.isPromoCodeVisible,
                promoCodeHtml = pageModel.promoCodeHtml,
                isBookingConditionsVisible = pageModel.isBookingConditionsVisible,
                bookingConditionsModel = pageModel.bookingConditionsModel,
                isAccordionVisible = pageModel.isAccordionVisible,
                accordionModel = pageModel.accordionModel,
                campaignCodeText = pageModel.campaignCodeText,
                onLinkClick = onLinkClick
            )
        },
        layout = LumiStickyBottomView.Layout.Button(
            primaryButtonParam = LumiStickyBottomView.ButtonParams(
                title = pageModel.ctaButtonText,
                onClick = onCtaClick::invoke,
            )
        ),
        primaryActionLoading = pageState.isPrimaryLoading,
        overlayLoading = pageState.isSecondaryLoading,
    )
}
