/*
 * Shows a full-screen onboarding pager with one page per entry in the given tier list, and blocks
 * the system back gesture while it is shown. For each page, the tier picks keys through the three
 * key functions at the end. The keys are resolved against the LrpDataSource from LocalAcmc into a
 * TrackerOnboardingPageContent. TrackerOnboardingPage then draws that content as an image above a
 * white bottom band, with a message card, page dots and a button. The caller learns which tier is
 * on screen through onPageShown. The button either animates to the following page or hands control
 * back through onButtonClick.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberTierType
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.PageNavigationHelper
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import app.ui.theme.AppConstants
import app.dependencies.LocalAcmc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
public fun TrackerOnboardingScreen(pages: List<MemberTierType>, onPageShown: (MemberTierType) -> Unit, onButtonClick: () -> Unit) {
    // An empty list returns before anything is composed, so nothing is drawn and back presses are
    // not intercepted.
    if (pages.isEmpty()) return
    // Back presses are swallowed while the onboarding is shown.
    BackHandler(true) { }
    // Each page looks up its image URL and texts by key on every composition.
    val lrpDataSource: LrpDataSource = LocalAcmc.current
    // pageCount is a lambda, so the pager reads the current pages.size rather than a value
    // captured on the first composition.
    val pagerState: PagerState = rememberPagerState(
        initialPage = 0, initialPageOffsetFraction = 0.0f,
        pageCount = { pages.size }
    )
    // This scope is tied to this screen's composition and runs the suspending scroll animation
    // from the button; leaving composition cancels any running scroll.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Keyed on the current page and the list, so onPageShown fires for page 0 on entry and again
    // whenever either changes. getOrNull skips the call when the index is past the list, for
    // example currentPage 2 after the list shrinks to two items.
    LaunchedEffect(pagerState.currentPage, pages) {
            pages.getOrNull(pagerState.currentPage)?.let(onPageShown)
    }
    HorizontalPager(state = pagerState, Modifier.fillMaxSize()) { pageIndex: Int ->
        val page: MemberTierType = pages.getOrNull(pageIndex) ?: return@HorizontalPager
        // This one result picks both the button label and the button action below.
        val isNext: Boolean = PageNavigationHelper.isPageIndexValid(pages, pageIndex)
        // With [YTD, DIAMOND], if the helper returns true for index 0, page 0 shows the
        // next-button text and tapping it scrolls to page 1.
        val ctaKey: String = if (isNext) {
            "general.onboardingScreen.nextButton"
        } else {
            "general.onboardingScreen.exploreNowButton"
        }
        // The label key is the same for every tier, while the image, title and description keys
        // depend on the tier.
        val content: TrackerOnboardingPageContent = TrackerOnboardingPageContent(
            imageUrl = lrpDataSource.getString(imageKeyFor(page)), labelText = lrpDataSource.getString("general.onboardingScreen.label"),
            titleText = lrpDataSource.getString(titleKeyFor(page)), descriptionText = lrpDataSource.getString(descriptionKeyFor(page)),
            ctaText = lrpDataSource.getString(ctaKey)
        )
        // Moves on to the next page, or leaves the onboarding from the last one.
        val onClick: () -> Unit = remember(isNext, scope, pagerState, pageIndex, onButtonClick) {
            {
                if (isNext) {
                    // animateScrollToPage suspends, so it runs in the remembered scope; from
                    // pageIndex 0 the target is 1.
                    scope.launch { pagerState.animateScrollToPage(pageIndex + 1) }
                } else {
                    // Back presses are swallowed, so this is the only way out of the onboarding
                    // from within the screen.
                    onButtonClick()
                }
            }
        }
        // The pager's currentPage is passed rather than pageIndex, so the dots drawn on every page
        // show the pager's selection.
        TrackerOnboardingPage(content, pages.size, pagerState.currentPage, onClick)
    }
}

/**
 * Stacks three layers in a Box: a cropped image, a 210 dp white band at the bottom, and the card,
 * dots and button column on top. The opt-in is needed for GlideImage.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
public fun TrackerOnboardingPage(content: TrackerOnboardingPageContent, pageCount: Int, currentPage: Int, onButtonClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(color = DesignSystem.colors.backgroundNeutralWhite)) {
        // The 210 dp bottom padding equals the band height, so the image stops where the white
        // band starts. Loading and failure both show the same placeholder drawable.
        GlideImage(
            model = content.imageUrl, contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(bottom = 210.dp), contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_cathay_image),
            failure = placeholder(R.drawable.placeholder_cathay_image),
        )
        Box(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(210.dp)
                .background(color = DesignSystem.colors.backgroundNeutralWhite)
        )
        // This column is declared last, so it draws over both the image and the band.
        // navigationBarsPadding keeps the button clear of the system navigation bar. If the column
        // is taller than 210 dp, the card overlaps the image.
        Column(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter).navigationBarsPadding().padding(AppConstants.padding16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TrackerOnboardingMessageCard(
                modifier = Modifier.fillMaxWidth(), labelText = content.labelText,
                titleText = content.titleText, descriptionText = content.descriptionText
            )
            // Dots appear only with two or more pages; a single page gets a 12 dp gap instead of
            // the 8 dp gap plus dots.
            if (pageCount > 1) {
                Spacer(Modifier.height(AppConstants.padding8))
                LumiPageControlView(count = pageCount, selectedIndex = currentPage)
            } else {
                Spacer(Modifier.height(AppConstants.padding12))
            }
            LumiButtonView(
                modifier = Modifier.fillMaxWidth().padding(top = AppConstants.padding32)
                    .semantics {
                        // The explicit role and description make screen readers announce the CTA
                        // text as a button.
                        role = Role.Button
                        contentDescription = content.ctaText
                    },
                size = LumiButtonView.Size.Large, text = content.ctaText, onClick = onButtonClick
            )
        }
    }
}

/**
 * Draws a rounded orange card containing a dark pill with a star icon and the label, a title
 * capped at two lines, and a full-width description.
 */
