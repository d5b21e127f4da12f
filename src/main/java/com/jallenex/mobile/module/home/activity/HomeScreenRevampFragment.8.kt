package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiPromotionalCard.LumiPromotionalCardView
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.ComposeLayoutUtil
import com.jallenex.mobile.utils.debounceClickable
import promotion.PromotionCardProvider

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object

    @Composable
    fun SetUpMemberShipSection(modifier: Modifier = Modifier, onSizeMeasured: (Dp) -> Unit = {}) {
        Column(
            modifier = modifier
                .wrapContentHeight()
                .debounceClickable { onMembershipSectionClick() }
                .fillMaxWidth()
        ) {
            val primarySize = ComposeLayoutUtil().measureSize { MembershipPrimaryContent() }
            val secondarySize = ComposeLayoutUtil().measureSize { MembershipSecondaryContent() }
            // The caller receives the secondary block's height, not the primary's, on every
            // recomposition of this section.
            onSizeMeasured(secondarySize)
            // Lay out the membership info according to the measured sizes.
            if (secondarySize < 70.dp) {
                // Below 70dp the two blocks stack vertically; isEqualSize is true only when both
                // measured heights match exactly, e.g. 48dp and 48dp.
                MembershipInfo(isVertical = true, isEqualSize = primarySize == secondarySize)
            } else if (primarySize > 70.dp) {
                // Reached only when the secondary block is at least 70dp and the primary exceeds
                // 70dp, so both are large and sit side by side in the expanded form.
                MembershipInfo(isVertical = false, isEqualSize = true, isExpanded = true)
            } else {
                // Covers a secondary block of 70dp or more with a primary of at most 70dp, which
                // stays vertical with unequal sizing.
                MembershipInfo(isVertical = true, isEqualSize = false)
            }
            if (!QueueConfigStore.isEnabled()) {
                MembershipExtraSection()
            }
            // The gap shrinks for a tall secondary block: above 40dp it is 10dp, otherwise 32dp;
            // exactly 40dp still gets 32dp.
            Spacer(Modifier.height(if (secondarySize > 40.dp) 10.dp else 32.dp))
        }
    }

    @Composable
    fun SetUpPromotionCardSection(modifier: Modifier) {
        val context = requireContext()
        val promotionRefreshCount by homeScreenViewModel.promotionRefreshCount.collectAsState()
        val refreshKeyState = remember { mutableIntStateOf(0) }
        // The card list is reloaded whenever the refresh count or the local refresh key changes.
        val promotionCards = remember(promotionRefreshCount, refreshKeyState.intValue) {
            PromotionCardProvider.getPromotionCards(context)
        }
        val currentIndexState = remember { mutableIntStateOf(0) }
        // Runs once on first composition and again each time the shared refresh count changes,
        // before the card list effect below reacts.
        LaunchedEffect(promotionRefreshCount) {
            onPromotionRefreshChanged(promotionRefreshCount, currentIndexState, refreshKeyState)
        }
        // Keyed on the list size only, so a reload that returns the same number of cards does not
        // rerun this effect.
        LaunchedEffect(promotionCards.size) {
            onPromotionCardsChanged(promotionCards, currentIndexState)
        }
        // getOrNull keeps an out-of-range index, or an empty list, from throwing; nothing is drawn
        // in that case.
        val promotionCard = promotionCards.getOrNull(currentIndexState.intValue)
        if (promotionCard != null) {
            val viewModel = promotionCard.viewModel
            val content = viewModel.content
            val promotionId = viewModel.id
            // Click handlers read this state so they act on the latest view model even if the
            // lambdas were captured earlier.
            val latestViewModel by rememberUpdatedState(viewModel)
            // Keyed on the id so the shown callback fires once per distinct card, not on every
            // recomposition.
            LaunchedEffect(promotionId) {
                onPromotionCardShown(context, promotionId, promotionCard)
            }
            // A card whose graphic key does not resolve is skipped entirely rather than shown
            // without an image.
            resolveGraphic(content.graphicKey)?.let { graphic ->
                key(promotionId) {
                    LumiPromotionalCardView(
                        graphic,
                        content.title,
                        content.description,
                        modifier.fillMaxWidth().padding(bottom = 16.dp),
                        content.buttonText,
                        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyLight),
                        onClick = { onPromotionCardClick(latestViewModel) },
                        onClose = {
                            onPromotionCardClose(context, promotionId, promotionCards, currentIndexState, refreshKeyState)
                        },
                        onButtonClick = { onPromotionCardButtonClick(latestViewModel) }
                    )
                }
            }
        }
    }

    @Composable
    fun BookingHeader(modifier: Modifier) {
        Column(modifier = modifier.wrapContentHeight().wrapContentWidth()) {
            if (!AppUtils.isFeatureEnabled()) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(top = 16.dp),
                    update = { bindBookingTitle(it) }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = if (AppUtils.isFeatureEnabled()) 0.dp else 16.dp)
            ) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier
                        .weight(3f)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 1.dp, bottom = 2.dp),
                    update = { bindBookingLabel(it) }
                )
                // The action view appears only in the same state where the title is hidden, taking
                // a quarter of the row beside the 3f label.
                if (AppUtils.isFeatureEnabled()) {
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentHeight()
                            .weight(1f)
                            .clickable { onBookingHeaderActionClick() },
                        update = { bindBookingAction(it) }
                    )
                }
            }
        }
    }
}
