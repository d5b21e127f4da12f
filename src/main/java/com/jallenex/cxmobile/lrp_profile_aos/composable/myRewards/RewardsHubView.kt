/*
 * Builds the rewards hub screen in Jetpack Compose as one vertically scrolling column: a hero
 * header, then a body chosen by the benefits state, then an optional promotional banner and a
 * bottom spacer. RewardsHubView collects the view model's flows with lifecycle awareness, and a
 * non-null preview state replaces the live one. It asks the view model to load when the screen
 * first composes and to refresh on resume, where it also sends a page-view tag. The private
 * helpers take only plain values and callbacks, so loading, retries and tracking all go through
 * the view model. The loading skeleton lays out SkeletonBlock cards in a two-column grid.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.R.drawable
import modifiers.appClickable
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsViewModel2
import com.jallenex.cxmobile.router.ActivityListener
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import app.ui.theme.AppConstants
import app.dependencies.LocalAcmc
import rewards.voucher.BenefitsState

/**
 * Width-to-height ratio of the hero header, so its height follows the screen width; on a
 * 375dp-wide screen the header is about 375 / 1.9947 ≈ 188dp tall.
 */
private const val HEADER_ASPECT_RATIO = 1.9946809f

/** Height of each voucher card placeholder in the loading skeleton. */
private val RewardsHubVoucherCardSkeletonHeight = 168.dp

/**
 * Reusable RewardsHub screen Composable. Embed this inside any [androidx.activity.ComponentActivity].
 */
