/*
 * Renders a benefits screen. MyBenefitsView collects the view model's UI state, tabs and selected
 * tab, starts refreshes when it enters composition, and hands the top section callbacks that go
 * back or open in-app web views. The membership tab builds a pager over the membership cards,
 * keeps it on the state's current tier index, and shows the benefit sections of whichever card is
 * on the current page. Card-specific clicks and swipes are sent to the tagging tracker, with the
 * card's tier code folded into the tag. Swipe tagging shares one boolean state between a drag
 * watcher and SettledPageTagger, and a settled page is tagged only while that flag is set.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackImpressionClick
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.ExclusivePartnerBenefitsSection
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.KeyBenefitsSection
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.MembershipCardCarousel
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.NewBenefitsBanner
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.StatusMilestonesBenefitsSection
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.TermsConditionsFooter
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.TravelBenefitsSection
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.EverydayBenefitsSection
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.BenefitsTopSection
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MyBenefitsViewModel
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.member.tracking.MemberTrackingKeys
import rewards.voucher.MembershipCardItem
import rewards.voucher.MyBenefitsStrings
import rewards.voucher.MembershipCardUiState.ContentState
import app.dependencies.LocalAppDependencies
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Marker that replaceTier swaps for a tier code in tag templates; for example, "b_{{tier}}" with
 * tier code "G" becomes "b_G".
 */
private const val TIER_PLACEHOLDER = "{{tier}}"

@Composable
internal fun MyBenefitsView(activity: ComponentActivity, viewModel: MyBenefitsViewModel) {
    val realUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A non-null previewUiState takes precedence over the collected state, so the screen shows the
    // preview instead of live data.
    val uiState = viewModel.previewUiState ?: realUiState
    val cobrandCardViewModel = viewModel.cobrandCardViewModel
    val selectedBenefitTab by viewModel.selectedBenefitsTab.collectAsStateWithLifecycle()
    val availableTabs by viewModel.availableTabs.collectAsStateWithLifecycle()
    // Keyed on Unit, so it runs once each time this enters composition and not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshOnResume(activity)
    }

    // Runs again whenever a different cobrandCardViewModel instance is returned.
    LaunchedEffect(cobrandCardViewModel) {
        viewModel.refreshCobrandCardIfNoPreview()
    }

    // One launcher shared by the top-section callbacks and the membership tab; each URL opens
    // through the SSO web view activity with the credential manager handler.
    fun openWebView(url: String) {
        activity.startActivity(
            CxWebViewActivity.newIntent(
                activity,
                url = url,
                activityClass = SSOInAppWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java,
            ),
        )
    }

    BenefitsTopSection(
        state = uiState,
        tabs = availableTabs,
        selectedTab = selectedBenefitTab,
        onTabSelected = { viewModel.selectBenefitsTab(it) },
        coBrandedCardViewModel = cobrandCardViewModel,
        onHeaderAction = { activity.onBackPressedDispatcher.onBackPressed() },
        onCoBrandApplyNowClick = { viewModel.refreshOnResume(activity) },
        onCoBrandLoadRetry = { viewModel.reloadCobrandCard() },
        onCoBrandViewClick = {
            val wrapperInfo = viewModel.getWrapperInfo().orEmpty()
            if (wrapperInfo.isNotBlank()) {
                // orEmpty turns null wrapper info into an empty string, and blank text opens
                // nothing.
                openWebView(wrapperInfo)
            }
        },
        isCoBrandedCardInteractive = true,
        membershipContent = { state, modifier ->
        MembershipTabContent(
            viewModel = viewModel,
            state = state,
            onOpenWebView = ::openWebView,
            modifier = modifier,
        )
    })
}