@Composable
public fun TrackerOnboardingMessageCard(modifier: Modifier = Modifier, labelText: String, titleText: String, descriptionText: String) {
    Column(
        modifier = modifier.clip(RoundedCornerShape(AppConstants.padding8))
            .background(color = DesignSystem.colors.backgroundNeutralOrange)
            .padding(AppConstants.padding24)
    ) {
        // The pill has a fixed 24 dp height. mergeDescendants folds the icon and label into one
        // accessibility node announced as labelText, and the icon's null description keeps it from
        // being read on its own.
        Row(
            Modifier.height(AppConstants.padding24)
                .clip(RoundedCornerShape(AppConstants.padding4))
                .background(color = DesignSystem.colors.pillarMemberDark)
                .padding(horizontal = AppConstants.padding8, vertical = AppConstants.labelSpacing)
                .semantics(mergeDescendants = true) {
                    contentDescription = labelText
                },
            horizontalArrangement = Arrangement.spacedBy(AppConstants.labelSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_stars),
                contentDescription = null,
                modifier = Modifier.size(AppConstants.padding12),
                tint = DesignSystem.colors.backgroundNeutralWhite
            )
            LumiTextView.BasicFormatted(
                text = labelText,
                style = DesignSystem.typography.subtitle2,
                visuals = TextVisuals(color = DesignSystem.colors.backgroundNeutralWhite)
            )
        }
        // Titles longer than two lines are cut off by the maxLines constraint.
        LumiTextView.BasicFormatted(
            text = titleText, modifier = Modifier.padding(vertical = AppConstants.titleSpacing).semantics {
                contentDescription = titleText
            }, style = DesignSystem.typography.header3,
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            constraints = TextConstraints(maxLines = 2)
        )
        LumiTextView.BasicFormatted(
            text = descriptionText, visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            modifier = Modifier.fillMaxWidth().semantics {
                contentDescription = descriptionText
            }, style = DesignSystem.typography.body3
        )
    }
}

/**
 * The when has no else branch, so it compiles only while YTD and DIAMOND cover every
 * MemberTierType. Adding a tier requires a branch here and in the two functions below.
 */
public fun imageKeyFor(tier: MemberTierType): String = when (tier) {
    MemberTierType.YTD -> {
        "general.mellaNia.onboardingScreen.img"
    }

    MemberTierType.DIAMOND -> {
        "general.dmTracker.onboardingScreen.img"
    }
}

/**
 * The title keys follow the same per-tier prefixes as the image keys, with a title suffix.
 */
public fun titleKeyFor(tier: MemberTierType): String = when (tier) {
    MemberTierType.YTD -> {
        "general.mellaNia.onboardingScreen.title"
    }

    MemberTierType.DIAMOND -> {
        "general.dmTracker.onboardingScreen.title"
    }
}

/**
 * The description keys use the same prefixes with a desc suffix, and are read into descriptionText
 * for the card.
 */
public fun descriptionKeyFor(tier: MemberTierType): String = when (tier) {
    MemberTierType.YTD -> {
        "general.mellaNia.onboardingScreen.desc"
    }

    MemberTierType.DIAMOND -> {
        "general.dmTracker.onboardingScreen.desc"
    }
}