@Composable
fun RewardsHubView(activity: ComponentActivity, viewModel: MyRewardsViewModel2) {

    // The state flows are collected with collectAsStateWithLifecycle, so updates are only gathered
    // while the lifecycle is at least started, and each new value recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val screenTexts by viewModel.screenTexts.collectAsStateWithLifecycle()
    val showPromotionalBanner by viewModel.isShowPromotionalBanner.collectAsStateWithLifecycle()
    // promotionalBannerState is delegated straight from a Compose State rather than collected from
    // a flow, so reading it here subscribes this composable to its changes.
    val promotionalBannerState by viewModel.promotionalBannerState
    val previewUiState = viewModel.previewUiState
    // When previewUiState is non-null it drives the whole body, and the collected uiState is
    // ignored even though it is still being collected.
    val state = previewUiState ?: uiState
    // The acmc value from the composition local is passed to every load, refresh and reload call,
    // so all data requests use the same context.
    val acmc = LocalAcmc.current
    val scrollState = rememberScrollState()

    // The Unit key makes this run once each time the view enters composition, not on every
    // recomposition; loadScreen is called before refreshIfMarked.
    LaunchedEffect(Unit) {
        viewModel.loadScreen(acmc)
        viewModel.refreshIfMarked(acmc)
    }

    // On resume: refresh the hub if needed and track the page view.
    OnResumeEffect {
        viewModel.refreshIfMarked(acmc)
        // A new tracker is built from the activity on each resume, so a page view is sent every
        // time the screen comes back to the foreground.
        AdobeTaggingTracker(activity).trackPageView(viewModel.taggingContext)
    }

    // The navigation bar inset is applied to the outer box only; the header handles the status bar
    // itself, so the header image can extend up behind the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The header sits outside the state switch, so the title and back button show while
            // loading, on error and with content.
            RewardsHubHeroHeader(
                title = screenTexts.pageTitle,
                imageUrl = screenTexts.headerImageUrl,
                backContentDescription = screenTexts.backContentDescription,
                onBackClick = { activity.onBackPressedDispatcher.onBackPressed() }
            )

            // Branching on the local val state lets Kotlin smart-cast it to Content in the last
            // branch and read categories and complimentaryMembership from it.
            when (state) {
                BenefitsState.Loading -> {
                    // isAltoEnabled decides how many placeholder cards appear: true gives four
                    // cards in two rows, false gives two in one row.
                    RewardsHubLoadingSkeleton(viewModel.isAltoEnabled())
                    ComplimentaryMembershipLoadingSkeleton(
                        viewModel.isAltoEnabled(),
                        Modifier.padding(
                            top = DesignSystem.spacings.space32,
                            bottom = DesignSystem.spacings.space24
                        )
                    )
                }
                // The retry action calls reloadData, not loadScreen, so the error view does not
                // repeat the first-load path.
                BenefitsState.Error -> RewardsHubLoadError(
                    title = screenTexts.loadingFailureTitle,
                    body = screenTexts.loadingFailureBody,
                    retryText = screenTexts.retryButtonText,
                    onRetry = { viewModel.reloadData(acmc) }
                )
                is BenefitsState.Content -> {
                    // Without a membership section the category grid takes the bottom spacing itself.
                    RewardsHubVoucherGrid(
                        state.categories,
                        viewModel::trackCategoryClick,
                        if (state.complimentaryMembership == null) {
                            Modifier.padding(bottom = DesignSystem.spacings.space32)
                        } else {
                            Modifier
                        }
                    )
                    // The membership section is only shown when the content carries one; its card
                    // clicks go to the same trackCategoryClick handler as the category grid.
                    state.complimentaryMembership?.let { complimentaryMembership ->
                        ComplimentaryMembershipSection(
                            state = complimentaryMembership,
                            onCardClick = viewModel::trackCategoryClick,
                            modifier = Modifier.padding(
                                top = DesignSystem.spacings.space32,
                                bottom = DesignSystem.spacings.space32
                            )
                        )
                    }
                }
            }

            // The promotional banner is not shown in the error state.
            if (showPromotionalBanner && state != BenefitsState.Error) {
                // The banner image is a network graphic built from the banner state's URL; the
                // title, body and button text all come from the same state object.
                LumiPromotionalBarView(
                    mode = LumiPromotionalBarView.GraphicMode.Graphic(
                        Graphic.Network(promotionalBannerState.imageUrl, null, null)
                    ),
                    modifier = Modifier.padding(horizontal = AppConstants.PAGE_HORIZONTAL_PADDING),
                    title = promotionalBannerState.title,
                    body = promotionalBannerState.body,
                    params = LumiPromotionalBarView.ButtonParams(
                        text = promotionalBannerState.cta,
                        theme = LumiButtonView.Theme.Primary,
                    ),
                    backgroundValue = DesignSystem.colors.backgroundFunctionalSuccess,
                    onClick = {
                        Router.get(ActivityListener::class.java).onActivityPaused(
                            activity
                        )
                        viewModel.trackExploreMoreClick()
                    },
                    onLinkClick = {},
                )
            }

            // Bottom spacing after the last section.
            Spacer(
                modifier = Modifier
                    .height(DesignSystem.spacings.space40)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * GlideImage is an experimental Glide Compose API, so the opt-in is needed for this function to
 * compile without a warning.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun RewardsHubHeroHeader(
    title: String,
    imageUrl: String,
    backContentDescription: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The aspect ratio ties the header height to the full width, and the clip keeps the cropped
    // image inside the header's bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(HEADER_ASPECT_RATIO)
            .clip(
                RoundedCornerShape(
                    bottomStart = AppConstants.PADDING_0
                )
            )
    ) {
        // Header image, with a placeholder while loading and on failure.
        GlideImage(
            model = imageUrl.takeIf { it.isNotBlank() },
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = placeholder(drawable.placeholder_cathay_image),
            failure = placeholder(drawable.placeholder_cathay_image)
        )

        // Darkening gradient over the image so the back button and title stay legible.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.10f),
                            Color.Black.copy(alpha = 0.35f)
                        )
                    )
                )
        )

        // Only this overlay column takes the status bar inset, so the back button sits below the
        // status bar while the image and gradient still fill the whole header.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = DesignSystem.spacings.space16)
        ) {
            // Back button on a translucent black circular backplate.
            Box(
                modifier = Modifier
                    .padding(top = DesignSystem.spacings.space8)
                    .size(40.dp)
                    .shadow(4.dp, CircleShape, clip = false)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.35f))
                    .appClickable(onClick = onBackClick),
                contentAlignment = Alignment.Center
            ) {
                // The back icon uses the inverse content colour so it contrasts with the dark
                // translucent circle behind it; its content description comes from the screen
                // texts.
                Icon(
                    painter = painterResource(id = R.drawable.icon_top_app_bar_back),
                    contentDescription = backContentDescription,
                    modifier = Modifier
                        .size(DesignSystem.spacings.space24),
                    tint = DesignSystem.colors.contentNeutralInverse
                )
            }

            // The weighted spacer takes all the free height in the column and pushes the title
            // down to the bottom of the header.
            Spacer(modifier = Modifier.weight(1f))

            // mergeDescendants with an explicit contentDescription makes screen readers treat the
            // title as one node and read the full title text.
            LumiTextView.BasicFormatted(
                text = title,
                modifier = Modifier
                    .padding(bottom = DesignSystem.spacings.space24)
                    .semantics(mergeDescendants = true) { contentDescription = title },
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralInverse,
                ),
                style = DesignSystem.typography.header2
            )
        }

    }
}