@Composable
private fun MembershipTabContent(
    viewModel: MyBenefitsViewModel,
    state: ContentState,
    onOpenWebView: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // lastIndex is -1 for an empty list, so coerceAtLeast(0) keeps the range valid at 0..0. For
    // example, tier index 5 with 3 cards starts on page 2. The pageCount lambda reads the list
    // size each time it is asked.
    val pagerState = rememberPagerState(
        initialPage = state.currentTierIndex.coerceIn(
            0,
            state.membershipCards.lastIndex.coerceAtLeast(0),
        ),
        pageCount = { state.membershipCards.size },
    )
    val scrollState = rememberScrollState()

    // Re-runs when the card count or tier index changes. The empty-list return is needed because
    // coerceIn(0, -1) would throw, since its minimum would exceed its maximum. The animation is
    // skipped when the pager already shows the target page.
    LaunchedEffect(state.membershipCards.size, state.currentTierIndex) {
        if (state.membershipCards.isEmpty()) return@LaunchedEffect
        val targetIndex = state.currentTierIndex.coerceIn(0, state.membershipCards.lastIndex)
        if (pagerState.currentPage != targetIndex) {
            pagerState.animateScrollToPage(targetIndex)
        }
    }

    TrackMembershipCardSwipe(
        pagerState = pagerState,
        membershipCards = state.membershipCards,
    )

    // Follows the pager's current page, so the sections below swap as the user swipes; null when
    // there are no cards.
    val selectedCard = state.membershipCards.getOrNull(pagerState.currentPage)
    // Computed from the selected card's tier, or null when there is no card. It decides below
    // whether the new-benefits banner appears and how much top padding the key benefits get.
    val isTierExempt = viewModel.isSelectedTierEligible(selectedCard?.tier)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MembershipCardCarousel(
            items = state.membershipCards,
            pagerState = pagerState,
        )
        MembershipSelectedCardSections(
            card = selectedCard,
            strings = state.strings,
            isTierExempt = isTierExempt,
            onOpenWebView = onOpenWebView,
        )
        // navigationBarsPadding adds the system navigation bar height, so the last section is not
        // covered by it.
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space40).navigationBarsPadding())
    }
}

@Composable
private fun MembershipSelectedCardSections(
    card: MembershipCardItem?,
    strings: MyBenefitsStrings,
    isTierExempt: Boolean,
    onOpenWebView: (String) -> Unit,
) {
    // Read once during composition and captured by the click lambdas, which run outside
    // composition where composition locals cannot be read.
    val taggingContext = LocalAppDependencies.current.baseTaggingContext
    val activityForTagging = LocalContext.current

    // When shown, the banner's click tag is "<banner id with tier>|<name>_<type>::1", and "NONE"
    // fills the tier when no card is selected. For example, id "b_{{tier}}", tier "G", name "n"
    // and type "t" give "b_G|n_t::1".
    if (!isTierExempt) {
        NewBenefitsBanner(
            title = strings.newBannerDesc,
            url = strings.newBannerUrl,
            modifier = Modifier.padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space24,
                end = DesignSystem.spacings.space16,
                bottom = DesignSystem.spacings.space16,
            ),
            onClick = {
                AdobeTaggingTracker(activityForTagging).trackImpressionClick(
                    taggingContext,
                    "${
                        strings.exploreMoreBannerId.replaceTier(
                            card?.tierCode ?: "NONE",
                        )
                    }|" +
                        "${strings.exploreMoreBannerName}_${strings.exploreMoreType}::1",
                )
            },
        )
    }

    // Key benefits and their terms footer need a card with at least one item. When the tier is
    // exempt the banner is absent, so the section takes its own 24 top padding; otherwise it sits
    // at 0 after the banner's 16 bottom padding.
    if (card != null && card.keyBenefits.isNotEmpty()) {
        KeyBenefitsSection(
            items = card.keyBenefits,
            title = strings.keyBenefitsHeader,
            modifier = Modifier.padding(
                top = if (isTierExempt) {
                    DesignSystem.spacings.space24
                } else {
                    0.dp
                },
            ),
        )
        TermsConditionsFooter(
            text = strings.keyBenefitsTnc,
            modifier = Modifier.padding(top = DesignSystem.spacings.space8),
            extraTag = card.tierCode,
        )
    }

    // Each remaining section appears only when the card carries that field. Learn-more opens the
    // link first and then tags the click with the card's tier code.
    card?.statusMilestones?.let { milestones ->
        StatusMilestonesBenefitsSection(
            section = milestones,
            onLearnMoreClick = {
                trackTierSelected(
                    onClick = onOpenWebView,
                    context = activityForTagging,
                    taggingContext = taggingContext,
                    card = card,
                    link = it,
                )
            },
            modifier = Modifier.padding(top = DesignSystem.spacings.space32),
        )
    }

    // key(card.tier) gives the travel section a fresh composition with new remembered state
    // whenever the tier changes, so state from the previous card is not reused.
    card?.travelBenefits?.let { travelBenefits ->
        key(card.tier) {
            TravelBenefitsSection(
                travelBenefits = travelBenefits,
                oneworldBanner = card.oneworldBanner,
                analyticsPrefix = card.tierCode,
                modifier = Modifier.padding(top = DesignSystem.spacings.space32),
            )
        }
    }

    card?.everydayBenefits?.let { everydayBenefits ->
        EverydayBenefitsSection(
            state = everydayBenefits,
            modifier = Modifier.padding(top = DesignSystem.spacings.space32),
        )
    }

    // Link clicks open the web view, then tag using the template the section supplies for that
    // link.
    card?.exclusivePartners?.let { exclusivePartners ->
        ExclusivePartnerBenefitsSection(
            section = exclusivePartners,
            onLinkClick = { actionLink, tagKey ->
                onCardTagClicked(
                    onClick = onOpenWebView,
                    card = card,
                    strings = strings,
                    context = activityForTagging,
                    taggingContext = taggingContext,
                    link = actionLink,
                    tagTemplate = tagKey,
                )
            },
            modifier = Modifier.padding(
                top = DesignSystem.spacings.space32,
                bottom = DesignSystem.spacings.space40,
            ),
        )
    }
}

