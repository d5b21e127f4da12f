/*
 * Builds the seat map's bottom call-to-action bar. The bar has a primary button and, on its
 * leading side, a price label with an optional seat-summary link above it. BottomCTAView works out
 * one loading flag from the layer action and the segment's seat selection state, and passes it to
 * both label views. While that flag is set, each label view shows the same fixed-size skeleton
 * instead of its content. The button label, go-back flag, price and currency all come from
 * SeatMapCTAState. Taps are sent back through optional callbacks, so a null callback makes the tap
 * do nothing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.colorOf
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import com.jallenex.cxmobile.tsp_aos.constants.TextConstants
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTotalPriceRowContainer
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapCTAState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentConfigState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionEvent2
import extensions.clickableNoEffect
import localization.LocalizedStrings
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState
import theme.AppTheme
import theme.Theme

/**
 * Loading holds if either condition is true: action is ShowAction, or seatSelectionState is
 * DefaultEvent. One of them is enough, so a settled selection still shows skeletons while
 * ShowAction is the current action.
 */
@Composable
fun BottomCTAView(
    action: SeatLayerAction,
    state: SeatMapCTAState,
    segmentConfigState: SeatMapSegmentConfigState,
    showSeatSummary: Boolean,
    onSeatSummaryClick: (() -> Unit)? = null,
    onButtonClick: ((Boolean) -> Unit)? = null,
) {
    // Both labels show skeletons while this holds
    val isLoading = action == SeatLayerAction.ShowAction ||
        segmentConfigState.seatSelectionState == SeatSelectionEvent2.DefaultEvent

    // The bar spans the full width, and no other sizing is applied here.
    val bottomBarModifier = Modifier
        .fillMaxWidth()

    // A null positiveCTALabel falls back to the localized update title. The click passes
    // isClickToGoBack as it stands when tapped.
    val primaryButton = BottomBarButton(
        text = state.positiveCTALabel ?: LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.updateTitle"),
        onClick = { onButtonClick?.invoke(state.isClickToGoBack) }
    )

    // The testTagPrefix value "SeatSelectionPage" is the same prefix that the label views below
    // use in their own hard-coded tags.
    ButtonTextBottomBar(
        modifier = bottomBarModifier,
        leadingContent = {
            TspTotalPriceRowContainer(
                topContent = {
                    if (showSeatSummary) {
                        // When showSeatSummary is false, the top slot is left empty, but the price
                        // label below still renders and still follows the loading flag.
                        SeatSummaryLabelView(isLoading = isLoading, onClick = onSeatSummaryClick)
                    }
                },
                bottomContent = {
                    SeatPriceLabelView(isLoading = isLoading, price = state.totalPrice, currency = state.priceCurrency)
                }
            )
        },
        primaryButton = primaryButton,
        testTagPrefix = "SeatSelectionPage"
    )
}

@Composable
fun SeatSummaryLabelView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // The Box centres whichever child it holds, the skeleton or the summary text.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (isLoading) {
            PriceAndSummaryLoadingView()
        } else {
            val summaryText = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.viewSeatSummary")
            val defaultStyle = AppTheme.textStyles.body.copy(
                color = colorOf(Theme.colors.textActive),
                lineHeight = 22.sp
            )
            // The summary link is plain text styled in the active text colour. A tap calls onClick
            // only if it was supplied. The fixed test tag lets UI tests find the link.
            Text(
                text = summaryText,
                modifier = Modifier
                    .clickableNoEffect { onClick?.invoke() }
                    .semantics { this.testTag = "SeatSelectionPageViewSeatSummary" },
                style = defaultStyle
            )
        }
    }
}

@Composable
fun SeatPriceLabelView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    price: String,
    currency: String,
) {
    // The Column keeps the price label, or its skeleton, pinned to the top-start of the bottom
    // slot.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoading) {
            PriceAndSummaryLoadingView()
        } else {
            // The label is one annotated string made of three spans: the localized price title
            // plus a space, in bold secondary body text; then the localized currency prefix joined
            // to the currency, in bold primary title text; then the price, in normal-weight
            // primary title text. For example, currency "HKD" and price "1,200" give: title,
            // space, prefix, "HKD1,200".
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = AppTheme.textStyles.body.copy(
                        color = colorOf(Theme.colors.textSecondary),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    ).toSpanStyle()
                ) {
                    append(LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatPriceTitle"))
                    append(" ")
                }
                withStyle(
                    style = AppTheme.textStyles.title.copy(
                        color = colorOf(Theme.colors.textPrimary),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 26.sp
                    ).toSpanStyle()
                ) {
                    // The currency is joined straight onto the prefix, and the price is appended
                    // straight after it. Any spacing between them has to come from the localized
                    // strings or from the values themselves.
                    append(LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.currencyPrefix") + currency)
                }
                withStyle(
                    style = AppTheme.textStyles.title.copy(
                        color = colorOf(Theme.colors.textPrimary),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 26.sp
                    ).toSpanStyle()
                ) {
                    append(price)
                }
            }
            // The label is capped at a single line. AutoFitText also receives the shared font-size
            // precision constant, and the test tag identifies the price label for UI tests.
            AutoFitText(
                text = annotatedString,
                modifier = Modifier
                    .semantics { this.testTag = "SeatSelectionPagePriceLabel" },
                maxLines = 1,
                fontSizePrecision = TextConstants.FONT_SIZE_PRECISION
            )
        }
    }
}

/**
 * This one placeholder serves both the summary and the price labels, so the two look identical
 * while loading. It is always 100 by 16 dp with 6 dp rounded corners, whatever size the real
 * content would have.
 */
@Composable
fun PriceAndSummaryLoadingView() {
    // The state is always created with isLoading set to true. Callers decide whether to show the
    // skeleton by choosing whether to call this view at all.
    TSPSkeletonLoadingView(
        modifier = Modifier
            .width(100.dp)
            .height(16.dp).clip(RoundedCornerShape(6.dp)),
        state = TSPSkeletonLoadingViewState(isLoading = true)
    )
}
