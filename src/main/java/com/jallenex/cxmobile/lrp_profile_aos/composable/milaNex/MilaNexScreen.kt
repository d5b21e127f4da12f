/*
 * Builds a Compose screen for a member's milestone progress. The screen has a header image that
 * moves with the list, a pull-to-refresh list holding a top section, a next-milestone card and an
 * optional tips-to-earn carousel, a back bar that fades in, and an all-milestones bottom sheet.
 * MilaNexScreen gets one MilaNexViewModel scoped to the activity and passes it down, so each
 * section reads the same state. Any section can open the sheet by setting the view model's
 * bottom-sheet flag. The scroll position feeds one derived ScrollUiState, which drives both the
 * header offset and the bar's opacity. The profile and earn tips load once on first composition,
 * and failed refreshes show a toast.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.milaNex

import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackImpression
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.MilestoneBottomSheet as AllMilestonesContent
import com.jallenex.cxmobile.lrp_profile_aos.composable.pullToRefresh.PullToRefreshLazyColumn
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.TipsToEarnUrlData
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.getStatusBarHeightPx
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.milaNex.MilaNexViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import dimens.Dimens
import localization.getLocalizedString
import milestone.NextMilestoneCard
import app.dependencies.LocalAcmc as LocalLrpDataSource
import app.dependencies.LocalAppDependencies as LocalTaggingState
import rewards.voucher.LinkDestinationType
import rewards.voucher.PersonalizedPromptsState
import rewards.voucher.ScrollUiState
import rewards.voucher.SpDetailsRolloverState
import rewards.voucher.MilaNexNextMilestoneState
import kotlin.math.roundToInt

@Composable
fun MilaNexScreen() {
    // This hard cast throws if the composable is hosted outside an AppCompatActivity. The view
    // model is scoped to that activity, so it is shared with any other screen in the same activity
    // that asks for MilaNexViewModel.
    val currentActivity = LocalContext.current as AppCompatActivity
    val viewModel: MilaNexViewModel = viewModel(viewModelStoreOwner = currentActivity)
    // Kept as a nullable value so the helpers below take AppCompatActivity? and guard each use
    // with ?.let or a safe call.
    val activity = LocalContext.current as? AppCompatActivity
    val acmc: LrpDataSource = LocalLrpDataSource.current
    // The base tagging context from app dependencies, with pillar and name set for this screen;
    // the page-view, impression and click tags below all reuse it.
    val context = LocalTaggingState.current.baseTaggingContext.overrideWithConfig {
        setPillar("MEMBER")
        setName("MILANEX_DETAILS")
    }
    val lazyListState = rememberLazyListState()
    // Returned as whole dp, not px; it pads the list's top and is added to the bar's height, so
    // both start below the system status bar.
    val statusBarHeightDp = getStatusBarHeight(activity) // android statusBar height
    val bannerHeightDp = Dimens.toolbarHeight
    // Converted to pixels because the list's scroll offset, which calculateBannerScroll compares
    // against, is measured in pixels.
    val bannerHeightPx = with(LocalDensity.current) { bannerHeightDp.toPx() }
    // derivedStateOf recomputes only when the first visible index or offset changes, and notifies
    // readers only when the resulting ScrollUiState differs, so the header and bar are not
    // recomposed on every scroll frame with an equal result.
    val scrollUiState by remember {
        derivedStateOf {
            viewModel.calculateBannerScroll(
                lazyListState.firstVisibleItemIndex,
                lazyListState.firstVisibleItemScrollOffset,
                bannerHeightPx,
            )
        }
    }
    val toastController = LocalToastController.current

    val nextMilestoneState by viewModel.nextMilestoneState
    val personalizedPrompts by viewModel.promptsState
    val spDetailsRollover by viewModel.spRolloverState

    val currentYear by viewModel.currentYear.collectAsState()
    // Null when there is no activity, so the card gets no action handler at all; otherwise the tap
    // passes the activity to handlePrompt.
    val onBottomSheetActionSharedEvent: (() -> Unit)? =
        activity?.let {
            {
                viewModel.handlePrompt(it)
            }
        }

    // Keyed on Unit, so both loads start once when the screen enters composition and not on later
    // recompositions; they are called in this order.
    LaunchedEffect(Unit) {
        viewModel.loadProfile()
        viewModel.loadEarnTips()
    }
    // The page-view tag is sent with this screen's overridden context; nothing is tagged without
    // an activity.
    OnResumeEffect {
        activity?.let {
            AdobeTaggingTracker(it).trackPageView(context)
        }
    }

    // Children are stacked in call order: the header image is at the back, the list is drawn over
    // it, the bar is drawn over the list, and the bottom sheet is last so it covers everything.
    Box(
        modifier = Modifier.background(colorResource(R.color.status_point_white)),
    ) {
        MilaNexHeaderBackground(scrollUiState)

        // A transparent background lets the header image show through the list. indicatorOffset
        // set to the banner height places the refresh indicator below the bar rather than under
        // it.
        PullToRefreshLazyColumn(
            modifier = Modifier.padding(top = statusBarHeightDp.dp),
            state = lazyListState,
            backgroundColor = Color.Transparent,
            indicatorOffset = bannerHeightDp,
            refreshWithLoading = {
                val isSuccess = viewModel.refreshProfile()
                if (!isSuccess) {
                    // The toast appears only when refreshProfile reports failure; a successful
                    // refresh shows nothing.
                    val toastMessage = getLocalizedString("profile.pullToRefresh.error.toastMessage")
                    toastController.show {
                        LumiToastView(
                            preset = LumiToastView.Preset.Neutral,
                            title = toastMessage,
                        )
                    }
                }
            },
        ) {
            // The whole page is a single lazy item, so firstVisibleItemIndex stays 0 while it is
            // on screen. The banner calculation therefore depends on firstVisibleItemScrollOffset.
            item {
                MilaNexScrollContent(
                    acmc = acmc,
                    viewModel = viewModel,
                    activity = activity,
                    context = context,
                    nextMilestoneState = nextMilestoneState,
                    personalizedPrompts = personalizedPrompts,
                    spDetailsRollover = spDetailsRollover,
                    year = currentYear,
                    onNextMilestoneActionSharedEvent = onBottomSheetActionSharedEvent,
                )
            }
        }
        // Drawn after the list so it sits above it; its white background takes the scroll-derived
        // alpha, so it fades in as content scrolls under it.
        MilaNexNavigationBar(
            statusBarHeight = statusBarHeightDp,
            navigationBarHeight = bannerHeightDp,
            alpha = scrollUiState.alpha,
            activity = activity,
        )
        MilestoneBottomSheet(viewModel)
    }
}

/**
 * Lays out the padded top and milestone sections, then the tips section outside that Column so the
 * carousel does not get the horizontal padding.
 */
