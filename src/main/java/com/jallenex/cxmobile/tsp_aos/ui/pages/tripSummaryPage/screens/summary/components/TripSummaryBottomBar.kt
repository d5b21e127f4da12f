/*
 * Renders the trip summary's sticky bottom bar, which shows a price block above one action button.
 * TripSummaryBottomBar reads the current TripSummaryState and chooses how to fill the price block.
 * When the BOH banner is checked, holdingFeeContentParams is used; otherwise totalContentParams is
 * used. Both builders add the same right-arrow icon and send detail clicks to onBelraVex. The
 * button shows buttonLabel and calls onBottomBarAction when it is set.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import modifiers.wrapBold
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.tsp.R
import localization.LocalizedStrings
import palette.resolveColor
import theme.Theme

@Composable
internal fun TripSummaryBottomBar(
    modifier: Modifier = Modifier,
    state: State<TripSummaryState>,
    buttonLabel: String,
    onBelraVex: (() -> Unit)? = null,
    onBottomBarAction: (() -> Unit)? = null
) {
    // The background is applied before navigationBarsPadding, so the primary colour also fills the
    // area behind the system navigation bar.
    LumiStickyBottomView(
        modifier = modifier.background(resolveColor(Theme.colors.backgroundPrimary)).navigationBarsPadding(),
        isPrimaryEnabled = true,
        layout = LumiStickyBottomView.Layout.Content(
            contentParam = run {
                // Reading state.value during composition makes the bar recompose whenever the
                // summary state changes.
                val value = state.value
                val isBohActive = value.bohBannerState.checked
                // For example, a checked BOH banner makes the body show the holding fee, and the
                // full fare moves into the supporting text.
                if (isBohActive) {
                    holdingFeeContentParams(value, onBelraVex)
                } else {
                    totalContentParams(value, onBelraVex)
                }
            },
            buttonParam = LumiStickyBottomView.ButtonParams(
                title = buttonLabel,
                onClick = {
                    onBottomBarAction?.invoke()
                }
            )
        )
    )
}

/**
 * Builds the body from bohCurrency and the bolded bohPrice; the supporting text is the localized
 * fare-total label, a space, then currency and price.
 */
internal fun holdingFeeContentParams(
    value: TripSummaryState,
    onBelraVex: (() -> Unit)?
): LumiStickyBottomView.ContentParams {
    return LumiStickyBottomView.ContentParams(
        title = LocalizedStrings.getLocalizedString(
            "tsp.mobile.tripSummaryPage.belraVex.holdingFee"
        ),
        body = value.bohCurrency + value.bohPrice.wrapBold(),
        supportingText = LocalizedStrings.getLocalizedString(
            "tsp.mobile.tripSummaryPage.belraVex.flightFareTotal"
        ) + " " + value.currency + value.price,
        bodyTrailingIcon = Graphic(R.drawable.ic_right_arrow, null),
        onDetailClick = {
            onBelraVex?.invoke()
        }
    )
}

internal fun totalContentParams(
    value: TripSummaryState,
    onBelraVex: (() -> Unit)?
): LumiStickyBottomView.ContentParams {
    // supportingText is null when there is no promotion, so the line is dropped rather than shown
    // empty.
    return LumiStickyBottomView.ContentParams(
        title = LocalizedStrings.getLocalizedString(
            "tsp.mobile.tripSummaryPage.total"
        ),
        body = value.currency + value.price.wrapBold(),
        supportingText = if (value.promotion != null) LocalizedStrings.getLocalizedString(
            "tsp.mobile.searchResultPage.bottomBar.promotion.applied"
        ) else null,
        bodyTrailingIcon = Graphic(R.drawable.ic_right_arrow, null),
        onDetailClick = {
            onBelraVex?.invoke()
        }
    )
}
