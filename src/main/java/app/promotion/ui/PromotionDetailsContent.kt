/*
 * Renders the details of the selected promotion offer. The top part is a scrollable area,
 * optionally headed by tabs that switch between offers, and an optional sticky call-to-action bar
 * sits below it. State is hoisted to the caller: tab taps and the button tap are only reported
 * through onOfferSelected and onCtaClick. The view changes only after the caller passes back a new
 * selectedOfferIndex. All fixed texts are looked up through LocalizedStrings keys.
 */
package app.promotion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.promotion.details.PromotionDetailsTable
import app.promotion.details.PromotionDetailsTerms
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose.interceptScrollState
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.LocalizedStrings

/**
 * Both callbacks default to no-ops, so a caller may omit them; in that case, tapping a tab changes
 * nothing on screen.
 */
@Composable
fun PromotionDetailsContent(
    state: PromotionDetailsContentState,
    modifier: Modifier = Modifier,
    onOfferSelected: (index: Int) -> Unit = {},
    onCtaClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scroll state is remembered before the early return below, so this remember call runs
        // on every composition, whether or not an offer is found.
        val scrollState = rememberScrollState()
        // If offers is empty or selectedOfferIndex is out of range, the outer column stays empty
        // and not even the bottom bar is drawn. For example, two offers with index 2 give null
        // here.
        val selectedOffer = state.offers.getOrNull(state.selectedOfferIndex) ?: return
        // weight(1f) gives this scrolling column all the height the sticky bar leaves free, so the
        // bar stays below it; the same scrollState drives both verticalScroll and
        // interceptScrollState.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .interceptScrollState(scrollState)
                .fillMaxWidth()
                .background(color = DesignSystem.colors.backgroundNeutralWhite)
        ) {
            // Tabs need both the multipleOffer flag and at least two offers; when multipleOffer is
            // true but there is only one offer, no tab bar appears.
            if (state.multipleOffer && state.offers.size > 1) {
                SeatMapTabBar(
                    tabBarState = state.offers.map { TabBarState.NormalTabBarState(text = it.offerName) },
                    selectedIndex = state.selectedOfferIndex,
                    onSelectedListener = onOfferSelected
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DesignSystem.spacings.space16,
                        top = DesignSystem.spacings.space24,
                        end = DesignSystem.spacings.space16,
                        bottom = DesignSystem.spacings.space40
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24),
            ) {
                if (selectedOffer.showSoldOutMessage) {
                    LumiMessageView(
                        preset = LumiMessageViewPreset.notification,
                        message = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.promotionDetails.soldOutToast.message"),
                        containerColor = DesignSystem.colors.backgroundNeutralLightgray,
                        title = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.promotionDetails.soldOutToast.title"),
                    )
                }
                PromotionDetailsTable(
                    title = selectedOffer.description,
                    rows = selectedOffer.detailsTableRow
                )
                // If the terms text is empty, the block is skipped entirely, and spacedBy then
                // adds no 24-unit gap for it.
                if (selectedOffer.termsAndConditions.isNotEmpty()) {
                    PromotionDetailsTerms(text = selectedOffer.termsAndConditions)
                }
            }
        }
        // This bar sits outside the weighted scroll column, so it never scrolls; it appears only
        // when the selected offer sets showStickyBottom.
        if (selectedOffer.showStickyBottom) {
            ButtonTextBottomBar(
                primaryButton = BottomBarButton(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.promotionDetails.ctaButton"),
                    onClick = onCtaClick
                )
            )
        }
    }
}