@Composable
@Suppress("MagicNumber")
private fun MilaNexScrollContent(
    acmc: LrpDataSource,
    viewModel: MilaNexViewModel,
    activity: AppCompatActivity?,
    context: TaggingContext,
    nextMilestoneState: MilaNexNextMilestoneState?,
    personalizedPrompts: PersonalizedPromptsState?,
    spDetailsRollover: SpDetailsRolloverState?,
    year: Int?,
    onNextMilestoneActionSharedEvent: (() -> Unit)?,
) {
    Column(
        modifier =
            Modifier
                .padding(top = Dimens.horizontalPadding)
                .padding(horizontal = Dimens.horizontalPadding),
    ) {
        MilaNexTopSection(acmc, viewModel)

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        MilaNexNextMilestoneSection(
            dataSource = acmc,
            viewModel = viewModel,
            activity = activity,
            state = nextMilestoneState,
            prompts = personalizedPrompts,
            spDetailsRollover = spDetailsRollover,
            remarkYear = year,
            onAction = onNextMilestoneActionSharedEvent,
        )
    }
    // Placed outside the padded Column so the carousel can span the full width.
    MilaNexTipsToEarnSection(viewModel = viewModel, activity = activity, context = context)
}

/**
 * Returns before adding any effect or layout when the tips toggle is off. When the toggle is on,
 * an impression is tagged once per entry. The padded Column is emitted even with no cards, so an
 * empty list still takes 32 + 24 = 56dp plus the navigation-bar inset.
 */