/**
 * Replaces every occurrence of the marker; a string without it comes back unchanged.
 */
private fun String.replaceTier(tierCode: String): String = replace(TIER_PLACEHOLDER, tierCode)

private fun onCardTagClicked(
    onClick: (String) -> Unit,
    card: MembershipCardItem,
    strings: MyBenefitsStrings,
    context: Context,
    taggingContext: TaggingContext,
    link: String,
    tagTemplate: String,
) {
    // The link opens before tagging. For example, template "p_{{tier}}" with tier "S" yields
    // "p_S|<exclusiveBannerName>_<exclusiveType>::1".
    onClick(link)
    val impressionValue =
        "${tagTemplate.replaceTier(card.tierCode)}|" +
            "${strings.exclusiveBannerName}_${strings.exclusiveType}::1"
    AdobeTaggingTracker(context).trackImpressionClick(
        taggingContext,
        impressionValue,
    )
}

@Composable
private fun TrackMembershipCardSwipe(
    pagerState: PagerState,
    membershipCards: List<MembershipCardItem>,
) {
    // With zero or one card no swipe can change the page, so no effects are set up and nothing is
    // tagged.
    if (membershipCards.size <= 1) return

    val context = LocalContext.current
    val taggingContext = LocalAppDependencies.current.baseTaggingContext
    // Is true while a drag interaction on the pager is in progress.
    val isDraggedByUser = pagerState.interactionSource.collectIsDraggedAsState()
    // Remembered across recompositions and passed by reference to SettledPageTagger, which reads
    // the flag and clears it.
    val shouldTagNextSettledPage = remember { mutableStateOf(false) }

    // A user drag marks the next settled page for tagging.
    LaunchedEffect(isDraggedByUser.value) {
        if (isDraggedByUser.value) {
            shouldTagNextSettledPage.value = true
        }
    }

    // distinctUntilChanged emits only when the settled page changes, and drop(1) skips the first
    // value, so the starting page is never tagged. Pages reached by animateScrollToPage reach the
    // tagger too, but it tags them only while the drag flag is set.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .drop(1)
            .collect(
                SettledPageTagger(
                    membershipCards,
                    context,
                    taggingContext,
                    shouldTagNextSettledPage,
                ),
            )
    }
}

private fun trackTierSelected(
    onClick: (String) -> Unit,
    context: Context,
    taggingContext: TaggingContext,
    card: MembershipCardItem,
    link: String,
) {
    onClick(link)
    // The feature flag chooses between the milestone and mid-status learn-more keys, and the
    // card's tier code is appended to whichever is chosen.
    val trackKey = if (LrpProfileUtils.isProjectAltoEnabled()) {
        MemberTrackingKeys.milestoneBenefitsLearnMoreBtnClick
    } else {
        MemberTrackingKeys.midstatusBenefitsLearnMoreBtnClick
    }
    AdobeTaggingTracker(context).trackClick(
        taggingContext,
        trackKey + card.tierCode,
    )
}