/**
 * Public so it can be used outside this file; the fixed 42dp top padding places the error block
 * below the header.
 */
@Composable
fun RewardsHubLoadError(
    title: String,
    body: String,
    retryText: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Error state: the shared LumiHalfPageErrorView with a retry action, centred horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 42.dp)
            .padding(horizontal = DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // primaryEnabled is always true, so the retry button can be pressed repeatedly, and each
        // press calls onRetry again.
        com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView(
            title = title,
            body = body,
            primaryButtonText = retryText,
            primaryEnabled = true,
            primaryAction = onRetry
        )
    }
}


/**
 * The loading flag only sets the card count. Trace: true gives count 4, so (4 + 1) / 2 = 2 rows of
 * two cards; false gives count 2, so 1 row.
 */
@Composable
private fun RewardsHubLoadingSkeleton(loading: Boolean, modifier: Modifier = Modifier) {
    //Loading state uses 2 rows x 2 columns, or a single row
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = RewardsHubGridSpacing).padding(top = DesignSystem.spacings.space24), verticalArrangement = Arrangement.spacedBy(RewardsHubGridSpacing)){
        // Because the row count rounds up, an odd count would still lay out correctly: for 3
        // cards, (3 + 1) / 2 = 2 rows, and the last slot becomes a spacer.
        val count = if (loading) 4 else 2
        for (row in 0 until (count + 1) / 2) {
            Row( modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(RewardsHubGridSpacing)){
                // Each row always has two slots. Index row * 2 + col decides whether a slot holds
                // a card or an empty spacer.
                repeat(2) { col ->
                    if(row * 2 + col < count){
                        // weight(1f) shares the row width equally between the two slots after the
                        // grid spacing, and the fixed height matches a voucher card.
                        val constrainedModifier =
                            Modifier
                                .weight(1f)
                                .height(RewardsHubVoucherCardSkeletonHeight)
                        SkeletonBlock(modifier = constrainedModifier)
                    } else{
                        // An equally weighted empty spacer keeps a lone last card at half width
                        // instead of letting it stretch across the whole row.
                        Spacer(modifier = Modifier.weight(1f))
                    }

                }
            }
        }
    }
}

// A single shimmering placeholder block.
@Composable
internal fun SkeletonBlock(modifier: Modifier = Modifier) {
    // The box is clipped to the category card shape so the shimmer has the same outline as a real
    // card; isLoading is fixed to true, so the block always shimmers.
    CxLazyLoadingBox(
        modifier = modifier.clip(RewardsHubCategoryCardShape),
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
        isLoading = true
    ) {
        // The empty box fills the loading box and gives the shimmer an area to draw over, since
        // there is no real content behind the placeholder.
        Box(modifier = Modifier.fillMaxSize())
    }
}