@Composable
private fun MilaNexTipsToEarnSection(viewModel: MilaNexViewModel, activity: AppCompatActivity?, context: TaggingContext) {
    if (viewModel.isTipsToggleOn().not()) {
        return
    }
    LaunchedEffect(Unit) {
        activity?.let {
            AdobeTaggingTracker(activity).trackImpression(context, viewModel.getTipsBannerTrackingId())
        }
    }

    Column(
        modifier =
            Modifier
                .padding(top = 32.dp, bottom = 24.dp)
                .navigationBarsPadding(),
    ) {
        val tipsToEarnData = viewModel.earnTipsCards
        if (tipsToEarnData.isNotEmpty()) {
            LumiTextView.Plain(
                getLocalizedString("profile.milaNexDetails.tipsEarnSP.sectionTitle"),
                Modifier.padding(start = 24.dp, bottom = 16.dp),
                TextVisuals(
                    DesignSystem.colors.contentNeutralPrimary,
                    DesignSystem.typography.header3.fontSize,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // The card index is zero-based, but tracking ids are one-based: tapping the first card
            // (index 0) navigates with index 0 and tags getTipsBannerTrackingId(1). Navigation
            // runs before the click tag.
            LumiHorizontalOverlayCardsView(tipsToEarnData) { index ->
                handleTipsToEarnClick(index, viewModel, activity)
                activity?.let {
                    AdobeTaggingTracker(activity).trackClick(context, listOf(viewModel.getTipsBannerTrackingId(index + 1)))
                }
            }
        }
    }
}

/**
 * Hosts the all-milestones sheet, which blurs the activity's content view behind it. The sheet
 * opens when the view model's flag is set, and dismissing it calls hideBottomSheet to clear that
 * flag.
 */
@Composable
private fun MilestoneBottomSheet(
    viewModel: MilaNexViewModel,
) {
    val currentActivity = LocalContext.current as? AppCompatActivity
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current).toDp

    // The blur anchor is the activity's content frame; it stays null when there is no activity or
    // window, and the sheet is then given no anchor.
    val decorView = currentActivity?.window?.decorView
    val contentView: ViewGroup? =
        if (currentActivity == null || decorView == null) {
            null
        } else {
            decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        }
    // Read directly on each recomposition rather than collected, so the sheet content uses
    // whatever value the view model holds at that moment.
    val milestoneState = viewModel.getCurrentMilaNex()
    // remember keeps the State object itself; reads through the delegate still track its updates,
    // which is what re-keys the effect inside the sheet.
    val milestoneList by remember { viewModel.bottomsheetItemList }
    val showBottomSheet by viewModel.showBottomSheet.collectAsState()
    // The modifier pads the sheet by the status-bar inset, so the expanded sheet stops below the
    // status bar.
    CXBottomSheetLayout(
        Modifier.padding(top = statusBarHeight.dp),
        true,
        getLocalizedString("profile.milaNexDetails.allMilestones.bottomSheet.title"),
        blurBackground = true,
        contentModifier = Modifier.fillMaxSize(),
        sheetContent = { _ ->
            AllMilestonesContent(
                milestoneState,
                viewModel.tierType.value,
                false,
                milestoneList,
            )
        },
        blurAnchorView = contentView,
        onDismissRequest = { viewModel.hideBottomSheet() },
        sheetLayoutContent = { bottomSheet ->
            // open the sheet once it is requested and there are milestones to show
            LaunchedEffect(showBottomSheet, milestoneList) {
                // Both conditions are needed: the effect is keyed on the request flag and the list,
                // so a request made while the milestone list is still empty does nothing until the
                // list later fills in, and is then retried.
                if (showBottomSheet && milestoneList.isNotEmpty()) {
                    bottomSheet.showBottomSheet()
                }
            }
        },
    )
}

/**
 * A 188dp header image whose bottom-start corner is rounded and whose vertical offset follows the
 * list scroll.
 */
@Composable
private fun MilaNexHeaderBackground(
    scrollUiState: ScrollUiState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(188.dp)
            // moves the header image along with the list scroll
            .offset { IntOffset(0, scrollUiState.headerBgOffset.roundToInt()) }
            .clip(RoundedCornerShape(bottomStart = Dimens.headerCornerRadius)),
    ) {
        Image(
            painter = painterResource(R.drawable.bg_status_points_detail),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Reads the top status-bar inset in pixels and converts it with toDp. When the inset reads 0, it
 * uses the height from system resources instead. The result is 0 when both sources give 0 or there
 * is no activity.
 */
@Composable
private fun getStatusBarHeight(activity: AppCompatActivity?): Int {
    var statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current).toDp
    if (statusBarHeight == 0) {
        // fall back to the height read from the system resources
        statusBarHeight = (activity?.applicationContext?.let { getStatusBarHeightPx(it) } ?: 0).toDp
    }
    return statusBarHeight
}

/**
 * With the project flag on, the in-app bottom sheet is opened. With it off, a localized URL opens
 * in an SSO web view activity, and nothing happens when there is no activity.
 */
private fun openNextMilestoneDetails(activity: AppCompatActivity?, viewModel: MilaNexViewModel) {
    if (LrpProfileUtils.isProjectAltoEnabled()) {
        viewModel.showBottomSheet()
    } else {
        activity?.startActivity(
            CxWebViewActivity.newIntent(
                context = activity,
                url = getLocalizedString("profile.milaNexDetails.nextMilestone.viewMore.url"),
                needSSO = true,
                activityClass = SSOInAppWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java
            )
        )
    }
}

/**
 * Looks up the URL entry at the tapped index. An index outside the list gives null, and nothing
 * happens. Each browser type maps to one pair of inApp and needSSO values. AppPage goes through
 * openUrl, and None is ignored.
 */
private fun handleTipsToEarnClick(entryItem: Int, viewModel: MilaNexViewModel, activity: AppCompatActivity?) {
    val urlData: TipsToEarnUrlData? = viewModel.earnTipsUrls.getOrNull(entryItem)
    urlData?.let {
        val url = it.url
        when (it.destinationType) {
            LinkDestinationType.ExternalBrowser -> {
                viewModel.openSsoWebPage(inApp = false, targetUrl = url, needSSO = false, activity = activity)
                // These returns exit handleTipsToEarnClick itself, since let is inline; nothing
                // follows the when block, so they only end the call early.
                return
            }

            LinkDestinationType.ExternalBrowserSso -> {
                viewModel.openSsoWebPage(inApp = false, targetUrl = url, needSSO = true, activity = activity)
                return
            }

            LinkDestinationType.InappBrowserSso -> {
                viewModel.openSsoWebPage(inApp = true, targetUrl = url, needSSO = true, activity = activity)
                return
            }

            LinkDestinationType.InappBrowser -> {
                viewModel.openSsoWebPage(inApp = true, targetUrl = url, needSSO = false, activity = activity)
                return
            }

            LinkDestinationType.AppPage -> {
                viewModel.openUrl(url, activity)
            }

            LinkDestinationType.None -> {
            }
        }
    }
}

/**
 * The bar's height is the status-bar height plus the toolbar height, e.g. 24dp +
 * navigationBarHeight. The back target is a square the size of the toolbar height, placed at the
 * bottom start, so it sits below the status-bar area.
 */
@Composable
@Suppress("MagicNumber")
private fun MilaNexNavigationBar(
    statusBarHeight: Int,
    navigationBarHeight: Dp,
    alpha: Float,
    activity: AppCompatActivity?,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(statusBarHeight.dp + navigationBarHeight)
                .background(Color.White.copy(alpha = alpha)),
    ) {
        Box(
            modifier = Modifier
                .size(navigationBarHeight)
                .align(Alignment.BottomStart)
                .clickable {
                    // Routing through the OnBackPressedDispatcher lets any callbacks registered on
                    // the activity handle back before the default behaviour.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
        ) {
            Icon(
                painter = painterResource(com.jallenex.mobile.uicomponent.R.drawable.ic_back),
                contentDescription = "back",
                modifier =
                    Modifier
                        .padding(start = Dimens.horizontalPadding)
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterStart),
            )
        }
    }
}

/**
 * Fills the rollover tooltip template from the data source. For year N, {{year1}} becomes N and
 * {{year2}} becomes N + 1; when the year is null, both placeholders are left in the text.
 */
private fun getRolloverTooltip(acmc: LrpDataSource, year: Int?): String {
    var taggingBannerTooltip = acmc.getString("profile.milaNexDetails.milaNexRollover.tooltip")
    year?.let {
        taggingBannerTooltip = taggingBannerTooltip.replace(oldValue = "{{year1}}", newValue = it.toString()).replace(oldValue = "{{year2}}", newValue = (it + 1).toString())
    }

    return taggingBannerTooltip
}

/**
 * Emits nothing until the milestone state is non-null.
 */
@Composable
private fun MilaNexNextMilestoneSection(
    dataSource: LrpDataSource,
    viewModel: MilaNexViewModel,
    activity: AppCompatActivity?,
    state: MilaNexNextMilestoneState?,
    prompts: PersonalizedPromptsState?,
    spDetailsRollover: SpDetailsRolloverState?,
    remarkYear: Int?,
    onAction: (() -> Unit)?,
) {
    if (state != null) {
        // Rollover details reach the card only when the project flag is on; otherwise the card
        // gets null.
        val spr = if (LrpProfileUtils.isProjectAltoEnabled()) spDetailsRollover else null
        NextMilestoneCard(
            data = state,
            personalizedPrompts = prompts,
            spDetailsRollover = spr,
            title = viewModel.rolloverDesc,
            header = viewModel.rolloverHeader,
            tooltip = getRolloverTooltip(dataSource, remarkYear),
            onViewMore = { openNextMilestoneDetails(activity, viewModel) },
            onAction = onAction,
        )
    }
}
