package com.jallenex.mobile.module.home.activity

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.helper.dataHelper.DataFetchError
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.BookingFlightCard
import com.jallenex.mobile.module.home.compose.BookingFlightSegmentModel
import com.jallenex.mobile.module.home.compose.BookingRoutingCards
import com.jallenex.mobile.module.home.util.HomeRoutingHelper
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.BannerState
import com.jallenex.mobile.module.home.viewModel.HomeUiHandler
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import com.jallenex.mobile.module.home.viewModel.RefreshState
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.ui.CxPullRefreshIndicator
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.applyBouncyAnimation
import com.jallenex.mobile.utils.AnalyticsTracker
import com.ixtafen.cxmobile.databinding.ComposeRootBinding
import kotlinx.coroutines.Job
import app.messages.PromotionBannerModel
import routing.CommonRoutingDataModel
import app.analytics.TaggingManager

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object {
        const val DEFAULT_CABIN_CLASS = "M"
        const val IMAGE_SUFFIX_TO_REMOVE = "-t0.ete"
        const val TOGGLE_TRUE = "TRUE"
    }

    private var binding: ComposeRootBinding? = null

    lateinit var homeSnackBar: CxLrpSnackbar

    private var recentSearchCardsJob: Job? = null

    private var updateBOHIndicatorCallback: ((Boolean) -> Unit)? = null

    val homeViewModel: HomeViewModel by viewModels()

    private fun onPromotionBannerClick(
        handler: HomeUiHandler,
        bannersState: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>>,
        index: Int,
        banner: PromotionBannerModel
    ) {
        // Banner models and routing entries are paired by position, so both lists must stay in the
        // same order; getOrNull yields null for an index past either list instead of throwing.
        val routingData = bannersState.value.second.getOrNull(index)
        val bannerModel = bannersState.value.first.getOrNull(index)
        HomeRoutingHelper.handleRouting(
            routingData,
            handler,
            requireContext(),
            requireActivity(),
            bannerModel?.title ?: "",
            pageName,
            CommonRoutingUtils.getRoutingUrl(routingData, homeViewModel.routingParams),
            homeViewModel.routingParams
        )
        // Tagging position is 1-based, so the first banner reports 1 out of the banner list size.
        HomeScreenTagging.trackComponentClick(
            "PROMOTION_BANNER",
            index + 1,
            bannersState.value.first.size,
            TaggingManager.formatTaggingText(banner.title ?: "", AnalyticsTracker.currentLanguage()),
            pageName = pageName
        )
    }

    /**
     * The error itself is not inspected; any failure switches the container to the error view and
     * the refresh control to retry.
     */
    private fun onHomeDataError(error: DataFetchError) {
        homeViewModel.homeScreenContainerStatus.value = HomeScreenContainerStatus.ERROR
        homeViewModel.refreshState.value = RefreshState.RETRY
    }

    private fun bindBodyText(text: String, tv: CustomTextView) {
        // Applies the shared 2-line, 20sp body style with a 30dp line height; the same block is
        // repeated in bindStateText and bindUpcomingJourneyTitle, so style changes must be made in
        // all three.
        tv.maxLines = 2
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = text
        tv.setLineHeight(CommonUtils.dp2px(tv.context, 30f))
        tv.setTypeface(tv.context.getString(R.string.font_gt_walsheim_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        tv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        tv.setTextColor(tv.context.getColor(R.color.lrp_text))
    }

    private fun bindStateText(textState: State<String?>, tv: CustomTextView) {
        tv.maxLines = 2
        tv.ellipsize = TextUtils.TruncateAt.END
        // Reads the state once at bind time; later changes to textState are not pushed to the
        // view.
        tv.text = textState.value
        tv.setLineHeight(CommonUtils.dp2px(tv.context, 30f))
        tv.setTypeface(tv.context.getString(R.string.font_gt_walsheim_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        tv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        tv.setTextColor(tv.context.getColor(R.color.lrp_text))
    }

    @Composable
    private fun LazyItemScope.ListContentTopItem() {
        HomeListHeader()
    }

    /** Booking section: flight card, actions, and either routing cards or recommendations. */
    @Composable
    private fun BookingItemContent(
        flightSegmentState: State<BookingFlightSegmentModel>,
        modifier: Modifier,
        bookingState: State<MmbBookingModel?>,
        routingItemsState: State<List<CommonRoutingDataModel>>,
        recommendationState: State<String>
    ) {
        // Renders nothing at all unless at least one flight segment exists; a null segment list
        // counts as zero.
        if ((flightSegmentState.value.flightSegments?.size ?: 0) > 0) {
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(horizontal = 0.dp)
            ) {
                BookingSectionHeader(modifier)
                BookingMessages(modifier)
                BookingFlightCard(
                    modifier.then(applyBouncyAnimation({ onBookingCardClick(bookingState) }))
                        .padding(top = 16.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    flightSegmentState.value
                )
                BookingActionButtons(modifier) { action -> onBookingAction(bookingState, action) }
                val booking = bookingState.value
                // Routing cards and recommendations are mutually exclusive: routing cards only
                // when a booking is loaded and its segments pass hasValidSegments, otherwise
                // recommendations are shown further down.
                val showRoutingCards = booking != null && homeViewModel.hasValidSegments(booking.segments)
                if (showRoutingCards) {
                    Spacer(Modifier.padding(top = 12.dp))
                    // Skips the routing cards while the fragment is detached from an activity,
                    // leaving only the spacer above.
                    if (activity != null) {
                        // Uses the first segment not yet flown; if every segment is flown or the
                        // list is null, an empty identifier is passed.
                        val identifier = homeViewModel.bookingSegments
                            ?.firstOrNull { !it.isFlown }
                            ?.identifier ?: ""
                        val compoundKey = bookingState.value?.compoundKey ?: ""
                        BookingRoutingCards(routingItemsState.value, compoundKey, identifier)
                    }
                }
                BookingFooter()
                if (!showRoutingCards) {
                    BookingRecommendations(modifier, recommendationState.value)
                }
                BookingQuickLinks(modifier)
                Spacer(Modifier.padding(bottom = 12.dp))
            }
        }
    }

    private fun bindUpcomingJourneyTitle(tv: CustomTextView) {
        tv.maxLines = 2
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = MessageHandler.getLocalizedText("newHomescreen.upcomingjourney.title")
        tv.setLineHeight(CommonUtils.dp2px(tv.context, 30f))
        tv.setTypeface(tv.context.getString(R.string.font_gt_walsheim_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        tv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        tv.setTextColor(tv.context.getColor(R.color.lrp_text))
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun HomeScreenContent(toastController: LumiToastView.Controller) {
        Column {
            val containerStatusState = homeViewModel.homeScreenContainerStatus.collectAsState()
            val bookingSectionState = homeViewModel.bookingSectionState.collectAsState()
            val bannerSectionState = homeViewModel.bannerSectionState.collectAsState()
            val contentState = homeViewModel.contentState.collectAsState()
            val recommendationSectionState = homeViewModel.recommendationSectionState.collectAsState()
            // derivedStateOf recomputes only when one of the five collected states changes, and
            // remember keeps the same derived instance across recompositions.
            val homeLoadingState = remember {
                derivedStateOf {
                    computeHomeLoadingState(
                        containerStatusState,
                        bookingSectionState,
                        bannerSectionState,
                        contentState,
                        recommendationSectionState
                    )
                }
            }
            val refreshingState = homeViewModel.isRefreshing.collectAsState()
            // Restarts whenever the loading state or refreshing flag changes, cancelling any
            // previous run of observeHomeLoadingState.
            LaunchedEffect(homeLoadingState.value, refreshingState.value) {
                observeHomeLoadingState(homeLoadingState, toastController)
            }
            val coroutineScope = rememberCoroutineScope()
            // The indicator rests 110dp from the top while refreshing.
            val pullRefreshState = rememberPullRefreshState(
                refreshingState.value,
                { refreshHomeScreen(coroutineScope) },
                refreshingOffset = 110.dp
            )
            Box(
                Modifier.pullRefresh(pullRefreshState, homeLoadingState.value != BannerState.LOADING)
            ) {
                HomeScreenBody(pullRefreshState, contentState.value)
                // Drawn after the body so it sits on top of the content.
                CxPullRefreshIndicator(
                    refreshingState.value,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    contentColor = Color(0xFF357D79)
                )
            }
        }
    }
}
