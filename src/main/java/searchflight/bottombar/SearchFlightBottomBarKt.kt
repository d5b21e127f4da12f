/*
 * Renders the flight search results bottom bar from a SearchFlightBottomBarUiState, picking one of
 * two layouts by its promotion flag. The price layout builds a single annotated string from a
 * localized per-adult label, an optional currency and a bold price, and shows a fixed-size
 * skeleton instead while loading. The promotion layout passes a title, body and hint, built by an
 * extension on the state, to a sticky-bottom view. Both layouts receive the caller's modifier
 * unchanged as their starting point.
 */
package searchflight.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView

import localization.LocalizedStrings
import modifiers.wrapBold
import resources.colorResource
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState
import theme.Theme

@Composable
fun SearchFlightBottomBar(
    modifier: Modifier = Modifier,
    state: SearchFlightBottomBarUiState,
) {
    // isLoading is read only by the price layout, so promotion mode shows no skeleton.
    if (state.isPromotionMode) {
        promotionBottomBar(modifier = modifier, state = state)
    } else {
        priceBottomBar(modifier = modifier, state = state)
    }
}

@Composable
fun priceBottomBar(
    modifier: Modifier = Modifier,
    state: SearchFlightBottomBarUiState,
) {
    // The caller's modifier comes first, then full width and the filter-sort background are added
    // on top of it.
    ButtonTextBottomBar(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorResource(Theme.colors.defFiltSort)),
        leadingContent = {
            // Shared base style of the currency and price parts; they differ only in font weight
            val priceStyle =
                Theme.spanStyles.price.copy(color = colorResource(Theme.colors.priceTextColor))
            val styleText =
                buildAnnotatedString {
                    withStyle(
                        style =
                            Theme.spanStyles.priceLabel.copy(
                                color = colorResource(Theme.colors.priceLabelTextColor),
                            ),
                    ) {
                        append(LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.pricePerAdult"))
                    }

                    withStyle(style = priceStyle.copy(fontWeight = FontWeight.Normal)) {
                        // A null or empty currency appends nothing. With currency "EUR" and price
                        // "120", the label is followed by " EUR" and then "120", with no separator
                        // added between them.
                        if (!state.selectedFlightCurrency.isNullOrEmpty()) {
                            append(" ${state.selectedFlightCurrency}")
                        }
                    }

                    // The price is always appended, even when it is an empty string.
                    withStyle(style = priceStyle.copy(fontWeight = FontWeight.Bold)) {
                        append(state.selectedFlightPrice)
                    }
                }

            if (state.isLoading) {
                // The skeleton is a fixed 100 by 12 dp box whatever the price length, and it sits
                // at the row's start while the real text is end-aligned.
                Row(modifier = Modifier.fillMaxWidth()) {
                    TSPSkeletonLoadingView(
                        modifier =
                            Modifier
                                .size(100.dp, 12.dp)
                                .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
                        state = TSPSkeletonLoadingViewState(isLoading = true),
                    )
                }
            } else {
                // Long labels are cut with an ellipsis, and the semantics test tag lets UI tests
                // find this label.
                Text(
                    text = styleText,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .semantics {
                                testTag = "SearchResultPagePriceBottomBarLabel"
                            },
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        testTagPrefix = "SearchResultPage",
    )
}

@Composable
fun promotionBottomBar(
    modifier: Modifier = Modifier,
    state: SearchFlightBottomBarUiState,
) {
    com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView(
        layout =
            LumiStickyBottomView.Layout.Content(
                contentParam = state.promotionContentParams(),
            ),
        modifier = modifier,
    )
}

/**
 * Reuses the price-per-adult key as the title. The body joins the currency (empty when null)
 * directly to the wrapBold price, so currency "EUR" and price "120" give "EUR" followed by the
 * wrapped "120".
 */
fun SearchFlightBottomBarUiState.promotionContentParams(): LumiStickyBottomView.ContentParams =
    LumiStickyBottomView.ContentParams(
        title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.pricePerAdult"),
        body = "${selectedFlightCurrency.orEmpty()}${selectedFlightPrice.wrapBold()}",
        supportingText = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.hint"),
    )
