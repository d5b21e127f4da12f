/*
 * Builds the top of the benefits screen: a header bar with tabs, and under it a body that fills
 * the rest of the height and shows either the co-brand card or the membership content. When a tab
 * is picked, the caller is told first, then tracking keys are looked up and a click tag is sent
 * only if both the keys and an AppCompatActivity exist. The co-brand body watches the view model's
 * state while the lifecycle is active. The membership body maps loading, error and content states,
 * and treats content with no cards like an error that offers a retry.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.dependencies.LocalAppDependencies
import app.member.tracking.MemberTrackingKeys
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp_profile_aos.composable.CoBrandedCardContent
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.CoBrandedCardViewModel
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import rewards.voucher.MembershipCardUiState

/** Top section for the benefits screen containing the header and active tab content. */
@Composable
internal fun BenefitsTopSection(
    state: MembershipCardUiState,
    tabs: List<CardCategory>,
    selectedTab: CardCategory,
    onTabSelected: (CardCategory) -> Unit,
    coBrandedCardViewModel: CoBrandedCardViewModel?,
    onHeaderAction: () -> Unit,
    onCoBrandLoadRetry: () -> Unit,
    onCoBrandApplyNowClick: () -> Unit,
    onCoBrandViewClick: () -> Unit,
    isCoBrandedCardInteractive: Boolean,
    membershipContent: @Composable (MembershipCardUiState.ContentState, Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    // `as?` gives null when the context is not an AppCompatActivity, and then tab clicks are not
    // tracked.
    val activity = LocalContext.current as? AppCompatActivity
    val taggingContext = LocalAppDependencies.current.baseTaggingContext
    // Read once per composition and used twice: to pick the body and to decide whether a COBRAND
    // tab click is tracked.
    val hasCoBrandTab = tabs.any { it == CardCategory.COBRAND }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BenefitsHeaderBar(
            strings = state.strings,
            tabSections = tabs,
            selectedTab = selectedTab,
            onBackClick = onHeaderAction,
            onTabSelected = { tab ->
                onTabSelected(tab)
                val trackingKeys = benefitsTabTrackingKeys(tab, hasCoBrandTab)
                if (trackingKeys != null && activity != null) {
                    // Runs only after onTabSelected has been called, and a new tracker is created
                    // on each tracked click.
                    AdobeTaggingTracker(activity).trackClick(taggingContext, trackingKeys)
                }
            },
        )

        when {
            // Both checks must hold. If selectedTab is COBRAND but tabs has no COBRAND entry, the
            // membership body is shown instead.
            hasCoBrandTab && selectedTab == CardCategory.COBRAND -> {
                // weight(1f) makes the body take all the height left below the header bar.
                BenefitsCoBrandTabContent(
                    modifier = Modifier.weight(1f),
                    viewModel = coBrandedCardViewModel,
                    onApplyNowClick = onCoBrandApplyNowClick,
                    onViewClick = onCoBrandViewClick,
                    isInteractive = isCoBrandedCardInteractive,
                )
            }
            else ->
                BenefitsMembershipTabContent(
                    modifier = Modifier.weight(1f),
                    state = state,
                    onRetry = onCoBrandLoadRetry,
                    content = membershipContent,
                )
        }
    }
}

@Composable
internal fun BenefitsCoBrandTabContent(
    modifier: Modifier,
    viewModel: CoBrandedCardViewModel?,
    onApplyNowClick: () -> Unit,
    onViewClick: () -> Unit,
    isInteractive: Boolean,
) {
    // With a null view model the function returns before emitting anything, so the weighted space
    // stays blank.
    val viewModel = viewModel ?: return
    // Collection pauses while the lifecycle is below STARTED, and each new state value causes a
    // recomposition.
    val coBrandedCardUiState by viewModel.coBrandedCardUiState.collectAsStateWithLifecycle()
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        CoBrandedCardContent(
            coBrandedCardUiState,
            onApplyNowClick,
            onViewClick,
            isInteractive,
        )
    }
}

@Composable
internal fun BenefitsMembershipTabContent(
    modifier: Modifier,
    state: MembershipCardUiState,
    onRetry: () -> Unit,
    content: @Composable (MembershipCardUiState.ContentState, Modifier) -> Unit,
) {
    // Each of the three states maps to one body, and every branch receives the caller's weighted
    // modifier.
    when (state) {
        is MembershipCardUiState.LoadingState -> BenefitsMembershipLoadingSkeleton(modifier)
        is MembershipCardUiState.ErrorState ->
            BenefitsMembershipLoadError(
                title = state.strings.failToLoadHeader,
                body = state.strings.failToLoadDesc,
                buttonText = state.strings.failToLoadCta,
                onButtonClick = onRetry,
                modifier = modifier,
            )
        is MembershipCardUiState.ContentState -> {
            // An empty card list shows the same error and retry as ErrorState, so the content
            // lambda never receives an empty list.
            if (state.membershipCards.isEmpty()) {
                BenefitsMembershipLoadError(
                    title = state.strings.failToLoadHeader,
                    body = state.strings.failToLoadDesc,
                    buttonText = state.strings.failToLoadCta,
                    onButtonClick = onRetry,
                    modifier = modifier,
                )
            } else {
                // The content gets the weighted modifier, so caller-supplied layout fills the same
                // space as the loading and error views.
                content(state, modifier)
            }
        }
    }
}

/** Returns the click tracking keys for switching to [nextTab], or null when nothing is tracked. */
internal fun benefitsTabTrackingKeys(nextTab: CardCategory, isCoBrandedCardTabAvailable: Boolean): List<String>? =
    when (nextTab) {
        // The membership tab click is tracked whether or not the co-brand tab is available.
        CardCategory.MEMBERSHIP -> MemberTrackingKeys.myBenefitsMembershipTabClick
        // For example, benefitsTabTrackingKeys(COBRAND, false) returns null, so the click handler
        // sends no tag.
        CardCategory.COBRAND ->
            if (isCoBrandedCardTabAvailable) MemberTrackingKeys.myBenefitsCobrandTabClick else null
    }
