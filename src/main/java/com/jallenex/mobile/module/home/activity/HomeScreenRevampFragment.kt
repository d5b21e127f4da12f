@file:OptIn(ExperimentalMaterialApi::class)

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
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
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
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeAction
import com.jallenex.mobile.module.home.viewModel.PromotionCardViewModel
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCard
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.ui.newHomeScreen.RecentSearchCard
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiFullGraphicBannerCardView
import com.jallenex.mobile.utils.SearchTagging
import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.rememberBoundedLocalGraphic
import kotlin.jvm.internal.Ref
import retrofit2.Response
import search.SearchSession
import android.content.Intent
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.runtime.CompositionLocalProvider
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import navigation.AppRouter
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.util.HomePromotionCardHandler
import com.jallenex.mobile.module.home.util.BookingNavigator
import com.jallenex.mobile.module.home.viewModel.SearchResultState
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.services.promotionService.dataModel.CityDetail
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselViewScope
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import app.messages.StatusMessageDataModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import android.view.Gravity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls
import com.jallenex.mobile.utils.HomeSection
import kotlinx.coroutines.CoroutineScope
import profile.ProfileLandingNavigator
import analytics.AnalyticsManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.Layout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import profile.ProfileLandingArgs
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.utils.getFamilyName
import com.jallenex.cxmobile.lrp_profile_aos.utils.getGivenName
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTitle
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.viewModel.HomeNavigationHelper
import com.jallenex.mobile.module.home.util.MobileBoardingPassHelper
import com.jallenex.mobile.module.home.viewModel.BoardingPassCardState
import com.jallenex.mobile.module.home.viewModel.HomeRefreshAction
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import com.jallenex.mobile.ui.ResizedCustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import deeplink.DeepLinkHandler
import notice.NoticeItem
import app.booking3.AppUtils.ImageRatio
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import app.booking3.AppUtils.ImageFormat2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import promotion.QuickLinkItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.booking2.MmbMemberSummaryPrefs
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.utils.getCurrentTierIcon
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.utils.AppUtils
import androidx.compose.foundation.clickable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberUpdatedState
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiPromotionalCard.LumiPromotionalCardView
import com.jallenex.mobile.utils.ComposeLayoutUtil
import com.jallenex.mobile.utils.debounceClickable
import app.promobanner.PromotionCardBanner
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerChildItem
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenSwippableContainer
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import app.home.minibooking.MiniBookPanelScreen
import kotlin.math.sqrt
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jallenex.mobile.utils.BoundedGlideImage
import app.messages.StayUpToDateModel
import java.text.DecimalFormat
import androidx.compose.foundation.border
import androidx.compose.ui.res.colorResource
import com.jallenex.mobile.utils.rememberBoundedLocalGraphics
import app.messages.BookingMessageType
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.snapshotFlow
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.ui.newHomeScreen.GreetingSectionHeaderBar
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.booking.data.BookingResource
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.viewModel.BoardingPassCardState as HomeCtaType
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import android.app.Activity
import com.jallenex.mobile.module.home.util.SearchPriceUpdater
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import optimizely.flags.AnalyticsEvents
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.jallenex.mobile.core.helper.dataHelper.Resource.ResourceStatus
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls.EntryPoint
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.EntryIntent
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.router.impl.BoardingPassRouterImpl
import com.jallenex.mobile.utils.EventExplorationRepository
import app.crashreport.ClientSideException
import tagging.TaggingFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Divider
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.utils.TransportUtils
import kotlinx.coroutines.Dispatchers
import navigation.FlightSearchNavigator
import org.greenrobot.eventbus.EventBus
import responsemodel.ErrorResponse
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataProvider.DataEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.font.toFontFamily
import com.jallenex.cxmobile.lrp.common.AuthSuccessType
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LrpProfileViewModel2
import app.booking.model.SignOutEvent
import optimizely.flags.OptimizelyEventTracker
import androidx.compose.foundation.layout.widthIn
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import android.graphics.drawable.Drawable
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiQuickLinks.LumiQuickLinks
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout

class HomeScreenRevampFragment : TLBaseFragment() {

    /**
     * Members here are static, and any that need the fragment receive it as a parameter, so none
     * of them keeps a fragment reference. The two private scroll fields further down belong to the
     * companion, so a single value is shared by every instance of this fragment.
     */
    companion object {
        /**
         * Same cabin code that onRecentSearchClick writes as a literal when it prefills the flight
         * search.
         */
        const val DEFAULT_CABIN_CLASS = "M"
        /**
         * Same suffix that image and web URLs in this class have stripped before loading. Those
         * call sites write the string inline or use CONCAT_VALUE rather than this constant.
         */
        const val IMAGE_SUFFIX_TO_REMOVE = "-t0.ete"
        /**
         * Remote toggles in this class are compared against the literal "TRUE", ignoring case,
         * rather than through this constant.
         */
        const val TOGGLE_TRUE = "TRUE"

        /**
         * First hidden measurement pass for SetUpMemberShipSection. The row is drawn at alpha 0,
         * with no tier icon inside the greeting text and with an invisible icon slot.
         * SetUpMemberShipSection measures its height as primarySize.
         */
        @Composable
        @JvmStatic
        fun membershipSectionContent(fragment: HomeScreenRevampFragment) {
            fragment.SetUpMemberName(true, false, true, false)
        }

        /**
         * Plain refresh entry point: it omits the true second argument that launchRefreshJob
         * passes to refreshHomeData and leaves isRefreshing untouched.
         */
        @JvmStatic
        fun onPullToRefresh(fragment: HomeScreenRevampFragment) {
            val viewModel = fragment.homeViewModel
            val context = fragment.requireContext()
            viewModel.refreshHomeData(context)
        }

        /**
         * This and the many one-line readers below only return state.value or intValue. A read
         * inside a composable, derivedStateOf or snapshotFlow subscribes the caller, so it
         * recomposes or re-emits when the value changes. A read from a click handler takes the
         * value current at that moment.
         */
        @JvmStatic
        fun currentPage(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun accessSetCurrentText(state: MutableState<String>, text: String) {
            state.value = text
        }

        @JvmStatic
        @Composable
        fun recomposeDisclaimerSection(fragment: HomeScreenRevampFragment, modifier: Modifier) {
            fragment.SetUpFooterWithACMC(modifier)
        }

        @JvmStatic
        @Composable
        fun recomposeTrendingDestinations(fragment: HomeScreenRevampFragment, modifier: Modifier) {
            // collectAsState runs inside this composable, so the trending section follows
            // searchResultState; HandleTrendingDestinationsDisplay renders nothing for HIDE.
            fragment.HandleTrendingDestinationsDisplay(modifier, fragment.homeViewModel.searchResultState.collectAsState().value)
        }

        /**
         * Destination tap on the mini booking panel: opens flight search with the destination
         * field auto-clicked. openMiniBookingPanel does the same for the origin field, and the two
         * track different event names through different tracker calls.
         */
        @JvmStatic
        fun onMiniBookingPanelClick(fragment: HomeScreenRevampFragment, context: Context) {
            AnalyticsTracker.trackAction("MINI_BOOKING_PANEL::TO_PANEL", fragment.pageName)
            FlightSearchNavigator.openFlightSearch(context, false, false, autoClickOD = AutoClickOD.DESTINATION)
        }

        @JvmStatic
        fun pageCount(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun pendingDestination(state: State<HomeNavigationTarget>): HomeNavigationTarget = state.value

        @JvmStatic
        fun accessSetExpanded(state: MutableState<Boolean>, expanded: Boolean) {
            state.value = expanded
        }

        @JvmStatic
        @Composable
        fun recomposeHeaderSection(fragment: HomeScreenRevampFragment, modifier: Modifier) {
            fragment.BookingHeader(modifier)
        }

        @JvmStatic
        fun recentSearches(state: State<ArrayList<RecentSearchItem>>): ArrayList<RecentSearchItem> = state.value

        /**
         * The recent-search list is read from State at click time, so the index is resolved
         * against the current list, not the one rendered. An index past its end gives empty
         * origin, destination and return date, a null departure date and a one-way search.
         * SearchSession is reset first, before any tagging or navigation.
         */
        @JvmStatic
        fun onRecentSearchClick(fragment: HomeScreenRevampFragment, index: Int,
                                searchesState: State<ArrayList<RecentSearchItem>>) {
            SearchSession.reset()
            AnalyticsTracker.trackAction("RECENT_SEARCH::CARD_CLICK", fragment.pageName)
            SearchTagging.setActionType(SearchTagging.TaggingActionType.RECENT_SEARCH)
            val origin = recentSearches(searchesState).getOrNull(index)?.originCode ?: ""
            val destination = recentSearches(searchesState).getOrNull(index)?.destinationCode ?: ""
            val departureDate = recentSearches(searchesState).getOrNull(index)?.departureDate
            val returnDate = recentSearches(searchesState).getOrNull(index)?.returnDate ?: ""
            val isRoundTrip = recentSearches(searchesState).getOrNull(index)?.isRoundTrip ?: false
            // Cabin is fixed to "M" and the remaining counts to 1, 0, 0, 0 and an empty string,
            // rather than taken from the stored search.
            val model = PrefillFlightSearchModel(origin, destination, departureDate, returnDate, isRoundTrip,
                "M", 1, 0, 0, 0, "")
            val context = fragment.requireContext()
            FlightSearchNavigator.openFlightSearch(context, true, false, prefillModel = model)
        }

        @JvmStatic
        fun accessCurrentText(state: MutableState<String>): String {
            return state.value
        }

        /**
         * Bridges a carousel index to openTrendingDestination; an index outside cards does
         * nothing.
         */
        @JvmStatic
        fun onTrendingDestinationSelected(cards: List<DestinationCard>, fragment: HomeScreenRevampFragment,
                                          activity: FragmentActivity, context: Context,
                                          response: TrendingDestinationsResponse, index: Int) {
            val card = cards.getOrNull(index)
            if (card != null) {
                fragment.openTrendingDestination(activity, context, index, card, response)
            }
        }

        @JvmStatic
        fun onBannerCardClick(onBannerAction: (Int, PromotionBannerModel) -> Unit, index: Int,
                              banner: PromotionBannerModel) {
            onBannerAction.invoke(index, banner)
        }

        @JvmStatic
        fun trendingDestinationsState(state: State<ContentState>): ContentState {
            return state.value
        }

        @JvmStatic
        fun accessSetPendingText(state: MutableState<String>, text: String) {
            state.value = text
        }

        /**
         * Returns LOADING while any of the three container statuses or either content state is
         * still LOADING. Once all five have settled, it returns ERROR only when the primary
         * content is ERROR; HomeScreenContent passes the membership section status as primary.
         * Otherwise it returns HIDE. Example: statuses COMPLETED, ERROR, COMPLETED with primary
         * ERROR and secondary SUCCESS give ERROR. The same inputs with primary SUCCESS give HIDE,
         * so an error in any other input never yields ERROR.
         */
        @JvmStatic
        fun resolveBannerState(firstStatus: State<HomeScreenContainerStatus>,
                               secondStatus: State<HomeScreenContainerStatus>,
                               thirdStatus: State<HomeScreenContainerStatus>,
                               primaryContent: State<ContentState>,
                               secondaryContent: State<ContentState>): BannerState {
            val first = firstStatus.value
            val loadingStatus = HomeScreenContainerStatus.LOADING
            if (first != loadingStatus && secondStatus.value != loadingStatus && thirdStatus.value != loadingStatus) {
                val primary = primaryContent.value
                val loadingContent = ContentState.LOADING
                if (primary != loadingContent && secondaryContent.value != loadingContent) {
                    if (primaryContent.value == ContentState.ERROR) {
                        return BannerState.ERROR
                    }
                    return BannerState.HIDE
                }
            }
            return BannerState.LOADING
        }

        /**
         * Retrofit's body() is null for unsuccessful responses, and that null is passed on to the
         * view model unchanged.
         */
        @JvmStatic
        fun onTrendingDestinationsResponse(fragment: HomeScreenRevampFragment,
                                           response: Response<TrendingDestinationsResponse>) {
            fragment.homeViewModel.onTrendingDestinationsLoaded(response.body())
        }

        @JvmStatic
        fun recentSearchesState(state: State<ContentState>): ContentState {
            return state.value
        }

        @JvmStatic
        fun scrollOffset(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun accessContentState(state: State<ContentState>): ContentState {
            return contentState(state)
        }

        @JvmStatic
        fun setUpFooterText(view: CustomTextView) {
            // dp2px turns the 22 dp line height into the pixels the view expects.
            view.setLineHeight(CommonUtils.dp2px(view.context, 22.0f))
            view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
            // TypedValue.COMPLEX_UNIT_SP makes the text scale with the user's font size setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
            view.setText(MessageHandler.getMessage("newHomescreen.footer"))
        }

        /**
         * Like the other LazyItemScope helpers below, this wraps its section in
         * applyLumiGridSystem so every section shares the same horizontal grid margin; the scope
         * parameter is not read.
         */
        @Composable
        @JvmStatic
        fun upcomingJourneyListItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.SetUpBookingItem(fragment.applyLumiGridSystem(Modifier))
        }

        @JvmStatic
        fun greetingText(state: State<String>): String {
            return state.value
        }

        @JvmStatic
        fun selectedIndex(state: MutableIntState): Int {
            return state.intValue
        }

        @JvmStatic
        fun accessBannerPageIndex(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        @Composable
        fun recomposeBannerContainer(fragment: HomeScreenRevampFragment) {
            fragment.SetUpBanner()
        }

        @JvmStatic
        @Composable
        fun recomposeQuickLinksSection(fragment: HomeScreenRevampFragment, modifier: Modifier) {
            fragment.SetUpQuickLinkSection(modifier)
        }

        @JvmStatic
        fun setSelectedIndex(state: MutableIntState, index: Int) {
            state.intValue = index
        }

        @JvmStatic
        fun accessScrollOffset(state: State<Int>): Int {
            return scrollOffset(state)
        }

        /**
         * Handler and routing model are both read from State when the click fires, so a click uses
         * the latest pair even if the lambda holding this call was built in an older composition.
         */
        @JvmStatic
        fun invokeRoutingLinkClick(index: Int, link: String,
                                   handlerState: State<(CommonRoutingDataModel, Int, String) -> Unit>,
                                   routingState: State<CommonRoutingDataModel>) {
            getQuickLinkClickHandler(handlerState).invoke(getQuickLinkModel(routingState), index, link)
        }

        /**
         * The bottom sheet is hosted in the fragment's childFragmentManager under the tag
         * originListFragment. With more than one origin, tracking runs even when the fragment has
         * no activity and no sheet opens.
         */
        @JvmStatic
        fun onOriginDropdownClick(origins: ArrayList<CxListViewItemViewModel>, fragment: HomeScreenRevampFragment) {
            // The origin picker only makes sense when there is more than one origin to choose from
            if (origins.size > 1) {
                val activity = fragment.activity
                if (activity != null) {
                    val bottomSheet: CXBottomSheetFragment = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                        .setTitleText(MessageHandler.getMessage("newHomescreen.trendingdestinations.origincitylist.title"))
                        .setShowCloseButton(true).useMaxHeightStyle(true).build()
                        .setListViewFragment(activity, fragment, origins)
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    bottomSheet.show(childFragmentManager, "originListFragment")
                }
                AnalyticsTracker.trackAction("TRENDING_DEST_DROPDOWN::CLICK", fragment.pageName)
            }
        }

        @JvmStatic
        fun focusedIndex(state: MutableIntState): Int {
            return state.intValue
        }

        @JvmStatic
        fun accessSetSelectedIndex(state: MutableIntState, index: Int) {
            setSelectedIndex(state, index)
        }

        /**
         * Tracks before delegating, so the event is recorded even when onAction navigates away.
         */
        @JvmStatic
        fun onQuickLinkClick(action: HomeAction, onAction: (HomeAction) -> Unit) {
            AnalyticsTracker.trackAction(action.tealiumActionName, "APP/GENERAL/HOME-SCREEN")
            onAction.invoke(action)
        }

        @JvmStatic
        fun setUpGuestGreeting(view: CustomTextView) {
            // Guest greeting: at most two lines, ellipsized at the end, in the H3 custom style.
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(MessageHandler.getMessage("newHomescreen.guest.greeting"))
            view.setCustomStyle(CustomTextView.CustomStyle.H3)
            // View.TEXT_ALIGNMENT_VIEW_START follows the layout direction for right-to-left
            // locales.
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        @JvmStatic
        fun isRefreshing(state: State<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun setFocusedIndex(state: MutableIntState, index: Int) {
            state.intValue = index
        }

        @JvmStatic
        fun accessFocusedIndex(state: MutableIntState): Int {
            return focusedIndex(state)
        }

        @Composable
        @JvmStatic
        fun bannerPage(onBannerAction: (Int, PromotionBannerModel) -> Unit,
                       pagerState: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>>,
                       index: Int) {
            // A pager index beyond the current banner list renders nothing.
            val banner = pagerState.value.first.getOrNull(index) ?: return
            // Screen width in dp, used to size the banner image
            val density = LocalDensity.current
            // Window container width, converted from pixels to dp with the current density.
            val screenWidth: Dp = with(density) {
                LocalWindowInfo.current.containerSize.width.toDp()
            }
            // The image is requested at two thirds of the window width in height and the full
            // width across. A 360 dp window gives 240 dp by 360 dp. A load-failure drawable is
            // used when the image cannot load.
            val graphic: Graphic.Local = rememberBoundedLocalGraphic(banner.imageUrl, (screenWidth * 2.0f) / 3.0f,
                R.drawable.bg_content_card_load_fail, screenWidth, null)
            val title = banner.title
            val subtitle = banner.body
            val ctaText = banner.ctaButtonText
            // The remembered click lambdas are rebuilt when the callback, the index or the
            // banner changes, so a click never reports a stale index or banner.
            val onCardClick = remember(onBannerAction, index, banner) {
                { onBannerCardClick(onBannerAction, index, banner) }
            }
            val buttonClick = remember(onBannerAction, index, banner) {
                { onBannerCardClick(onBannerAction, index, banner) }
            }
            // header is a slot; BannerTag draws nothing for a banner with an empty desc, so such
            // cards carry no tag.
            LumiFullGraphicBannerCardView(header = { BannerTag(banner) }, title = title, subtitle = subtitle,
                ctaText = ctaText, graphic = graphic, onClick = onCardClick, onButtonClick = buttonClick)
        }

        @JvmStatic
        @Composable
        fun recomposeRecentSearchSection(fragment: HomeScreenRevampFragment, modifier: Modifier) {
            fragment.SetUpRecentSearch(modifier)
        }

        @JvmStatic
        fun headerHeight(state: MutableState<Dp>): Dp {
            return state.value
        }

        @JvmStatic
        fun promotionCard(state: State<PromotionCardViewModel>): PromotionCardViewModel {
            return state.value
        }

        @JvmStatic
        fun accessSetFocusedIndex(state: MutableIntState, index: Int) {
            setFocusedIndex(state, index)
        }

        @JvmStatic
        fun setUpViewAllText(view: CustomTextView) {
            view.setMaxLines(2)
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            // Gravity.END and TEXT_ALIGNMENT_VIEW_END keep the label at the trailing edge in either
            // direction.
            view.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END)
            view.setText(MessageHandler.getMessage("newHomescreen.upcomingjourney.viewall"))
            view.setTextColor(view.context.getColor(R.color.text_field_border_green))
        }

        @Composable
        @JvmStatic
        fun recentSearchCard(item: RecentSearchItem, fragment: HomeScreenRevampFragment,
                             searchesState: State<ArrayList<RecentSearchItem>>, index: Int) {
            // The click lambda captures fragment, state and index, so a change to any of them
            // must rebuild it.
            val onClick = remember(fragment, searchesState, index) {
                { onRecentSearchClick(fragment, index, searchesState) }
            }
            RecentSearchCard(item, onClick)
        }

        @JvmStatic
        fun setHeaderHeight(state: MutableState<Dp>, height: Dp) {
            state.value = height
        }

        @JvmStatic
        fun accessHomeViewModel(fragment: HomeScreenRevampFragment): HomeViewModel {
            return fragment.homeViewModel
        }

        /**
         * Button appearance arrives through Ref holders that singleTokenComposable fills for the
         * current ZendeBexType. The click always calls redirectZendeBexOrRegisterToken with
         * isLoggedIn, which singleTokenComposable sets true only for the two self bag drop types.
         * setEnabled(false), used before bag drop, stops the view from delivering taps.
         */
        @JvmStatic
        fun setUpActionText(typefaceRes: Ref.IntRef, colorRes: Ref.IntRef, text: Ref.ObjectRef<CharSequence>,
                            enabled: Ref.BooleanRef, fragment: HomeScreenRevampFragment, isLoggedIn: Boolean,
                            view: CustomTextView) {
            view.setTypeface(view.context.getString(typefaceRes.element))
            view.setLineHeight(CommonUtils.dp2px(view.context, 18.0f))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            view.setTextColor(view.context.getColor(colorRes.element))
            view.setGravity(Gravity.CENTER_HORIZONTAL)
            view.setText(text.element)
            view.setEnabled(enabled.element)
            view.setOnClickListener { clicked: View -> fragment.redirectZendeBexOrRegisterToken(isLoggedIn) }
        }

        @JvmStatic
        fun setUpInlineLinkText(html: String, fragment: HomeScreenRevampFragment, view: CustomTextView) {
            view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
            view.setLineHeight(CommonUtils.dp2px(view.context, 20.0f))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            view.setTextColor(view.context.getColor(R.color.text_field_text_color))
            view.setLinkTextColor(view.context.getColor(R.color.cx_action_sheet_text_green))
            // setPadding takes raw pixels, so the 6 and 2 here are pixels, unlike the dp2px line
            // height above.
            view.setPadding(0, 6, 0, 2)
            // Link taps in the HTML are routed to the fragment's hyperlink callback.
            TextBinder.setHtmlLinkText(view, html, true, false, callback = HomeScreenRevampFragmentK0(fragment))
        }

        @JvmStatic
        fun footerHeight(state: MutableState<Dp>): Dp {
            return state.value
        }

        @JvmStatic
        fun containerStatus(state: State<HomeScreenContainerStatus>): HomeScreenContainerStatus {
            return state.value
        }

        @JvmStatic
        fun accessReloadHome(fragment: HomeScreenRevampFragment) {
            fragment.reloadHomeScreen()
        }

        @JvmStatic
        @Composable
        fun recomposeFooterSection(fragment: HomeScreenRevampFragment, modifier: Modifier) {
            fragment.SetUpFooterWithACMC(modifier)
        }

        @Composable
        @JvmStatic
        fun recentSearchListItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.SetUpRecentSearch(fragment.applyLumiGridSystem(Modifier))
        }

        @JvmStatic
        @Composable
        fun recomposeEnrollHandling(fragment: HomeScreenRevampFragment, enabled: Boolean) {
            fragment.SingleTokenEnrollHandling(enabled)
        }

        /**
         * Overload that treats the Float as a dp value: 56f becomes 56.dp.
         */
        @JvmStatic
        fun setHeaderHeight(state: MutableState<Dp>, height: Float) {
            state.value = Dp(height)
        }

        @JvmStatic
        fun getQuickLinkClickHandler(
            state: State<(CommonRoutingDataModel, Int, String) -> Unit>
        ): (CommonRoutingDataModel, Int, String) -> Unit {
            return state.value
        }

        @JvmStatic
        fun bannerState(state: State<BannerState>): BannerState {
            return state.value
        }

        /**
         * fetchTrendingDestinations gets three callbacks. The first sets the status returned by
         * getContainerStatus to LOADING. The second hands the response body to the view model. The
         * third, on failure, sets the container to ERROR and the refresh state to RETRY through
         * onHomeDataError. When each runs is decided by the view model.
         */
        @JvmStatic
        fun loadHomeContent(fragment: HomeScreenRevampFragment) {
            fragment.homeViewModel.fetchTrendingDestinations(
                { fragment.setLoadingStatus() },
                { response -> onTrendingDestinationsResponse(fragment, response) },
                { failure -> fragment.onHomeDataError(failure) }
            )
        }

        @JvmStatic
        fun getBookingSegmentsState(state: State<BookingSegmentsState>): BookingSegmentsState {
            return state.value
        }

        @JvmStatic
        fun getQuickLinkModel(state: State<CommonRoutingDataModel>): CommonRoutingDataModel {
            return state.value
        }

        /**
         * Origin tap on the mini booking panel: opens flight search with the origin field
         * auto-clicked and tracks it as an event, while the destination tap uses trackAction.
         */
        @JvmStatic
        fun openMiniBookingPanel(fragment: HomeScreenRevampFragment, context: Context) {
            AnalyticsTracker.trackEvent("MINI_BOOKING_PANEL::FROM_PANEL", fragment.pageName)
            FlightSearchNavigator.openFlightSearch(context, false, false, autoClickOD = AutoClickOD.ORIGIN)
        }

        /**
         * Routes with the link text as the title and tracks the tap as a non-body click. Taps on
         * links inside the message body go through onStatusMessageLinkClick instead.
         */
        @JvmStatic
        fun onStatusMessageClick(message: StatusMessageDataModel, fragment: HomeScreenRevampFragment) {
            // Only messages with a link are routed and tracked
            if (message.linkText.length > 0) {
                val activity = fragment.requireActivity()
                val type = message.destinationType
                val title = message.linkText
                val url = message.url
                CommonRoutingUtils.routeAppContent(
                    activity,
                    CommonRoutingDataModel(destinationType = type, url = url, title = title, appPage = message.appPage)
                )
                fragment.trackStatusMessageClick(message, false)
            }
        }

        @JvmStatic
        fun getStringValue(state: State<String>): String {
            return state.value
        }

        @JvmStatic
        fun getRoutingModel(state: State<CommonRoutingDataModel>): CommonRoutingDataModel {
            return state.value
        }

        /**
         * Section-title style, shared with styleCardTitle, styleInformationCardTitle and the
         * private bind helpers: up to two lines, 30 dp line height, 20sp, start aligned.
         */
        @JvmStatic
        fun styleSectionTitle(title: String, view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(title)
            view.setLineHeight(CommonUtils.dp2px(view.context, 30.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        /**
         * Passes on the state the section was shown in; toggleSection stores its opposite. The
         * clicked view is not used.
         */
        @JvmStatic
        fun onToggleClick(fragment: HomeScreenRevampFragment, isExpanded: Boolean, view: View) {
            fragment.toggleSection(isExpanded)
        }

        @JvmStatic
        fun isShown(state: State<Boolean>): Boolean {
            return state.value
        }

        /**
         * The quickLink argument only supplies the visible title and image. The click reads
         * handler and model from State at tap time through invokeQuickLinkClick.
         */
        @Composable
        @JvmStatic
        fun QuickLinkItem(
            fragment: HomeScreenRevampFragment,
            quickLink: CommonRoutingDataModel,
            clickHandlerState: State<(CommonRoutingDataModel, Int, String) -> Unit>,
            quickLinkModelState: State<CommonRoutingDataModel>,
            index: Int,
            linkName: String
        ) {
            val title = quickLink.title
            val imageUrl = quickLink.ncpImage
            fragment.HomeQuickLink(
                imageUrl = imageUrl,
                linkText = title,
                onClick = { invokeQuickLinkClick(index, linkName, clickHandlerState, quickLinkModelState) }
            )
        }

        /**
         * The card count comes from the banner list, the first of the pair. Each card looks up its
         * banner by index inside bannerPage, so the routing list, the second, only matters at
         * click time.
         */
        @JvmStatic
        fun bannerCarouselCards(
            sectionState: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>>,
            function: (Int, PromotionBannerModel) -> Unit,
            scope: LumiBannerCardCarouselViewScope
        ) {
            scope.cards(sectionState.value.first.size) { index ->
                bannerPage(function, sectionState, index)
            }
        }

        /**
         * Order: the profile is requested for login, the entry page starts, then the tap is
         * tracked.
         */
        @JvmStatic
        fun openSignIn(fragment: HomeScreenRevampFragment) {
            val context = fragment.requireContext()
            LrpLoginUtil.requestProfileForLogin(context, "Login")
            val activity = fragment.requireActivity()
            fragment.startActivity(EntryPageActivity.createIntent(activity))
            AnalyticsTracker.trackEvent("SIGN_IN_UP_HOMESCREEN_LINK", fragment.pageName)
        }

        @JvmStatic
        fun getRecentSearches(state: State<ArrayList<RecentSearchItem>>): ArrayList<RecentSearchItem> {
            return state.value
        }

        @JvmStatic
        fun trackCarouselView(
            context: Context,
            eventName: String,
            list: List<*>,
            indexState: MutableIntState,
            trackedIndexState: MutableIntState
        ) {
            // dismissBanner gets the current index and the list size. Its callback moves
            // trackedIndexState on and resets indexState, so each position can be tracked
            // separately from the index shown.
            HomePromotionCardHandler.dismissBanner(context, eventName, indexState.intValue, list.size) { index ->
                trackedIndexState.intValue = trackedIndexState.intValue + 1
                indexState.intValue = 0
            }
        }

        @JvmStatic
        fun playLottie(view: LottieAnimationView) {
            view.playAnimation()
        }

        /**
         * Unwraps the State and then the Dp, giving a raw Float in dp units.
         */
        @JvmStatic
        fun getHeaderHeight(state: State<Dp>): Float {
            return state.value.value
        }

        @JvmStatic
        fun styleInformationCardTitle(view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(MessageHandler.getMessage("newHomescreen.informationcard.title"))
            view.setLineHeight(CommonUtils.dp2px(view.context, 30.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        /**
         * The card view model is read from State at click time. activity may be null when the
         * fragment is detached, and it is passed on as is.
         */
        @JvmStatic
        fun openPromotionCard(fragment: HomeScreenRevampFragment, cardState: State<PromotionCardViewModel>) {
            HomePromotionCardHandler.handleBannerClick(fragment.activity, promotionCard(cardState))
        }

        @JvmStatic
        fun getStatusMessages(state: State<List<StatusMessageDataModel>>): List<StatusMessageDataModel> {
            return state.value
        }

        @Composable
        @JvmStatic
        fun BannerTag(banner: PromotionBannerModel) {
            // A desc of length zero means no tag view is composed.
            val tag = banner.desc
            val tagText = if (tag.length <= 0) null else tag
            if (tagText != null) {
                LumiBannerCardTagView(text = tagText)
            }
        }

        @Composable
        @JvmStatic
        fun ContentCardItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.SetUpContentCardWithACMC(fragment.applyLumiGridSystem(Modifier))
        }

        /**
         * Providing null for LocalOverscrollFactory turns off the overscroll effect for every
         * scrollable below, leaving the pull-to-refresh indicator as the only edge feedback.
         */
        @Composable
        @JvmStatic
        fun HomeScreenContent(fragment: HomeScreenRevampFragment) {
            val controller = LocalToastController.current
            CompositionLocalProvider(LocalOverscrollFactory provides null) {
                fragment.HomeScreenContent(controller)
            }
        }

        /**
         * The InlineLinkClick payload is ignored. The configured routing model is routed with its
         * title replaced by the important-information description. A null model or a detached
         * fragment does nothing.
         */
        @JvmStatic
        fun onImportantInformationLinkClick(
            routingModel: CommonRoutingDataModel?,
            fragment: HomeScreenRevampFragment,
            click: InlineLinkClick
        ) {
            if (routingModel != null) {
                val activity = fragment.activity
                if (activity != null) {
                    val title = MessageHandler.getMessage("newHomescreen.importantinformation.description")
                    CommonRoutingUtils.routeAppContent(activity, routingModel.copy(title = title))
                }
            }
        }

        /**
         * Runs from an AndroidView update lambda, so each update re-runs the miles count animation
         * from the stored last value. The new value is stored right after, so the next update
         * starts from it. Example: last 1000 and current 1500 animate 1000 to 1500 and store 1500.
         * An unchanged value animates from itself to itself.
         */
        @JvmStatic
        fun styleCounterText(fragment: HomeScreenRevampFragment, countState: State<Int>, view: CustomTextView) {
            view.setLineHeight(CommonUtils.dp2px(view.context, 26.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            view.setTextColor(view.context.getColor(R.color.white))
            // Animate from the last shown count to the current one, then remember the current one
            fragment.animateCounter(view, fragment.homeViewModel.getLastAsMile(), readIntState(countState))
            fragment.homeViewModel.setLastAsMile(readIntState(countState))
        }

        @JvmStatic
        fun invokeQuickLinkClick(
            index: Int,
            linkName: String,
            clickHandlerState: State<(CommonRoutingDataModel, Int, String) -> Unit>,
            quickLinkModelState: State<CommonRoutingDataModel>
        ) {
            getQuickLinkClickHandler(clickHandlerState)(getQuickLinkModel(quickLinkModelState), index, linkName)
        }

        /**
         * Origin code and name are read from State at click time. The departure date extra is
         * today, formatted as yyyyMMdd.
         */
        @JvmStatic
        fun openDestinationListing(
            fragment: HomeScreenRevampFragment,
            originCodeState: State<String>,
            originNameState: State<String>
        ) {
            AnalyticsTracker.trackEvent("DESTINATION_LISTING::VIEW_ALL_LINK", fragment.pageName)
            val intent = Intent(fragment.requireContext(), DestinationListingActivity::class.java)
            intent.putExtra("extra_origin_code", getStringValue(originCodeState))
            intent.putExtra("extra_origin_name", getStringValue(originNameState))
            intent.putExtra("extra_departure_date", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")))
            fragment.startActivity(intent)
        }

        @Composable
        @JvmStatic
        fun TripPlanningItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.SetUpTripPlanningExploration(fragment.applyLumiGridSystem(Modifier))
        }

        @JvmStatic
        fun getSearchResultState(state: State<SearchResultState>): SearchResultState {
            return state.value
        }

        @JvmStatic
        fun styleOfferCityFromLabel(view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(MessageHandler.getMessage("general.frmHome.offerCityFrom"))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        @JvmStatic
        fun styleCardTitle(title: String, view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(title)
            view.setLineHeight(CommonUtils.dp2px(view.context, 30.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        /**
         * Compares by city name, not code, against the current origin; a match returns before the
         * view model or the callback is touched.
         */
        @JvmStatic
        fun onOriginCitySelected(
            fragment: HomeScreenRevampFragment,
            function: () -> Unit,
            originCityState: State<String>,
            detail: CityDetail
        ) {
            // Selecting the current origin again changes nothing
            if (detail.name == getStringValue(originCityState)) {
                return
            }
            fragment.homeViewModel.setOriginCity(detail.code, detail.name)
            function()
        }

        @JvmStatic
        fun isEnabled(state: State<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun getContainerStatus(state: State<HomeScreenContainerStatus>): HomeScreenContainerStatus {
            return state.value
        }

        @Composable
        @JvmStatic
        fun TravelInspirationItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.SetUpTravelInspirationSession(fragment.applyLumiGridSystem(Modifier))
        }

        @JvmStatic
        fun readIntState(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun getInspiration(state: State<InspirationModel>): InspirationModel {
            return state.value
        }

        @JvmStatic
        fun noOpDpCallback(dp: Dp) {
        }

        /**
         * A null booking passes a null compound key to BookingNavigator; the tap is tracked either
         * way.
         */
        @JvmStatic
        fun openUpcomingJourney(fragment: HomeScreenRevampFragment, bookingState: State<MmbBookingModel?>) {
            val activity = fragment.requireActivity()
            val viewModel = fragment.homeViewModel
            val model = mmbBooking(bookingState)
            BookingNavigator.navigateFromHome(activity, viewModel, model?.compoundKey)
            AnalyticsTracker.trackEvent("UPCOMING_JOURNEY_CARD::CLICK", fragment.pageName)
        }
        /**
         * Written by saveScrollPosition when ListContent leaves composition. As companion fields,
         * they hold a single position shared by all instances of this fragment.
         */
        private var lastScrollIndex = 0
        private var lastScrollOffset = 0
        /**
         * Pixel offset into the first list item past which isListScrolled reports the list as
         * scrolled.
         */
        private const val MAX_VALUE = 270
        /**
         * Lottie asset used by createLoadingView. getCtaGraphic writes the same path inline for
         * its secondary animation.
         */
        private const val LOADING_ANIMATION_NAME = "lottieAnimation/cta_new_loading_secondary.json"
        /**
         * Stripped from inspiration web URLs in onInspirationCardClick before they open.
         */
        private const val CONCAT_VALUE = "-t0.ete"

        fun pageStatus(state: State<HomeScreenContainerStatus>): HomeScreenContainerStatus = state.value

        fun recentSearchItems(state: State<ArrayList<RecentSearchItem>>): ArrayList<RecentSearchItem> = state.value

        fun namedCounts(state: State<List<Pair<String, Int>>>): List<Pair<String, Int>> = state.value

        fun isVisible(state: State<Boolean>): Boolean = state.value

        fun exploreCards(state: State<Map<Int, List<ExploreCardModel>>>): Map<Int, List<ExploreCardModel>> =
            state.value

        fun contentState(state: State<ContentState>): ContentState = state.value

        fun headerText(state: State<String>): String = state.value

        fun selectedIndex(state: State<Int>): Int = state.value

        fun zendeBexType(state: State<ZendeBexType>): ZendeBexType = state.value

        fun bookingSegmentsState(state: State<BookingSegmentsState>): BookingSegmentsState = state.value


        fun noticeItems(state: State<List<NoticeItem>>): List<NoticeItem> = state.value

        fun mmbBooking(state: State<MmbBookingModel?>): MmbBookingModel? = state.value

        fun isExpanded(state: State<Boolean>): Boolean = state.value

        fun tipMessage(state: State<Pair<String, TipMessage.IconType>>): Pair<String, TipMessage.IconType> =
            state.value

        fun bodyText(state: State<String>): String = state.value


        fun footerText(state: State<String>): String = state.value

        /**
         * BookingFooter passes the last booking update time here; the text is read from that State
         * on every update.
         */
        fun setUpStrikethroughText(textState: State<String>, view: CustomTextView) {
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = bodyText(textState)
            view.setLineHeight(CommonUtils.dp2px(view.context, 16f))
            view.gravity = Gravity.CENTER
            view.setTypeface(view.context.getString(R.string.font_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            view.setTextColor(view.context.getColor(R.color.new_home_screen_strikethrough_text))
        }

        fun setUpRecentSearchTitle(view: CustomTextView) {
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = MessageHandler.getMessage("newHomescreen.recentsearch.title")
            view.setLineHeight(CommonUtils.dp2px(view.context, 30f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        /**
         * Label beside the second counter in SetUpMemberPointsRow, white on the greeting image.
         */
        fun setUpMilaNexLabel(view: CustomTextView) {
            view.text = MessageHandler.getMessage("newHomescreen.member.milanex")
            view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            view.setTextColor(view.context.getColor(R.color.white))
        }

        fun setUpNoTrendingResultsText(view: CustomTextView) {
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = MessageHandler.getMessage("newHomescreen.trendingdestinations.noresults")
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        fun ignoreIndex(index: Int) {
        }

        fun ignorePageIndex(index: Int) {
        }

        fun forwardHeight(onHeightChanged: (Dp) -> Unit, height: Dp) {
            onHeightChanged(height)
        }

        fun forwardItemClick(onItemClick: (Int, StatusMessageDataModel) -> Unit, index: Int, item: StatusMessageDataModel) {
            onItemClick(index, item)
        }

        fun Density.horizontalOffset(x: Int): IntOffset = IntOffset(x, 0)

        // Stores the measured height only when it differs from the current one.
        fun updateMeasuredHeight(heightState: MutableState<Dp>, height: Dp) {
            if (headerHeight(heightState) != height) {
                setHeaderHeight(heightState, height)
            }
        }

        fun notifyIndexSelected(callbackState: State<(Int) -> Unit>, index: Int) {
            callbackState.value.invoke(index)
        }

        /**
         * Called on each animation frame. It shows the current animated value through
         * addThousandsSeparators and registers an end listener that sets the text to targetPoints
         * once the animation finishes.
         */
        fun updatePointsText(view: TextView, targetPoints: Int, animator: ValueAnimator) {
            view.text = animator.animatedValue.toString().addThousandsSeparators()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.text = targetPoints.toString().addThousandsSeparators()
                }
            })
        }

        /**
         * Examples: index 0 with offset 200 is not scrolled; index 0 with offset 271 is scrolled;
         * index 1 is scrolled at any offset.
         */
        fun isListScrolled(state: LazyListState): Boolean {
            val index = state.firstVisibleItemIndex
            val offset = state.firstVisibleItemScrollOffset
            return index > 0 || offset > MAX_VALUE
        }

        /**
         * Built on the application context, loops indefinitely and starts at once; BookingFooter
         * calls playLottie again on each update.
         */
        fun createLoadingView(context: Context): LottieAnimationView {
            val view = LottieAnimationView(context.applicationContext)
            view.setAnimation(LOADING_ANIMATION_NAME)
            view.repeatCount = ValueAnimator.INFINITE
            view.playAnimation()
            return view
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. setComposeContent and setResultCount
     * do nothing while it is null.
     */
    private var binding: ComposeRootBinding? = null

    /**
     * lateinit, so dismissHomeSnackBar checks isInitialized before touching it.
     */
    lateinit var homeSnackBar: CxLrpSnackbar

    /**
     * Only recentSearchCards stores its job here; loadRecentSearchCards launches coroutines that
     * are not tracked.
     */
    private var recentSearchCardsJob: Job? = null

    /**
     * Set through setUpdateBOHIndicatorCallback and invoked by updateBohIndicator. Every BOH
     * decision in this class ends here.
     */
    private var updateBOHIndicatorCallback: ((Boolean) -> Unit)? = null

    /**
     * by viewModels() scopes the view model to this fragment, so it outlives view recreation but
     * not the fragment.
     */
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * Banners and their routing targets are parallel lists in one Pair, and the same index picks
     * both. getOrNull turns a missing entry into a null routing model and an empty title or URL
     * rather than an exception. Tagging reports a 1-based position out of the banner count, with
     * the banner title normalized for the current language as the SP code. The third of five
     * banners is sent as 3 of 5.
     */
    private fun onPromotionBannerClick(
        handler: HomeUiHandler,
        bannersState: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>>,
        index: Int,
        banner: PromotionBannerModel
    ) {
        val routingData = bannersState.value.second.getOrNull(index)
        val bannerModel = bannersState.value.first.getOrNull(index)
        HomeRoutingHelper.handleRouting(
            routingData,
            handler,
            requireContext(),
            requireActivity(),
            bannerModel?.title ?: "",
            pageName,
            routingData?.url ?: "",
            null
        )
        HomeScreenTagging.trackBannerClick(
            "PROMOTION_BANNER",
            index + 1,
            bannersState.value.first.size,
            spCode = TaggingManager.normalizeKey(banner.title ?: "", listOf(AnalyticsTracker.currentLanguage())),
            pageName = pageName
        )
    }

    /**
     * The failure is not inspected. RETRY is what GreetingSection reads as isOfflineBanner, and
     * ERROR is one of the container statuses resolveBannerState weighs.
     */
    private fun onHomeDataError(error: ApiServiceFailure) {
        homeViewModel.homeScreenContainerStatus.value = HomeScreenContainerStatus.ERROR
        homeViewModel.refreshState.value = RefreshState.RETRY
    }

    /**
     * Title style for the trip planning header. Its twin bindStateText reads the text from a State
     * on each update instead of taking a String.
     */
    private fun bindBodyText(text: String, tv: CustomTextView) {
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
        tv.text = textState.value
        tv.setLineHeight(CommonUtils.dp2px(tv.context, 30f))
        tv.setTypeface(tv.context.getString(R.string.font_gt_walsheim_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        tv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        tv.setTextColor(tv.context.getColor(R.color.lrp_text))
    }

    @Composable
    private fun LazyItemScope.ListContentTopItem() {
        HomeScreenRevampComposables.emptyHeaderLambda()
    }

    /** Booking section: flight card, actions, and either routing cards or recommendations. */
    @Composable
    private fun BookingItemContent(
        flightSegmentState: State<BookingSegmentsState>,
        modifier: Modifier,
        bookingState: State<MmbBookingModel?>,
        routingItemsState: State<List<CommonRoutingDataModel>>,
        recommendationState: State<Pair<String, TipMessage.IconType>?>
    ) {
        // Nothing renders when there are no segments, a null list counting as zero. The order is:
        // header, status messages, the tappable flight card, the CTA bar, routing cards when
        // shown, the update-time footer, the tip message when routing cards are not shown, the
        // single token block, then bottom spacing.
        if ((flightSegmentState.value.segments?.size ?: 0) > 0) {
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(horizontal = 0.dp)
            ) {
                BookingHeader(modifier)
                SetUpStatusMessage(modifier)
                // applyBouncyAnimation makes the card the tap target that opens the upcoming
                // journey for the booking held in bookingState.
                BookingFlightCard(
                    modifier.then(applyBouncyAnimation({ openUpcomingJourney(this@HomeScreenRevampFragment, bookingState) }))
                        .padding(top = 16.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    flightSegmentState.value
                )
                UpcomingJourneyLumiCTA(modifier) { action -> onBoardingPassCardAction(bookingState, action) }
                val booking = bookingState.value
                // Routing cards and the tip message exclude each other. Routing cards need a
                // non-null booking whose segments pass isJourneyTimelineEnabled, and the tip
                // message shows only when that check is false.
                val showRoutingCards = booking != null && homeViewModel.isJourneyTimelineEnabled(booking.segments)
                if (showRoutingCards) {
                    Spacer(Modifier.padding(top = 12.dp))
                    if (activity != null) {
                        // Routing cards are tied to the first segment not yet flown. When every
                        // segment is flown, or none is loaded, the identifier is empty, as is the
                        // compound key for a null booking.
                        val identifier = homeViewModel.getCurrentBookingSegments()
                            ?.firstOrNull { !it.isFlown }
                            ?.identifier ?: ""
                        val compoundKey = bookingState.value?.compoundKey ?: ""
                        BookingRoutingCards(routingItemsState.value, compoundKey, identifier)
                    }
                }
                BookingFooter()
                if (!showRoutingCards) {
                    SetUpTipMessage(modifier, recommendationState.value)
                }
                singleTokenComposable(modifier)
                Spacer(Modifier.padding(bottom = 12.dp))
            }
        }
    }

    private fun bindUpcomingJourneyTitle(tv: CustomTextView) {
        tv.maxLines = 2
        tv.ellipsize = TextUtils.TruncateAt.END
        // Uses getLocalizedText, whereas the other titles in this class use getMessage.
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
            val bookingSectionState = homeViewModel.bookingDetailStatus.collectAsState()
            val bannerSectionState = homeViewModel.getRefreshStatus().collectAsState()
            val contentState = homeViewModel.getMembershipSectionServiceCallStatus().collectAsState()
            val recommendationSectionState = homeViewModel.getJourneyTimeServiceCallStatus().collectAsState()
            // derivedStateOf reads all five states but notifies only when the resolved BannerState
            // changes. Status changes that map to the same result neither recompose the Box nor
            // restart the effect below.
            val homeLoadingState = remember {
                derivedStateOf {
                    resolveBannerState(
                        containerStatusState,
                        bookingSectionState,
                        bannerSectionState,
                        contentState,
                        recommendationSectionState
                    )
                }
            }
            val refreshingState = homeViewModel.isRefreshing.collectAsState()
            // Keyed on both the resolved state and isRefreshing: a change in either cancels the
            // running call and starts a new one with the current values.
            LaunchedEffect(homeLoadingState.value, refreshingState.value) {
                handleLoadingSnackBar(homeLoadingState, toastController)
            }
            val coroutineScope = rememberCoroutineScope()
            // refreshing mirrors isRefreshing. A pull past the threshold calls onRefresh, which
            // launches launchRefreshJob in this composition's scope, so that job is cancelled if
            // the content leaves composition.
            val pullRefreshState = rememberPullRefreshState(
                refreshingState.value,
                { onRefresh(coroutineScope) },
                refreshingOffset = 110.dp
            )
            Box(
                Modifier.pullRefresh(pullRefreshState, homeLoadingState.value != BannerState.LOADING)
            ) {
                ListContent(pullRefreshState, contentState.value)
                CxPullRefreshIndicator(
                    refreshingState.value,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    contentColor = Color(0xFF357D79)
                )
            }
        }
    }

    /**
     * Section order is fixed here, and each item key comes from HomeSection. LazyColumn requires
     * unique keys, so two sections sharing a value would fail at runtime. Keys also let the scroll
     * position stay with its item when sections before it appear or disappear.
     */
    private fun LazyListScope.homeListContent(
        isHighTrafficLayout: Boolean,
        pullRefreshState: PullRefreshState,
        uiState: ContentState,
        trendingState: State<TrendingDestinationsResponse>
    ) {
        item(key = HomeSection.GREETING.value) {
            greetingItem(pullRefreshState, uiState)
        }
        // High-traffic layout, isMmbHomeEnabled in ListContent, drops the booking and promotion
        // sections and inserts the high-traffic quick links right after the information box.
        if (!isHighTrafficLayout) {
            item(key = HomeSection.BOOKING.value) {
                SetUpBookingItem(applyLumiGridSystem(Modifier))
            }
            item(key = HomeSection.PROMOTION.value) {
                SetUpPromotionCardSection(applyLumiGridSystem(Modifier))
            }
        }
        item(key = HomeSection.INFORMATION.value) {
            SetUpInformationBox(applyLumiGridSystem(Modifier))
        }
        if (isHighTrafficLayout) {
            item(key = HomeSection.HIGH_TRAFFIC_QUICK_LINKS.value) {
                SetUpHighTrafficQuickLinkSection(Modifier)
            }
        }
        item(key = HomeSection.RECENT_SEARCH.value) {
            recentSearchListItem(this@HomeScreenRevampFragment, this)
        }
        item(key = HomeSection.BANNER.value) {
            SetUpBanner()
        }
        item(key = HomeSection.TRENDING.value) {
            OnTrendingDestinationStart(trendingState.value)
            HandleTrendingDestinationsDisplay(
                applyLumiGridSystem(Modifier),
                getSearchResultState(homeViewModel.searchResultState.collectAsState())
            )
        }
        item(key = HomeSection.TRIP_PLANNING.value) {
            TripPlanningItem(this@HomeScreenRevampFragment, this)
        }
        item(key = HomeSection.CONTENT_CARD.value) {
            ContentCardItem(this@HomeScreenRevampFragment, this)
        }
        item(key = HomeSection.QUICK_LINKS.value) {
            SetUpQuickLinkSection(applyLumiGridSystem(Modifier))
        }
        item(key = HomeSection.TRAVEL_INSPIRATION.value) {
            TravelInspirationItem(this@HomeScreenRevampFragment, this)
        }
        item(key = HomeSection.STAY_UP_TO_DATE.value) {
            SetUpStayUpToDateWithACMC(applyLumiGridSystem(Modifier))
        }
        item(key = HomeSection.FOOTER.value) {
            recomposeFooterSection(this@HomeScreenRevampFragment, applyLumiGridSystem(Modifier))
        }
        item(key = HomeSection.BOTTOM_SPACING.value) {
            HomeScreenRevampComposables.spacerLambda(this)
        }
    }

    /**
     * Second hidden measurement pass: alpha 0 like the first, but with the tier icon inserted into
     * the greeting text. SetUpMemberShipSection measures it as secondarySize and reports that
     * height upward.
     */
    @Composable
    private fun memberShipSectionContent() {
        SetUpMemberName(true, true, true)
    }

    /**
     * Used as the start callback of the trending destinations fetch in loadHomeContent.
     */
    private fun setLoadingStatus() {
        homeViewModel.getContainerStatus().value = HomeScreenContainerStatus.LOADING
    }

    /** Reloads the recent search cards (today's and later searches) into the view model. */
    private fun loadRecentSearchCards() {
        // Launched in the fragment's lifecycleScope, not the view's, and not stored, so neither
        // recentSearchCards nor onDestroyView cancels it.
        lifecycleScope.launch { homeViewModel.updateRecentSearchCards() }
    }

    /**
     * The Job that launchRefreshJob returns is dropped; the refresh lives only as long as the
     * scope passed in.
     */
    private fun onRefresh(refreshScope: CoroutineScope) {
        launchRefreshJob(refreshScope)
    }

    private fun bumpCounterAndReset(counter: MutableIntState, resetTarget: MutableIntState, index: Int) {
        counter.intValue = counter.intValue + 1
        resetTarget.intValue = 0
    }

    private fun ignoreIndex(index: Int) {
    }

    /**
     * Quick link label: centred, at most two lines, with HTML links rendered but their taps
     * ignored by the empty callback. Spannable max-line support is switched on after maxLines and
     * ellipsize are set.
     */
    private fun styleLinkText(message: String, view: CustomTextView) {
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        view.setTypeface(view.context.getString(cn.ixtafen.cxmobile.R.string.font_gt_walsheim_regular))
        view.setTextColor(view.context.getColor(cn.ixtafen.cxmobile.R.color.text_field_text_color))
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        view.setGravity(Gravity.CENTER)
        TextBinder.setHtmlLinkText(view, message, true, false, callback = object : BasicHyperlinkCallback {
            override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            }
        })
        view.setMaxLines(2)
        view.setEllipsize(TextUtils.TruncateAt.END)
        view.setMaxlinesSupportForSpannableStringBuilder(true)
    }

    private fun styleInspirationTitle(view: CustomTextView) {
        view.setMaxLines(2)
        view.setEllipsize(TextUtils.TruncateAt.END)
        view.setText(MessageHandler.getMessage("newHomescreen.inspiration.title"))
        view.setLineHeight(CommonUtils.dp2px(view.context, 30f))
        view.setTypeface(view.context.getString(cn.ixtafen.cxmobile.R.string.font_gt_walsheim_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        view.setTextColor(view.context.getColor(cn.ixtafen.cxmobile.R.color.lrp_text))
    }

    /**
     * The 16 dp arrow is appended after the last character, so it follows the text in either
     * layout direction; a single option gets plain text.
     */
    private fun styleDropdownLink(text: String, list: ArrayList<*>, view: CustomTextView) {
        view.setText(text)
        // Show a dropdown arrow only when there is more than one option to choose from
        if (list.size > 1) {
            val drawable = ContextCompat.getDrawable(view.context, cn.ixtafen.cxmobile.R.drawable.arrow_down_scx_link)
            if (drawable != null) {
                drawable.setBounds(
                    0, 0,
                    CommonUtils.dp2px(view.context, 16f),
                    CommonUtils.dp2px(view.context, 16f)
                )
                CustomTextView.insertIcon(view, view.text.length, 4f, 0f, drawable)
            }
        }
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14_bold)
        view.setTextColor(view.context.getColor(cn.ixtafen.cxmobile.R.color.lrp_link))
    }

    /**
     * Opens the profile landing page on its TRAVEL section. Tracking runs even when the fragment
     * has no activity and nothing opens.
     */
    private fun onMemberDashboardCardClick() {
        activity?.let {
            ProfileRouterImpl().openProfileLanding(it, ProfileLandingArgs.create(ProfileLandingNavigator.TRAVEL))
        }
        AnalyticsTracker.trackClickEvent("APP/GENERAL/HOME-SCREEN::MEMBER_DASHBOARD_CARD::CLICK", pageName)
    }

    /**
     * Tags the 1-based position out of the number of entries in the exploreCards map, then opens
     * trip planning events at that same position: the second card is tagged and opened as 2. A
     * missing category title tags an empty SP code, and a null context skips only the routing.
     */
    private fun onExplorationCategoryClick(
        index: Int,
        exploreCards: Map<Int, List<ExploreCardModel>>,
        categories: List<ExplorationContentCardModel>,
        categoryKeys: List<Pair<String, Int>>,
        defaultPortCode: String
    ) {
        val position = index + 1
        val size = exploreCards.size
        val categoryName = categories.getOrNull(index)?.title ?: ""
        HomeScreenTagging.trackBannerClick(
            "EVENT_EXPLORATION_CATEGORY_CARD", position, size, spCode = categoryName,
            pageName = pageName
        )
        context?.let {
            CommonRoutingUtils.startTripPlanningEvents(
                it, categoryKeys,
                exploreCards,
                position,
                defaultPortCode

            )
        }
    }

    /**
     * Returns null and opens nothing when the list is null or the index is past its end. Otherwise
     * it delegates, with the list size as the total for tagging.
     */
    private fun onInspirationCardClick(model: InspirationModel, activity: FragmentActivity, index: Int): Unit? {
        return model.inspirationList?.getOrNull(index)?.let { item ->
            openInspirationCard(activity, index, item, model.inspirationList?.size ?: 0)
        }
    }

    /**
     * Runs when ListContent leaves composition, copying the first visible item index and its pixel
     * offset into the companion fields.
     */
    private fun DisposableEffectScope.saveScrollPosition(listState: LazyListState): DisposableEffectResult =
        onDispose {
            lastScrollIndex = listState.firstVisibleItemIndex
            lastScrollOffset = listState.firstVisibleItemScrollOffset
        }

    /**
     * The tagging label joins link title, section title and 1-based position. Link "Baggage" at
     * index 1 in section "QUICKLINKS_BANNER" is sent as "Baggage|QUICKLINKS_BANNER::2". Links
     * whose app page is trip planning insurance also carry the QUICK_LINK entry point. Returns
     * null without routing when there is no activity; tracking happens either way.
     */
    private fun onQuickLinkClick(
        sectionTitle: String,
        routingData: CommonRoutingDataModel,
        index: Int,
        linkTitle: String
    ): Unit? {
        AnalyticsTracker.trackLinkClick(
            String.format("%s|%s::%s", linkTitle, sectionTitle, index + 1),
            "APP/GENERAL/HOME-SCREEN"
        )
        return activity?.let {
            val routeExtras: Any? =
                if (CommonRoutingUtils.isAppPageModel(routingData, CommonRoutingDestination.TripPlanningInsurance.value)) {
                    CommonRoutingUtils.InsuranceEntryPointParams(InsuranceUtmUrls.EntryPoint.QUICK_LINK)
                } else {
                    null
                }
            CommonRoutingUtils.redirectContent(routingData, it, linkTitle, extraParam = routeExtras)
        }
    }

    /**
     * Link-bar tap for the information box. It does nothing for an empty link text, which the
     * high-traffic notice always has, or for a null routing model.
     */
    private fun onImportantInformationClick(link: String, routingData: CommonRoutingDataModel?) {
        if (link.isNotEmpty() && routingData != null) {
            activity?.let {
                val title = MessageHandler.getMessage("newHomescreen.importantinformation.description")
                CommonRoutingUtils.routeAppContent(it, routingData.copy(title = title))
            }
        }
    }

    @Composable
    fun LazyItemScope.section1Item() {
        SetUpBookingItem(applyLumiGridSystem(Modifier))
    }

    @Composable
    fun LazyItemScope.section2Item() {
        SetUpPromotionCardSection(applyLumiGridSystem(Modifier))
    }

    @Composable
    fun LazyItemScope.greetingItem(pullRefreshState: PullRefreshState, uiState: ContentState) {
        GreetingSection(applyLumiGridSystem(Modifier), pullRefreshState, uiState)
    }

    // Fills the localized greeting template with the member's title and names.
    fun setUpGreetingText(
        memberAccountDetail: LrpMemberAccountDetailResponseDataModel?,
        hasStatus: Boolean,
        tier: Int?,
        showFullGreeting: Boolean,
        view: ResizedCustomTextView
    ) {
        // Layout params are reset to wrap content on each update, so the text view sizes to the
        // greeting inside the Row's weighted slot.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val greeting: String = MessageHandler.getMessage("newHomescreen.member.newgreeting")
        // Missing account data leaves the placeholders empty. A template "Welcome, {{title}}
        // {{family name}}" with title "Ms" and family name "Smith" becomes "Welcome, Ms Smith".
        // With no account detail, only the spaces around the removed placeholders remain.
        view.text = greeting
            .replace("{{title}}", memberAccountDetail?.getTitle() ?: "")
            .replace("{{family name}}", memberAccountDetail?.getFamilyName() ?: "")
            .replace("{{first name}}", memberAccountDetail?.getGivenName() ?: "")
        view.setLineHeight(CommonUtils.dp2px(view.context, 32f))
        view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        view.gravity = Gravity.START
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        view.setTextColor(view.context.getColor(R.color.white))
        view.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        // The tier drawable is appended after the last character at its intrinsic size, only when
        // hasStatus is true and a tier icon id exists.
        val drawable = getMembershipDrawable(hasStatus, tier)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            CustomTextView.insertIcon(view, view.text.length, 6f, 1f, drawable)
        }
        // The greeting view is registered with the analytics view tracker when both the manager
        // and its tracker are present.
        AnalyticsManager.getInstance()?.getViewTracker()?.registerView(view)
        // Only the visible pass (showFullGreeting false) is capped at two lines. The hidden
        // measurement passes keep every line, so their measured heights cover the full text.
        if (!showFullGreeting) {
            view.maxLines = 2
        }
        view.ellipsize = TextUtils.TruncateAt.END
    }

    // Opens the link's mobile target, falling back to its URL; does nothing when both are blank.
    fun onStatusMessageLinkClick(statusMessageDataModel: StatusMessageDataModel, click: InlineLinkClick) {
        val link = click.dataMobileUse?.takeIf { it.isNotBlank() }
            ?: click.url?.takeIf { it.isNotBlank() }
            ?: return
        DeepLinkHandler.handle(link, click.displayedText, requireActivity(), null, true)
        // Tracked as a body-link click, after the deep link handler has run.
        trackStatusMessageClick(statusMessageDataModel, true)
    }

    /**
     * Trips open only while an activity is attached, but the tap is tracked either way.
     */
    fun onViewAllBookingsClick() {
        if (activity != null) {
            Router.get(AppRouter::class.java).openMyTrips(requireContext(), null)
        }
        AnalyticsTracker.trackEvent("VIEW_ALL_BOOKING_SUMMARY_LINK::CLICK", pageName)
    }

    /**
     * GetMBP fetches a mobile boarding pass for the current booking's compound key, and ViewMBP
     * goes to check-in. CheckInNow and ViewRearrangement first set ctaAction to
     * FORCE_REFRESH_FROM_CTA and then reload the booking, so when handleBookingResult next sees
     * SUCCESS it calls handleBookingCta instead of applyBookingDetail. Any other state does
     * nothing.
     */
    fun onBoardingPassCardAction(bookingState: State<MmbBookingModel?>, action: BoardingPassCardState) {
        when (action) {
            BoardingPassCardState.GetMBP -> {
                MobileBoardingPassHelper.getMobileBoardingPass(
                    requireActivity(),
                    homeViewModel,
                    mmbBooking(bookingState)?.compoundKey
                )
            }

            BoardingPassCardState.ViewMBP -> {
                homeViewModel.navigateToCheckIn(requireContext())
            }

            BoardingPassCardState.CheckInNow,
            BoardingPassCardState.ViewRearrangement -> {
                homeViewModel.ctaAction.value = HomeRefreshAction.FORCE_REFRESH_FROM_CTA
                homeViewModel.loadBookingDetail(requireContext(), true, false)
            }

            else -> Unit
        }
    }

    /**
     * The web URL has CONCAT_VALUE stripped before it opens in the in-app web view. Tagging uses
     * the 1-based position out of the list size, with the configured SP code built for the locale.
     */
    fun onInspirationCardClick(inspirationItems: List<InspirationItemModel>, index: Int) {
        val context = requireContext()
        val url = inspirationItems.getOrNull(index)?.webUrl?.replace(CONCAT_VALUE, "") ?: ""
        startActivity(
            CxWebViewActivity.newIntent(
                context,
                "",
                true,
                true,
                true,
                url,
                activityClass = OLSSWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java
            )
        )
        val spCode: String = MessageHandler.getMessage("newHomescreen.inspiration.SPcode")
        HomeScreenTagging.trackBannerClick(
            "TRAVEL_INSPIRATION_CARD",
            index + 1,
            inspirationItems.size,
            TaggingFormatter.buildContentLabel(spCode, AnalyticsTracker.getLocaleCode()),
            pageName = pageName
        )
    }

    fun navigateToPendingDestination(destinationState: State<HomeNavigationTarget>) {
        HomeNavigationHelper.navigate(activity, pendingDestination(destinationState))
    }
    // Tracks and routes the tapped high-traffic quick link banner
    private fun onHighTrafficQuickLinkBannerClick(
        quickLinks: List<Pair<CommonRoutingDataModel, String>>,
        index: Int
    ) {
        // An index past the list returns before any tracking. The label joins title, the fixed
        // section name and the 1-based position: "Check-in|HIGHTRAFFIC_QUICKLINKS_BANNER::1" for
        // the first link.
        val quickLink = quickLinks.getOrNull(index) ?: return
        val routingDataModel = quickLink.component1()
        val title = quickLink.component2()
        AnalyticsTracker.trackClickEvent(
            String.format("%s|%s::%s", title, "HIGHTRAFFIC_QUICKLINKS_BANNER", index + 1),
            "APP/GENERAL/HOME-SCREEN"
        )
        activity?.let {
            CommonRoutingUtils.redirectContent(
                routingDataModel,
                it,
                title
            )
        }
    }

    /**
     * An out-of-range index does nothing. Otherwise the link goes through onQuickLinkClick, with
     * the view model's quick links title as the section name.
     */
    private fun onQuickLinkItemClick(quickLinkItems: List<QuickLinkItem>, activity: FragmentActivity, index: Int) {
        quickLinkItems.getOrNull(index)?.let { openQuickLink(activity, index, it) }
    }

    private fun openQuickLink(activity: FragmentActivity, index: Int, quickLink: QuickLinkItem) {
        onQuickLinkClick(homeViewModel.getQuickLinksTitle(), quickLink.routingData, index, quickLink.title)
    }

    /**
     * Guest description: white, 18sp, start aligned, at most two lines then an ellipsis.
     */
    private fun bindGreetingDescription(view: CustomTextView) {
        view.setText(MessageHandler.getMessage("newHomescreen.GreetingSection.description"))
        view.setLineHeight(CommonUtils.dp2px(view.context, 22.0f))
        view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
        view.setGravity(Gravity.START)
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        view.setTextColor(view.context.getColor(R.color.white))
        view.setMaxLines(2)
        view.setEllipsize(TextUtils.TruncateAt.END)
    }

    /**
     * View-all opens trip planning events at position 0 with the current tab list, card map and
     * default port code, all read when tapped. Tracking runs even when context is null.
     */
    private fun onExplorationViewAllClick(
        popUpListState: State<List<Pair<String, Int>>>,
        exploreCardsState: State<Map<Int, List<ExploreCardModel>>>
    ) {
        AnalyticsTracker.trackCategorisedEvent("EVENT_EXPLORATION::VIEW_ALL_LINK", pageName)
        context?.let {
            CommonRoutingUtils.startTripPlanningEvents(
                it,
                popUpListState.value,
                exploreCardsState.value,
                0,
                homeViewModel.defaultPortCode.value
            )
        }
    }

    /**
     * Same pattern as styleCounterText, applied to status points: it animates from getLastPoint to
     * the current value, then stores the current value for the next update.
     */
    private fun bindMilaNexView(pointsState: State<Int>, view: CustomTextView) {
        view.setLineHeight(CommonUtils.dp2px(view.context, 26.0f))
        view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        view.setTextColor(view.context.getColor(R.color.white))
        animateCounter(view, homeViewModel.getLastPoint(), pointsState.value)
        homeViewModel.setLastPoint(pointsState.value)
    }

    @Composable
    fun SetUpInformationBox(modifier: Modifier) {
        // The box shows when its toggle is on or high-traffic mode is active. In high-traffic mode
        // the title and content come from separate message keys, the link text is empty and there
        // is no routing model.
        val toggle = MessageHandler.getMessage("newHomescreen.importantinformation.toggle")
        val isHighTraffic = QueueConfigStore.isMmbHomeEnabled()
        if (toggle.equals("TRUE", ignoreCase = true) || isHighTraffic) {
            val notification = LumiMessageViewPreset.notification
            val title = MessageHandler.getMessage(
                if (isHighTraffic) "newHomescreen.importantinformationhightraffic.description"
                else "newHomescreen.importantinformation.description"
            )
            val content = MessageHandler.getMessage(
                if (isHighTraffic) "newHomescreen.importantinformationhightraffic.content"
                else "newHomescreen.importantinformation.content"
            )
            val linkText = if (isHighTraffic) "" else MessageHandler.getMessage("newHomescreen.importantinformation.customConfig.linkText")
            // The high-traffic notice has no link target
            val routingDataModel = if (isHighTraffic) {
                null
            } else {
                val imageUrl = CommonRoutingUtils.buildImageUrl(
                    HomeSectionType.InformationBox.type,
                    MessageHandler.getMessage("newHomescreen.importantinformation.ncpImage"),
                    ImageRatio.THREE_TO_TWO
                )
                val appPage = MessageHandler.getMessage("newHomescreen.importantinformation.appPage")
                val ncpDescription = MessageHandler.getMessage("newHomescreen.importantinformation.ncpDescription")
                val ncpCta = MessageHandler.getMessage("newHomescreen.importantinformation.ncpCta")
                val destinationType = MessageHandler.getMessage("newHomescreen.importantinformation.destinationType")
                val isNcpEnabled = MessageHandler.getMessage("newHomescreen.importantinformation.ncpToggle").toBoolean()
                val url = MessageHandler.getMessage("newHomescreen.importantinformation.url")
                CommonRoutingDataModel(
                    imageUrl,
                    isNcpEnabled,
                    destinationType,
                    url,
                    title,
                    ncpDescription,
                    ncpCta,
                    appPage
                )
            }
            // Top padding is 16 dp only in high-traffic mode, where the booking and promotion
            // sections are not above it in the list.
            Box(
                modifier = modifier
                    .padding(top = (if (isHighTraffic) 16 else 0).dp)
                    .padding(bottom = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                LumiMessageView(
                    modifier = Modifier.fillMaxWidth(),
                    preset = notification,
                    message = content,
                    onMessageLinkClick = { click: InlineLinkClick ->
                        onImportantInformationLinkClick(routingDataModel, this@HomeScreenRevampFragment, click)
                    },
                    containerColor = notification.containerColor,
                    icon = notification.icon,
                    title = title,
                    link = linkText,
                    onLinkClick = { onImportantInformationClick(linkText, routingDataModel) },
                    closeButton = null
                )
            }
        }
    }

    /**
     * Order matters: the refresh state is cleared and isRefreshing set before any loading starts.
     * With a network, the method refreshes home data with true as the second argument, reloads
     * membership and stores status points and miles, force-reloads the booking without offline
     * cache, then runs refreshHomeContent and loadCpcData. Without a network, it shows the
     * network-lost banner when hosted by MainActivity and holds isRefreshing for 800 ms before
     * clearing it. The online branch does not clear it here.
     */
    fun launchRefreshJob(refreshScope: CoroutineScope): Job {
        return refreshScope.launch {
            homeViewModel.clearRefreshState()
            homeViewModel.isRefreshing.value = true
            if (AppUtils.isNetworkAvailable(requireContext())) {
                homeViewModel.refreshHomeData(requireContext(), true)
                homeViewModel.loadMembershipDetail(
                    requireContext(),
                    {},
                    { model: LrpMemberAccountDetailResponseDataModel ->
                        homeViewModel.getStatusPoint().value =
                            model.profile?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
                        // totalMilesAvailable arrives as text and goes through Integer.parseInt; a
                        // missing value stores 0, as does a missing status-points balance above.
                        homeViewModel.getAsMile().value =
                            model.profile?.customerRecord?.account?.totalMilesAvailable?.let { Integer.parseInt(it) } ?: 0
                    }
                )
                homeViewModel.loadBookingDetail(requireContext(), forceRefresh = true, useCacheWhenOffline = false)
                refreshHomeContent()
                homeViewModel.loadCpcData(requireContext())
            } else {
                (requireActivity() as? MainActivity)?.showNetworkLostBanner()
                delay(800L)
                homeViewModel.isRefreshing.value = false
            }
        }
    }
    // Member name row; the sub-tier icon is only added when requested and an icon is available.
    @Composable
    fun SetUpMemberName(isAlpha: Boolean = false,
                        isHideNumTxt:Boolean = false,
                        isShowLockText:Boolean = false,
                        isShowSubTierIcon:Boolean = false
    ) {
        // getOverlayAlpha makes the whole row transparent in the hidden measurement passes
        // (isAlpha true) while it keeps its size.
        Row(
            modifier = Modifier
                .alpha(getOverlayAlpha(isAlpha))
                .fillMaxWidth()
                .wrapContentHeight()){
            // Account details are read from LrpMemberAccountDetailProvider directly each time this
            // row composes, not collected from a flow.
            val context = CXMobileApplication.getAppContext()
            val profileData = LrpMemberAccountDetailProvider.getData(context)
            val currentTierIconId = getCurrentTierIcon(true)
            val density = LocalDensity.current
            // setUpGreetingText receives isHideNumTxt as hasStatus, which decides whether the tier
            // icon goes inside the text, and isAlpha as showFullGreeting, which lifts the two-line
            // cap.
            AndroidView(
                factory = ::ResizedCustomTextView,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .wrapContentWidth(),
                update = { view ->
                    setUpGreetingText(profileData, isHideNumTxt, currentTierIconId, isAlpha, view) }
            )
            // The icon slot exists only when requested and a tier icon resolves. With
            // isShowSubTierIcon false it is laid out at alpha 0, so it still takes width and the
            // row keeps the same layout.
            if(isShowLockText && currentTierIconId != null) {
                Box(
                    modifier = Modifier
                        .alpha(if(isShowSubTierIcon) 1f else 0f)
                        .padding(start = 4.dp, bottom = 4.dp)
                        .align(Alignment.Bottom)
                        .wrapContentSize()
                        .background(Color.Transparent, RoundedCornerShape(2.dp))
                ) {
                    // The painter's intrinsic pixel size is converted to dp, so the icon draws at
                    // its natural size on any density.
                    val painter = painterResource(currentTierIconId)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                with(density) { painter.intrinsicSize.width.toDp() },
                                with(density) { painter.intrinsicSize.height.toDp() }
                            )
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    /**
     * Forwards to the callback set by setUpdateBOHIndicatorCallback; with none set, the value is
     * dropped.
     */
    fun updateBohIndicator(hasOnHoldBooking: Boolean) {
        updateBOHIndicatorCallback?.invoke(hasOnHoldBooking)
    }

    /**
     * Height is fixed at 26 dp. Miles (getAsMile) feed the first counter through styleCounterText,
     * and status points (getStatusPoint) feed the second through bindMilaNexView.
     */
    @Composable
    fun SetUpMemberPointsRow() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val webTxnStatus = homeViewModel.getAsMile().collectAsState()
            val isCredentialLoginStatus = homeViewModel.getStatusPoint().collectAsState()
            Image(
                painter = painterResource(cn.ixtafen.cxmobile.R.drawable.icon_asiamiles_white),
                contentDescription = stringResource(cn.ixtafen.cxmobile.R.string.icon_miles_currency),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clip(RectangleShape)
                    .size(20.dp))
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 4.dp, end = 8.dp),
                update = { view ->
                    styleCounterText(this@HomeScreenRevampFragment, webTxnStatus, view) }
            )
            // A transparent 1 dp by 16 dp spacer; it only adds space between the two counters.
            Spacer(modifier = Modifier
                .height(16.dp)
                .width(1.dp)
                .align(Alignment.CenterVertically)
                .background(Color.Transparent))
            AndroidView(factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp, end = 4.dp),
                update = { view ->
                    setUpMilaNexLabel(view) }
                )
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(),
                update = { view ->
                    bindMilaNexView(isCredentialLoginStatus,
                        view) }
            )
        }
    }

    /**
     * Three cases. A signed-in member with an active session uses the stored member-summary flag.
     * Signed in without an active session, it uses isBohAllowed, the stored lightweight booking's
     * on-hold flag. Anyone else gets false. With no context nothing is updated.
     */
    fun refreshBohIndicator() {
        val context = context ?: return

        updateBohIndicator(
            if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
                MmbMemberSummaryPrefs.hasOnHoldBooking(context)
            } else if (AppUtils.isSignedIn()) {
                isBohAllowed(context)
            } else {
                false
            }
        )
    }

    @Composable
    fun BookingFooter() {
        val bookingSegmentsState by homeViewModel.bookingDetailServiceCallStatus.collectAsState()
        val isAnimationState by homeViewModel.getJourneyTimeServiceCallStatus().collectAsState()
        val containerStatus = homeViewModel.getLastBookingUpdateTime().collectAsState()
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A loading animation shows while either the booking call or the journey time call is
            // LOADING. A warning icon shows only for a booking ERROR with neither call loading.
            // Otherwise only the text is shown.
            when{
                bookingSegmentsState == ContentState.LOADING || isAnimationState == ContentState.LOADING ->{
                    // createLoadingView already starts the animation; update calls playAnimation
                    // again on each pass.
                    AndroidView(
                        factory = { context->
                            createLoadingView(context) },
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 6.dp)
                            .align(Alignment.CenterVertically),
                    update = { lottieAnimationView->
                        playLottie(lottieAnimationView)})}
                bookingSegmentsState == ContentState.ERROR -> {
                    Image(
                        painter = painterResource(id = cn.ixtafen.cxmobile.R.drawable.warning),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp))
                }else -> {}}
            // The text is the last booking update time from getLastBookingUpdateTime, styled by
            // setUpStrikethroughText.
            AndroidView(factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                update = { textView -> setUpStrikethroughText(containerStatus, textView) })
        }
    }
    @Composable
    fun SetUpMemberShipSection(modifier: Modifier = Modifier, onSizeMeasured: (Dp) -> Unit = {}) {
        Column(
            modifier = modifier
                .wrapContentHeight()
                .debounceClickable { onMemberDashboardCardClick() }
                .fillMaxWidth()
        ) {
            // Both passes are composed only to be measured: primary without, secondary with the
            // tier icon inside the greeting. secondarySize goes out through onSizeMeasured, which
            // GreetingSectionHeader forwards into bannerHeight.
            val primarySize = ComposeLayoutUtil().calculateLayoutHeight { membershipSectionContent(this@HomeScreenRevampFragment) }.dp
            val secondarySize = ComposeLayoutUtil().calculateLayoutHeight { memberShipSectionContent() }.dp
            onSizeMeasured(secondarySize)
            // Lay out the membership info according to the measured sizes.
            if (secondarySize < 70.dp) {
                // Examples: primary 56 dp and secondary 64 dp give the vertical layout with the
                // icon inside the text, while equal heights under 70 dp drop that inline icon.
                // Primary 80 dp and secondary 88 dp give the expanded layout without it. Primary
                // 60 dp and secondary 76 dp reach the last branch, vertical with the inline icon.
                MembershipInfo(isVertical = true, isEqualSize = primarySize == secondarySize)
            } else if (primarySize > 70.dp) {
                MembershipInfo(isVertical = false, isEqualSize = true, isExpanded = true)
            } else {
                MembershipInfo(isVertical = true, isEqualSize = false)
            }
            // The points row is left out in high-traffic mode.
            if (!QueueConfigStore.isMmbHomeEnabled()) {
                SetUpMemberPointsRow()
            }
            // Taller headers get less bottom space: above 40 dp it is 10 dp, otherwise 32 dp.
            Spacer(Modifier.height(if (secondarySize > 40.dp) 10.dp else 32.dp))
        }
    }

    /**
     * The member name row shown for real after the two hidden measurements above: the number text
     * stays only when it does not change the height, and the sub-tier icon shows in every layout.
     */
    @Composable
    fun MembershipInfo(isVertical: Boolean, isEqualSize: Boolean, isExpanded: Boolean = false) {
        SetUpMemberName(false, !isEqualSize, true, isVertical || isExpanded)
    }

    @Composable
    fun SetUpPromotionCardSection(modifier: Modifier) {
        val context = requireContext()
        val promotionRefreshCount = homeViewModel.promotionCardRefreshTrigger.collectAsState()
        // Local key bumped by the close button through trackCarouselView; changing it reloads the
        // eligible cards without a view model trigger.
        val refreshKeyState = remember { mutableIntStateOf(0) }
        // The card list is reloaded whenever the refresh count or the local refresh key changes.
        val promotionCards = remember(promotionRefreshCount.value, refreshKeyState.intValue) {
            PromotionCardBanner.loadEligibleItems(context)
        }
        // Index of the card on screen. The two effects below keep it valid when the trigger fires
        // or the list changes size.
        val currentIndexState = remember { mutableIntStateOf(0) }
        LaunchedEffect(promotionRefreshCount.value) {
            // Runs the reset coroutine each time the view model's refresh trigger changes, passing
            // the trigger, the index and the local key.
            ResetBannerStateCoroutine(promotionRefreshCount, currentIndexState, refreshKeyState)()
        }
        LaunchedEffect(promotionCards.size) {
            // Restarts whenever the number of eligible cards changes, so the index can be brought
            // back inside the new list.
            ClampBannerIndexCoroutine(promotionCards, currentIndexState)()
        }
        // An index outside the list shows no card.
        val promotionCard = promotionCards.getOrNull(currentIndexState.intValue)
        if (promotionCard != null) {
            val viewModel = promotionCard.viewModel
            val content = viewModel.toUiModel()
            val promotionId = viewModel.selectorKey
            // rememberUpdatedState lets the click lambdas, created inside key(promotionId), reach
            // the newest view model for the same promotion.
            val latestViewModel by rememberUpdatedState(viewModel)
            // Keyed on the promotion id, so the action coroutine runs once per card shown, not on
            // every recomposition.
            LaunchedEffect(promotionId) {
                PromotionCardActionCoroutine(context, promotionId, promotionCard)()
            }
            // No card is drawn when the image URL builds to blank, since
            // createPromotionCardGraphic then returns null.
            createPromotionCardGraphic(promotionId)?.let { graphic ->
                key(promotionId) {
                    // Closing hands the promotion id, index and list size to dismissBanner. Its
                    // callback bumps refreshKeyState, which reloads promotionCards, and sets the
                    // index back to 0. key(promotionId) rebuilds the card when the promotion
                    // changes.
                    LumiPromotionalCardView(
                        graphic,
                        content.title,
                        content.subtitle,
                        modifier.fillMaxWidth().padding(bottom = 16.dp),
                        content.label,
                        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyLight),
                        onClick = { HomePromotionCardHandler.handleBannerClick(activity, latestViewModel) },
                        onClose = {
                            trackCarouselView(context, promotionId, promotionCards, currentIndexState, refreshKeyState)
                        },
                        onButtonClick = { HomePromotionCardHandler.handleBannerClick(activity, latestViewModel) }
                    )
                }
            }
        }
    }

    @Composable
    fun BookingHeader(modifier: Modifier) {
        Column(modifier = modifier.wrapContentHeight().wrapContentWidth()) {
            // When isSupported is false, the title sits alone above an empty padded Row and there
            // is no view-all link. When true, title and link share one Row at weights 3 and 1: 240
            // dp and 80 dp of a 320 dp row.
            if (!AppUtils.isSupported()) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(top = 16.dp),
                    update = { bindUpcomingJourneyTitle(it) }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = if (AppUtils.isSupported()) 0.dp else 16.dp)
            ) {
                if (AppUtils.isSupported()) {
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .weight(3f)
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(top = 1.dp, bottom = 2.dp),
                        update = { bindUpcomingJourneyTitle(it) }
                    )
                }
                if (AppUtils.isSupported()) {
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentHeight()
                            .weight(1f)
                            .clickable { onViewAllBookingsClick() },
                        update = { setUpViewAllText(it) }
                    )
                }
            }
        }
    }

    // ─── Composables ────────────────────────────────────────────────

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GreetingSection(
        modifier: Modifier = Modifier,
        pullRefreshState: PullRefreshState,
        fragmentState: ContentState
    ) {
        // True only once the membership call reports SUCCESS. It chooses member over guest content
        // and shifts the mini booking panel and spacer below.
        val isContentLoadCompleted = homeViewModel.getMembershipSectionServiceCallStatus().collectAsState().value == ContentState.SUCCESS
        val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
        val halfScreenWidth = screenWidth / 2

        // Seeded with half the window width, then overwritten on every composition from the pull
        // progress. On a 360 dp window the header is 180 dp at rest, 200 dp at progress 0.25 (sqrt
        // 0.5 × 40) and 220 dp at full progress.
        var headerHeight by remember { mutableStateOf(halfScreenWidth) }
        // The header grows with the square root of the pull-to-refresh progress.
        headerHeight = halfScreenWidth + sqrt(pullRefreshState.progress) * 40.dp

        // Height reported by the membership section's measurement. It starts at 0 dp, so until a
        // report arrives the panel uses the 16 dp upward offset and the small spacer.
        var bannerHeight by remember { mutableStateOf(0.dp) }

        val quickLinksSegments = homeViewModel.getQuickLinks()
        // defaultPortCode; it is used as the mini booking panel's origin and, when non-empty,
        // allows the taller spacers below.
        val quickLinksBackgroundImage by homeViewModel.defaultPortCode.collectAsState()
        // RETRY is set by onHomeDataError after a failed home load.
        val isOfflineBanner = homeViewModel.refreshState.collectAsState().value == RefreshState.RETRY

        GreetingSectionHeader(modifier, headerHeight, isContentLoadCompleted) { bannerHeight = it }

        val isMiniBookingPanelEnabled =
            MessageHandler.getMessage("newHomescreen.minibookingpanel.toggle").equals("TRUE", true)

        // The panel shows only outside high-traffic mode with its toggle on, when there are no
        // quick links, and unless the screen is both LOADING and in RETRY.
        if (!QueueConfigStore.isMmbHomeEnabled() && isMiniBookingPanelEnabled) {
            if (quickLinksSegments.isEmpty() &&
                (fragmentState != ContentState.LOADING || !isOfflineBanner)
            ) {
                // The offset is 6 dp down once membership content has loaded with a header taller
                // than 40 dp, otherwise 16 dp up. It is rounded to whole pixels for offset.
                val panelOffsetPx = with(LocalDensity.current) {
                    (if (isContentLoadCompleted && bannerHeight > 40.dp) 6 else -16).dp.roundToPx()
                }
                // Destination is the first recent search's destination code, or empty when there
                // is none; both taps open flight search.
                context?.let { context ->
                    MiniBookPanelScreen(
                        modifier.offset { IntOffset(0, panelOffsetPx) },
                        origin = quickLinksBackgroundImage,
                        destination = homeViewModel.recentSearchLists.value.firstOrNull()?.destinationCode ?: "",
                        onDestinationClick = { onMiniBookingPanelClick(this@HomeScreenRevampFragment, context) },
                        onOriginClick = { openMiniBookingPanel(this@HomeScreenRevampFragment, context) }
                    )
                }
            }
        }

        // The spacer is 21 dp with a loaded member header over 40 dp and 2 dp otherwise, both only
        // when the toggle is on, the port code is known and the panel's quick-link and loading
        // conditions hold. Every other case gets 18 dp.
        val spacerHeight = if (isMiniBookingPanelEnabled && quickLinksBackgroundImage.isNotEmpty()) {
            if (quickLinksSegments.isEmpty() &&
                (fragmentState != ContentState.LOADING || !isOfflineBanner)
            ) {
                if (isContentLoadCompleted && bannerHeight > 40.dp) 21.dp else 2.dp
            } else 18.dp
        } else 18.dp

        Spacer(Modifier.height(spacerHeight))
    }

    @Composable
    fun SetUpQuickLinkSection(modifier: Modifier) {
        // The section is skipped when its toggle is off or no links load. The title is remembered
        // once and not re-read on later compositions.
        if (!MessageHandler.getMessage("newHomescreen.QuickLinks.toggle").equals("TRUE", true)) {
            return
        }

        val quickLinksContainerStatus by homeViewModel.getQuickLinkStatus().collectAsState()
        val quickLinksTitle = remember { homeViewModel.getQuickLinksTitle() }
        val quickLinks: List<Pair<CommonRoutingDataModel, String>> = homeViewModel.loadQuickLinks()
        val quickLinkItems = ArrayList<HomeScreenContainerChildItem>()

        // rememberUpdatedState keeps one lambda for the item clicks while its body stays current;
        // every click is tagged under QUICKLINKS_BANNER.
        val currentOnQuickLinkClick by rememberUpdatedState({ link: CommonRoutingDataModel, index: Int, title: String ->
            onQuickLinkClick("QUICKLINKS_BANNER", link, index, title)
        })

        if (quickLinks.isEmpty()) {
            return
        }

        // More than three links are shown in a swipeable carousel.
        if (quickLinks.size > 3) {
            quickLinkItems.clear()
            // Each carousel item is sized from the 114 dp and 104 dp values. Only the first item
            // gets margins(1) as its fourth argument, the rest margins(0), and each gets
            // margins(1) as the fifth.
            quickLinks.mapIndexed { index, (link, title) ->
                val currentLink by rememberUpdatedState(link)
                val cardHeight = 104.dp
                val cardWidth = 114.dp
                val itemWidth =
                    (if (index == 0) LumiGridSystem.getMargins(1) else LumiGridSystem.getMargins(0)).toDp()
                val shadowHeight = LumiGridSystem.getMargins(1).toDp()

                quickLinkItems.add(
                    HomeScreenContainerChildItem(
                        {
                            HomeQuickLink(
                                Modifier,
                                linkText = link.title,
                                imageUrl = link.ncpImage,
                                onClick = { currentOnQuickLinkClick(currentLink, index, title) }
                            )
                        },
                        cardWidth,
                        cardHeight,
                        itemWidth,
                        shadowHeight
                    )
                )
            }
        }

        Column(Modifier.wrapContentHeight().fillMaxWidth()) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 16.dp),
                update = { it.text = quickLinksTitle }
            )

            // Three links or fewer share one row equally by weight. More go into the swipeable
            // carousel built above, with dark and light 8 dp dots passed as its indicator shapes.
            if (quickLinks.size <= 3) {
                Row(
                    modifier = modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    quickLinks.mapIndexed { index, (link, title) ->
                        val currentLink by rememberUpdatedState(link)
                        HomeQuickLink(
                            Modifier.weight(1f),
                            linkText = link.title,
                            imageUrl = link.ncpImage,
                            onClick = { currentOnQuickLinkClick(currentLink, index, title) }
                        )
                    }
                }
            } else {
                HomeScreenSwippableContainer(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    quickLinkItems,
                    { Box(Modifier.size(8.dp).background(Color.DarkGray, CircleShape)) },
                    { Box(Modifier.size(8.dp).background(Color.LightGray, CircleShape)) },
                    { },
                    quickLinksContainerStatus
                )
            }
        }
    }

    /**
     * Applies one grid margin of horizontal padding on both sides and none vertically; sections
     * pass their modifier through here so their content lines up.
     */
    @Composable
    fun applyLumiGridSystem(modifier: Modifier): Modifier = modifier.padding(
        horizontal = LumiGridSystem.getMargins(1).toDp(),
        vertical = 0.dp
    )

    /* Maps an inspiration item to the parameters of a Lumi vertical small card. */
    fun toCardParams(
        item: InspirationItemModel,
        graphic: Graphic.Local?
    ): LumiVerticalSmallCardsView.CardParams =
        LumiVerticalSmallCardsView.CardParams(
            graphic = graphic ?: Graphic.Local(R.drawable.placeholder, null),
            tag = item.customConfigTag?.let {
                // Tag and highlight exist only when the item has a custom tag or price; a null
                // graphic falls back to the placeholder drawable.
                LumiVerticalSmallCardsView.TagParams(
                    text = it
                )

            },
            title = item.title,
            body = item.content,
            timeReminderText = item.customConfigTime,
            highlight = item.customConfigPrice?.let {
                LumiVerticalSmallCardsView.HighlightParams(
                    text = it
                )

            },
        )


    @Composable
    fun SetUpRecentSearch(modifier: Modifier) {
        // Shown only when the toggle is TRUE and at least one recent search exists. The container
        // status is fixed at COMPLETED, so this section never shows a loading or error state.
        val isShow =
            MessageHandler.getValue("newHomescreen.recentsearch.toggle")
                .equals("TRUE", ignoreCase = true)

        val containerStatus = HomeScreenContainerStatus.COMPLETED

        val recentSearchListState = homeViewModel.recentSearchLists.collectAsState()
        val recentSearchList by recentSearchListState
        val cardSize = recentSearchList.size
        if (isShow && recentSearchList.isNotEmpty()) {
            Column(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = 32.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier =
                        modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                    update = { setUpRecentSearchTitle(it) },
                )

                HomeScreenSwippableContainer(
                    modifier =
                        Modifier.fillMaxWidth().wrapContentHeight(),
                    list =
                        buildList {
                            // Cards are 216 dp wide and 78 dp high. The first gets margins(1) on
                            // its left and the rest margins(0), and each gets margins(1) on the
                            // right. Each card receives the list State, not a copy, so its click
                            // resolves against the current list.
                            recentSearchList.forEachIndexed { index, i ->
                                add(
                                    HomeScreenContainerChildItem(
                                        content = {
                                            recentSearchCard(
                                                i,
                                                this@HomeScreenRevampFragment,
                                                recentSearchListState,
                                                index,
                                            )
                                        },
                                        // view height
                                        childHeight = 78.dp,
                                        // view image size
                                        childWidth = 216.dp,
                                        leftPadding =
                                            if (index == 0) {
                                                LumiGridSystem.getMargins(1).toDp()
                                            } else {
                                                LumiGridSystem.getMargins(0).toDp()
                                            },
                                        rightPadding = LumiGridSystem.getMargins(1).toDp(),
                                    ),
                                )
                            }
                        },
                    {},
                    {},
                    onIndexChanged = { _ -> },
                    status = containerStatus,
                )
            }
        }
    }

    fun buildCardParams(
        item: StayUpToDateModel,
        graphic: Graphic.Local,
    ): LumiVerticalSmallCardsView.CardParams {
        // Information cards allow the body up to five lines and carry no tag or highlight.
        return LumiVerticalSmallCardsView.CardParams(
            graphic = graphic,
            title = item.displayModel.title,
            body = item.displayModel.description,
            bodyMaxLines = 5,
        )
    }

    @Composable
    fun GreetingSectionHeader(
        modifier: Modifier,
        animation: Dp,
        isAnimated: Boolean,
        onAnimationPanCompleted: (Dp) -> Unit,
    ) {
        // Height animates toward the target with the default spring whenever the pull changes it,
        // instead of jumping.
        val animationDp by
            animateDpAsState(
                targetValue = animation,
                label = "",
            )
        // Minimum height in dp: the Box never shrinks below it, and the image is requested at the
        // larger of 188 and width / 2 + 40. That is 220 dp on a 360 dp window and 188 dp on a 280
        // dp one.
        val minHeight = 188f
        val imageHeightDp =
            with(LocalDensity.current) {
                maxOf(minHeight.dp, LocalWindowInfo.current.containerSize.width.toDp() / 2f + 40.dp)
            } // make sure is large than 188
        val greetingImageSize = imageHeightDp.value
        Box(
            Modifier
                .fillMaxWidth()
                .height(animationDp)
                .heightIn(min = minHeight.dp)
                .clip(RoundedCornerShape(bottomStart = 48.dp)),
        ) {
            BoundedGlideImage(
                model =
                    CommonRoutingUtils.buildImageUrl(
                        HomeSectionType.GreetSection.type,
                        MessageHandler.getValue("newHomescreen.GreetingSection.image"),
                        ImageRatio.TWO_TO_ONE,
                    ),
                heightDp = greetingImageSize.dp,
                modifier = Modifier.fillMaxSize(),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                errorResId = R.drawable.bg_loading_image_failed,
                placeholderResId = R.drawable.bg_greeting,
            )
            // A dark overlay at 60% alpha over the image, under the greeting content.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Color(0xFF2D2D2D)
                            .copy(alpha = 0.6f),
                    ),
            )
            // Once membership has loaded, the membership section shows and its measured height
            // flows back as bannerHeight; otherwise the guest section shows.
            if (isAnimated) {
                SetUpMemberShipSection(modifier.align(Alignment.BottomStart)) { height ->
                    onAnimationPanCompleted(height)
                }
            } else {
                SetUpGuestSection(
                    modifier = modifier.align(Alignment.BottomStart),
                )
            }
        }
    }


    fun buildDestinationCardParams(
        cardItem: DestinationCard,
        graphic: Graphic.Local,
    ): LumiVerticalSmallCardsView.CardParams {
        // The outbound cabin wins unless it is blank. The selector maps the code to a label and
        // falls back to the raw code when it yields nothing.
        val cabinRaw =
            cardItem.outboundCabin.ifBlank {
                cardItem.cabin
            }
        val cabin =
            MessageHandler.getSelectorString("mmb.frmMmbFlightDetails.classSelector", cabinRaw).ifEmpty { cabinRaw }
        val isPriceShown =
            MessageHandler.getValue("newHomescreen.trendingdestinations.price.toggle")
                .equals("TRUE", ignoreCase = true)
        val price =
            if (isPriceShown) {
                MessageHandler.getValue("newHomescreen.trendingdestinations.price.from")
            } else {
                ""
            }
        // With prices on, the fare is parsed as a Float and formatted with grouping and no
        // decimals, DecimalFormat rounding half-even. Currency "USD" and fare "12345.6" become
        // "USD <b>12,346</b>".
        val fromPriceValue =
            if (isPriceShown) {
                val cardPrice =
                    DecimalFormat("#,###").format(cardItem.totalFare.toFloat())
                "${cardItem.currency}" + " <b>$cardPrice</b>"
            } else {
                ""
            }
        // The recommended tag appears only when the C360 toggle is on and the card is marked
        // recommended.
        val tag =
            if (MessageHandler.getValue("newHomescreen.trendingdestinationsC360.toggle")
                    .equals("TRUE", ignoreCase = true) && cardItem.recommended
            ) {
                LumiVerticalSmallCardsView.TagParams(
                    text =
                        MessageHandler.getValue(
                            "newHomescreen.trendingdestinationsC360.label",
                        )!!,
                )
            } else {
                null
            }
        // The title uses the destination name, falls back to its default name when the name is
        // blank or missing, and is empty when there is no destination city.
        return LumiVerticalSmallCardsView.CardParams(
            graphic = graphic,
            tag = tag,
            title =
                cardItem.destinationCity?.name?.takeUnless { it.isBlank() }
                    ?: cardItem.destinationCity?.defaultName ?: "",
            subtitle = cabin,
            subInfoPrimary = price,
            subInfoSecondary = fromPriceValue,
        )
    }

    @Composable
    fun SetUpStatusMessage(modifier: Modifier) {
        val statusMessages by homeViewModel.statusMessageState.collectAsStateWithLifecycle()
        // One LumiMessageView per message, each 12 dp below the last, with the icon only when the
        // message asks for it. collectAsStateWithLifecycle stops collecting while the lifecycle is
        // below STARTED.
        if (statusMessages.isNotEmpty()) {
            Column(
                modifier = modifier.wrapContentHeight().wrapContentWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                statusMessages.forEach { statusMessage ->
                    LumiMessageView(
                        modifier = Modifier.padding(top = 12.dp),
                        preset = statusMessage.preset,
                        icon = if (statusMessage.containIcon) statusMessage.preset.icon else null,
                        message = statusMessage.body,
                        containerColor = statusMessage.preset.containerColor,
                        link = statusMessage.linkText,
                        onMessageLinkClick = { click ->
                            onStatusMessageLinkClick(
                                statusMessage,
                                click,
                            )
                        },
                        onLinkClick = { onStatusMessageClick(statusMessage, this@HomeScreenRevampFragment) },
                        closeButton = null,
                    )
                }
            }
        }
    }

    /**
     * Portrait 3:4 card: the height is four thirds of the width, so 150 dp wide gives 200 dp.
     */
    fun calculateCardHeight(cardWidth: Float): Dp = (cardWidth * 4f).dp / 3f
    fun trackZendeBexOrRegisterTokenClick(isSingleTokenEnrolled: Boolean) {
        // Enrolled users are tagged with the bag drop event, others with token registration.
        val eventId = if (isSingleTokenEnrolled) {
            "BAG_DROP_NOW_BTN::CLICK"
        } else {
            "REGISTER_FLT_TOKEN_BTN::CLICK"
        }
        AnalyticsTracker.trackEvent(eventId, pageName)
    }

    @Composable
    fun HandleTrendingDestinationsDisplay(
        modifier: Modifier,
        state: SearchResultState
    ) {
        when{
            // Only HIDE suppresses the section. The refresh callback handed down, fired after an
            // origin is picked, reloads trending destinations.
            state ==SearchResultState.HIDE ->{}
            else ->{
                    SetUpTrendingDestination(modifier = modifier, navigateToExploration = { homeViewModel.refreshTrendingDestinations() }
                    )
                }
        }
    }

    @Composable
    fun HomeQuickLink(
        modifier: Modifier = Modifier,
        imageUrl: String,
        linkText: String,
        onClick: () -> Unit
    ) {
        // The whole column is the click target. The icon sits in a 48 dp white circle with a 1 dp
        // border and the image at 32 dp in its centre, with one drawable while loading and another
        // on failure.
        Column(
            modifier = modifier
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image with background
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.neutral_400),
                            shape = CircleShape
                        )
                        .background(
                            color = colorResource(R.color.cx_white),
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                ) {
                    BoundedGlideImage(
                        model = imageUrl,
                        heightDp = 32.dp,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp),
                        widthDp = 32.dp,
                        contentDescription = linkText,
                        placeholderResId = R.drawable.ic_travel_tool_flight_status,
                        errorResId = R.drawable.ic_traveltool_failed_placeholder
                    )

                }
            }

            // Text with top margin
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.padding(top = 8.dp),
                update = { tv ->
                    styleLinkText(linkText, tv)
                }
            )
        }
    }

    /** Status message taggings */
    fun trackStatusMessageClick(
        statusMessageDataModel: StatusMessageDataModel,
        isBodyClick: Boolean
    ) {
        // TransferStandby messages are never tagged.
        if (statusMessageDataModel.bookingStatusMessageType == BookingMessageType.TransferStandby) {
            return
        }
        // Body links and link-bar taps get separate ids built from the type's taggingType T:
        // STATUS_MSG::T_BODY_LINK::CLICK for a body link and STATUS_MSG::T_LINK::CLICK for the
        // link bar, both under the home-screen prefix.
        val eventId = if (isBodyClick) String.format("CLICK|APP/GENERAL/HOME-SCREEN::STATUS_MSG::%s_BODY_LINK::CLICK", statusMessageDataModel.bookingStatusMessageType.taggingType)
        else String.format(
            "CLICK|APP/GENERAL/HOME-SCREEN::STATUS_MSG::%s_LINK::CLICK",
            statusMessageDataModel.bookingStatusMessageType.taggingType
        )
        AnalyticsTracker.trackEvent(eventId, pageName)
    }

    @Composable
    fun SetUpStayUpToDateWithACMC(modifier: Modifier) {
        // Information cards are shown only when the remote toggle is on and there is content
        val isInformationCardFeatureOn =
            MessageHandler.getConfigValue("cxmobile.homescreen.informationcard.toggle")
                .equals("TRUE", ignoreCase = true)
        // Cards are read from the view model on each composition, and their image URLs are
        // remembered per list instance. A tap while detached, or at an index past the list, does
        // nothing.
        val informationCardList = homeViewModel.getInformationCards()
        if (isInformationCardFeatureOn && informationCardList.isNotEmpty()) {
            val context = requireActivity()
            val imageList = remember(informationCardList) {
                informationCardList.map { it.displayModel.imageURL }
            }
            // Cards are two grid columns wide and two thirds as high; an image missing from
            // loadedImages at an index uses the placeholder.
            val cardWidth = LumiGridSystem.getColumns(2).toDp()
            val loadedImages = rememberBoundedLocalGraphics(
                urls = imageList,
                heightDp = 2F * cardWidth / 3f,
                resId = R.drawable.placeholder,
                widthDp = cardWidth,
            )
            // Used for any card whose image is missing from the loaded list
            val placeholderGraphic = Graphic.Local(R.drawable.placeholder, null)
            val cardParams = informationCardList.mapIndexed { index, item ->
                buildCardParams(
                    item = item,
                    graphic = loadedImages.getOrElse(index) { placeholderGraphic }
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 16.dp),
                    update = { tv ->
                        styleInformationCardTitle(tv)
                    }
                )

                // Body below title
                LumiVerticalSmallCardsView(
                    cards = cardParams,
                    modifier = Modifier.fillMaxWidth(),
                    layout = LumiVerticalSmallCardsView.Layout.Carousel(),
                    onCardItemClick = { index ->

                        activity?.let { act ->
                            informationCardList.getOrNull(index)?.let { onInfoCenterCardClick(act, index, it) }
                        }
                    }
                )
            }
        }

    }


    @Composable
    fun ListContent(pullRefreshState: PullRefreshState, contentState: ContentState) {
        // Carries trendingDestinationsData, which homeListContent hands to the trending item.
        val promotionBannerState = homeViewModel.trendingDestinationsData.collectAsState()
        val needScrollToTop by homeViewModel.scrollToTopTrigger.collectAsState()
        val travelGuideState = homeViewModel.inspirationContainerStatus.collectAsState()
        val importantInfo by homeViewModel.isHomeVisible.collectAsState()
        val showTabBar = QueueConfigStore.isMmbHomeEnabled()
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        // Starts at "0" before the flow emits; the header bar receives true whenever the action
        // holds any other value.
        val refreshAction by homeViewModel.homeRefreshAction.collectAsState(initial = "0")

        // derivedStateOf turns per-pixel scroll updates into a Boolean that changes only when
        // isListScrolled's threshold is crossed, so the header bar recomposes only then.
        val isScrolled = remember {
            derivedStateOf { isListScrolled(lazyListState) }
        }

        // snapshotFlow emits on each distinct inspiration status. Each emission re-anchors the
        // list at its current first item and offset, so the item in view stays in view.
        LaunchedEffect(Unit) {
            snapshotFlow { travelGuideState.value }
                .collect {
                    lazyListState.scrollToItem(
                        lazyListState.firstVisibleItemIndex,
                        lazyListState.firstVisibleItemScrollOffset,
                    )
                }
        }

        // When the trigger is set, as triggerScrollToTop does from onTabChanged, the list animates
        // to the top and then resets the trigger so the next tab switch can fire it again.
        LaunchedEffect(needScrollToTop) {
            if (needScrollToTop) {
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(0)
                    homeViewModel.resetScrollToTop()
                }
            }
        }

        // The list state and the disposable scope are handed to saveScrollPosition, which must
        // return the onDispose result for this effect.
        DisposableEffect(Unit) {
            saveScrollPosition(lazyListState)
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_home_screen_bg_color)),
            state = lazyListState,
            verticalArrangement = Arrangement.Top,
        ) {
            homeListContent(
                showTabBar,
                pullRefreshState,
                contentState,
                promotionBannerState,
            )
        }

        // The header bar is emitted after the list in the same parent Box, so it draws on top of
        // it.
        GreetingSectionHeaderBar(
            isScrolled.value,
            refreshAction != "0",
            importantInfo,
        )
    }

    @Composable
    fun SetUpTipMessage(modifier: Modifier, msgPair: Pair<String, TipMessage.IconType>?) {

        // The paddings apply even when msgPair is null, leaving an empty 48 dp tall gap.
        val layoutModifier = modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(top = 16.dp, bottom = 32.dp)

        Column(
            modifier = layoutModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            msgPair?.let {
                TipMessage().ShowTipMessage(null, it.first, it.second, 0, false,
                    object : BasicHyperlinkCallback {
                        // A tapped link goes to AppHyperlinkHandler with the fragment's context
                        // and is then tagged with the tip's icon type.
                        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                            AppHyperlinkHandler(context, url, true).onUrlClicked(url, dataMobileUse, highlightText)
                            HomeScreenTagging.trackNextBestAction(it.second, pageName)
                        }
                    })
            }
        }
    }

    @Composable
    fun createPromotionCardGraphic(promotionId: String): Graphic? {
        // The image URL is built from the promotion id as a 1:1 PNG icon. A blank URL means no
        // graphic; otherwise the graphic is a 48 dp square with a filled-image placeholder.
        val cobrandedCardUrl: String? = CommonRoutingUtils.buildImageUrl(HomeSectionType.CobrandedCard.type, promotionId, ImageRatio.ONE_TO_ONE_ICON, ImageFormat2.PNG_FORMAT).takeIf { it.isNotBlank() }
        val imagePlaceholder = R.drawable.ic_3_0_image_filled

        return if (cobrandedCardUrl == null) null else
            rememberBoundedLocalGraphic(cobrandedCardUrl, 48.dp, imagePlaceholder, 48.dp)
    }

    @Composable
    fun SetUpTravelInspirationSession(modifier: Modifier) {
        val inspirationStatus by homeViewModel.inspirationContainerStatus.collectAsState()
        val inspirationState by homeViewModel.inspirationToggleState.collectAsState()

        // The section shows only when the toggle in inspirationToggleState is exactly true; null
        // counts as off.
        if (inspirationState.toggle != true) {
            return
        }

        val inspirationList = inspirationState.inspirationList.orEmpty()

        val to_remove = "-t0.ete"
        val imageUrls = remember(inspirationList) {
            inspirationList.map { it.imageUrl?.replace(to_remove, "") ?: "" }
        }

        // Cards are two columns plus one gutter wide and 4:3 tall through calculateCardHeight.
        // Images missing at an index use the placeholder.
        val cardWidth = LumiGridSystem.getColumns(2).plus(LumiGridSystem.getGutters(1)).toDp()
        val imageGraphics = rememberBoundedLocalGraphics(
            imageUrls,
            calculateCardHeight(cardWidth.value),
            R.drawable.ic_card_placeholder,
            cardWidth,
        )
        val placeholderGraphic = Graphic.Local(R.drawable.ic_card_placeholder, null)

        // Cards without a loaded image fall back to the placeholder graphic.
        val itemsList = inspirationList.mapIndexed { index, item ->
            LumiVerticalOverlayCardsView.CardParams(
                imageGraphics.getOrElse(index) { placeholderGraphic },
                item.title,
                item.content,
            )
        }

        Column(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 16.dp),
                update = { view -> styleInspirationTitle(view) },
            )
            // ERROR leaves only the title on screen; LOADING shows a shimmer in the same medium
            // carousel layout.
            when (inspirationStatus) {
                HomeScreenContainerStatus.LOADING -> {
                    ShimmerBlock.LumiVerticalOverlayCardsView(
                        LumiVerticalOverlayCardsView.Layout.MediumCarousel()
                    )
                }
                HomeScreenContainerStatus.ERROR -> {
                }
                HomeScreenContainerStatus.COMPLETED -> {
                    LumiVerticalOverlayCardsView(
                        layout = LumiVerticalOverlayCardsView.Layout.MediumCarousel(),
                        cardList = itemsList,
                        onCardClick = { position ->
                            onInspirationCardClick(inspirationList, position)
                        },
                    )

                }
            }
        }
    }

    /**
     * 0 for the hidden measurement passes, 1 for the visible row.
     */
    fun getOverlayAlpha(isUsingPreLayout: Boolean) = if (isUsingPreLayout) 0f else 1f

    fun getMmbBookingModel() = com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel()
    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    fun SetUpTrendingDestination(
        modifier: Modifier, navigateToExploration: () -> Unit
    ) {
        val trendingDestinationList by homeViewModel.trendingDestinationsData.collectAsState()
        val contentState by homeViewModel.trendingDestinationContentState.collectAsState()
        val trendingDestinationText by homeViewModel.trendingDestinationText
            .collectAsStateWithLifecycle()
        val isWithinQuietPeriod by homeViewModel.originCityName.collectAsStateWithLifecycle()
        // Toggle for the view-all link. The origin picker row below appears when an origin city
        // name is set and the section is not in ERROR.
        val showCta = MessageHandler.getValue("tripplanning.destinationlisting.toggle")
            .uppercase(Locale.ROOT)
            .equals("TRUE", ignoreCase = true)
        val noResultFound =
            isWithinQuietPeriod.isNotBlank() && contentState != HomeScreenContainerStatus.ERROR

        var ctaListItem: ArrayList<CxListViewItemViewModel> = arrayListOf()
        OnTrendingDestinationStart(trendingDestinationList)
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(color = Color(requireContext().getColor(R.color.new_home_screen_trending_destination_bg)))
        ) {
            val searchResultState by homeViewModel.searchResultState.collectAsState()
            if (noResultFound) {
                // Origin choices come from the current trending response. Picking one stores it in
                // the view model and then reloads trending destinations.
                ctaListItem = homeViewModel.buildOriginListItems(homeViewModel.trendingDestinationsData.value.originList) { city ->
                    homeViewModel.setOriginCity(city.code, city.name)
                    navigateToExploration()
                }
            }
            TrendingDestinationHeader(modifier, showCta, contentState)
            Row(
                modifier = modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                if (noResultFound) {
                    CxListComponent(ctaListItem, isWithinQuietPeriod)
                }
            }
            // LOADING shows a 235 dp shimmer. Any other status shows either the no-result text or
            // the cards, chosen by searchResultState.
            when (contentState) {
                HomeScreenContainerStatus.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .height(235.dp)
                    ) {
                        ShimmerBlock.LumiVerticalSmallCardsView(LumiVerticalSmallCardsView.Layout.Carousel())
                    }
                }
                else -> {
                    if (searchResultState == SearchResultState.NO_RESULT) {
                        TrendingDestinationNoResult(modifier)
                    } else {
                        TrendingDestinationCardsContainer(trendingDestinationList, trendingDestinationText)
                    }
                }
            }
        }
    }

    /**
     * POSTING runs this on whichever thread posted the BookingResource. DETAIL results go to
     * handleBookingResult. SUMMARY results update the booking section and the BOH indicator here,
     * and are skipped while the fragment has no context. Other service types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun bookingDataReadyWithProvide(event: BookingResource<Any>) {
        when (event.serviceType) {
            BookingResource.ServiceType.DETAIL -> {
                handleBookingResult(event)
            }
            BookingResource.ServiceType.SUMMARY -> {
                context?.let { ctx ->
                    when (event.status) {
                        ResourceStatus.LOADING -> {
                            // Only update the container status when no booking is cached
                            if (homeViewModel.currentBooking == null) {
                                // While pull-to-refresh is running, the container status is left
                                // as it was.
                                if (!homeViewModel.isRefreshing.value) {
                                    homeViewModel.bookingDetailStatus.value =
                                        HomeScreenContainerStatus.LOADING
                                }
                            }
                            homeViewModel.bookingDetailServiceCallStatus.value = ContentState.LOADING
                        }

                        ResourceStatus.SUCCESS -> {
                            val mmbRespModelList = event.data as List<MmbBookingModel>
                            // The first booking with an unflown segment is chosen. With a
                            // non-blank token, its lightweight booking is loaded asynchronously
                            // when online, and the section statuses are left for that load.
                            // Otherwise the section is marked COMPLETED and SUCCESS at once. With
                            // a token but no network, neither status changes here.
                            val cachePnrModel = mmbRespModelList.find { BookingCheckInHelper.findUnflownSegment(it) != null }

                            val memberId = cachePnrModel?.bookingToken
                            val programCode = AppUtils.isSignedIn()
                            if (cachePnrModel != null && memberId?.isNotBlank() == true) {
                                if (AppUtils.isNetworkAvailable(ctx)) {
                                    LightweightBookingDataProvider.getInstance(ctx)
                                        .loadBooking(programCode, memberId, cachePnrModel.compoundKey, "ASYNC")
                                }
                            } else {
                                homeViewModel.bookingDetailStatus.value =
                                    HomeScreenContainerStatus.COMPLETED
                                homeViewModel.bookingDetailServiceCallStatus.value =
                                    ContentState.SUCCESS
                            }
                            // BOH comes from the stored member-summary flag, whichever branch ran.
                            updateBohIndicator(
                                MmbMemberSummaryPrefs.hasOnHoldBooking(ctx)
                            )
                        }

                        // Cached lists set BOH without touching section statuses: the stored flag
                        // for an active signed-in session, otherwise whether any cached booking is
                        // on hold. A null, empty or non-list payload falls back to
                        // refreshBohIndicator.
                        ResourceStatus.CACHE -> {
                            val mmbRespModelList = event.data as? List<MmbBookingModel>
                            if (!mmbRespModelList.isNullOrEmpty()) {
                                val isAnyOnhold =
                                    if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
                                        MmbMemberSummaryPrefs.hasOnHoldBooking(ctx)
                                    } else {
                                        mmbRespModelList.any { it.isOnHold }
                                    }
                                updateBohIndicator(isAnyOnhold)
                            } else {
                                // No cached bookings
                                refreshBohIndicator()
                            }
                        }

                        ResourceStatus.FAIL -> {
                            // Only update the container status when no booking is cached
                            if (homeViewModel.currentBooking == null) {
                                homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.ERROR
                            }
                            // The service call status becomes ERROR even when a cached booking
                            // keeps the container as it was.
                            homeViewModel.bookingDetailServiceCallStatus.value = ContentState.ERROR
                        }
                    }
                }
            }

            else -> {
                /* other booking processes are not handled here */
            }
        }
    }

    @Composable
    fun CxListComponent(
        data: ArrayList<CxListViewItemViewModel>,
        programCode: String
    ) {
        // Fixed label from a string resource; the second view shows programCode, which
        // SetUpTrendingDestination fills with the origin city name.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            update = { textView: CustomTextView ->
                textView.text = textView.context.getString(R.string.purpose_of_travel_label)
            }
        )
        // Taps go to onOriginDropdownClick, which opens the sheet only for more than one origin;
        // with an empty list the text view is disabled.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(horizontal = 4.dp)
                .debounceClickable {
                    onOriginDropdownClick(data, this@HomeScreenRevampFragment)
                },
            update = { textView: CustomTextView ->
                textView.text = programCode
                textView.isEnabled = data.isNotEmpty()
            }
        )
    }

    /**
     * CheckInNow and ViewRearrangement use the primary loading animation and every other type the
     * secondary one. When not loading, the type's own leading icon is used.
     */
    fun getCtaGraphic(isLoading: Boolean, ctaType: HomeCtaType): Graphic? {
        val animationPath =
            if (ctaType != HomeCtaType.CheckInNow && ctaType != HomeCtaType.ViewRearrangement) {
                "lottieAnimation/cta_new_loading_secondary.json"
            } else {
                "lottieAnimation/cta_new_loading.json"
            }
        val lottie = Graphic.invoke(Graphic.Lottie.LottieSource.Asset(animationPath))
        if (isLoading) {
            return lottie
        }
        return ctaType.leadingIcon
    }

    @Composable
    fun OnTrendingDestinationStart(trendingDestinations: TrendingDestinationsResponse) {
        LaunchedEffect(trendingDestinations) {
            // Restarts for every new response
        }
    }


    // Routes to the inspiration card's destination, then tags the card tap.
    fun openInspirationCard(
        activity: Activity?,
        index: Int,
        item: InspirationItemModel,
        totalCount: Int,
    ) {
        if (activity != null) CommonRoutingUtils.redirectContent(
            CommonRoutingDataModel(
                ncpImage = item.ncpImage.orEmpty(),
                ncpToggle = item.ncpToggle.orEmpty().toBoolean(),
                destinationType = item.destType.orEmpty(),
                url = item.webUrl.orEmpty(),
                description = item.content.orEmpty(),
                ncpDescription = item.ncpDesc.orEmpty(),
                ncpCta = item.ncpCta.orEmpty(),
                appPage = item.appPage.orEmpty(),
                customConfig = item.getCustomConfigMap()
            ),
            activity,
            item.spCode
        )
        // Tag type: PROMOTION_OFFER_CARD for items isVelneTia matches, else MEM_BENEFITS_CARD with
        // an active session, else MEM_ACQUISITION_CARD. Tagging runs even when activity is null
        // and routing is skipped.
        val isPromotion = isVelneTia(item)
        HomeScreenTagging.trackBannerClick(
            type =
            if (isPromotion)
                "PROMOTION_OFFER_CARD"
            else if (AppUtils.isSessionActive())
                "MEM_BENEFITS_CARD"
            else
                "MEM_ACQUISITION_CARD",
            selectedPage = index + 1,
            totalPage = totalCount,
            spCode = TaggingFormatter.buildContentLabel(item.spCode, AnalyticsTracker.getLocaleCode()),
            pageName = pageName
        )
    }

    @Composable
    fun SetUpBanner() {
        val showBannerFromMics = MessageHandler.getMessage("cxmobile.homescreen.promotionbanner.toggle").equals("TRUE", true)
        // Seeded once from getPromotionBanners. The effects below replace the whole Pair, so
        // banners and routing entries always change together and stay index-aligned for
        // onPromotionBannerClick.
        val carouselData: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>> = remember {
            mutableStateOf(homeViewModel.getPromotionBanners())
        }
        var priviVio by remember { mutableStateOf<String?>(null) }
        var isLoadingPrice by remember { mutableStateOf(false) }
        // Starts empty so the first non-null search is always treated as new by fetchPriviVio.
        var lastProcessedSearch by remember { mutableStateOf("") }
        val lastStoredSearch by homeViewModel.recentSearchLists.collectAsState()
        val lastSearch = lastStoredSearch.firstOrNull()
        val isLoggedInMember by homeViewModel.isMember.collectAsState()
        val bookingDetailServiceCallStatus by homeViewModel.bookingDetailServiceCallStatus.collectAsState()
        val promotionCardRefreshTrigger by homeViewModel.promotionCardRefreshTrigger.collectAsState()
        // Trigger value 0 leaves the seeded list alone; any positive value reloads from the view
        // model.
        LaunchedEffect(promotionCardRefreshTrigger) {
            if (promotionCardRefreshTrigger > 0) {
                carouselData.value = homeViewModel.getPromotionBanners()
            }
        }
        // A change in membership rebuilds the banners through refreshBookings, using the booking
        // status current at that moment.
        LaunchedEffect(isLoggedInMember) {
            val bannerLoginState = SearchPriceUpdater
                .refreshBookings(homeViewModel, bookingDetailServiceCallStatus)
            carouselData.value = bannerLoginState
        }
        LaunchedEffect(bookingDetailServiceCallStatus) {
            // A null result from loadBookingsOnSuccess keeps the current banners.
            val success = SearchPriceUpdater.loadBookingsOnSuccess(homeViewModel, bookingDetailServiceCallStatus)
            if (success != null) {
                carouselData.value = success
            }
        }
        // Runs for each new first recent search. handleSearchChange reports loading and price
        // through the callback and may hand over new banner data; its non-null return becomes
        // lastProcessedSearch for the next comparison.
        LaunchedEffect(lastSearch) {
            val bannerRefresh = SearchPriceUpdater
                .handleSearchChange(homeViewModel, lastSearch, lastProcessedSearch)
                { isLoading: Boolean, price: String?, updateData: Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>? ->
                    isLoadingPrice = isLoading
                    priviVio = price
                    if (updateData != null) {
                        carouselData.value = updateData
                    }
                }
            if (bannerRefresh != null) {
                lastProcessedSearch = bannerRefresh
            }
        }
        // Collects the analytics event flow for as long as SetUpBanner stays composed.
        LaunchedEffect(Unit) {
            AnalyticsEvents.getEventFlow().collect(
                HomeScreenRevampFragmentPA(this@HomeScreenRevampFragment, carouselData)
            )
        }

        // The early return comes after every effect, so banner data keeps updating while the
        // section is hidden and is current once the toggle is on and the list is non-empty.
        if (!showBannerFromMics ||
            carouselData.value.first.isEmpty()
        ) {
            return
        }

        // The handler given to onPromotionBannerClick has an empty onComplete.
        val onClickCallback = { index: Int, item: PromotionBannerModel ->
            onPromotionBannerClick(object : HomeUiHandler { override fun onComplete() = Unit }, carouselData, index, item)
        }

        Box(
            modifier = Modifier
                .background(color = colorResource(R.color.new_home_screen_bg_color))
                .padding(bottom = 32.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LumiBannerCardCarouselView(
                    contentBuilder = {
                        bannerCarouselCards(carouselData, onClickCallback, this)
                    }
                )
            }
        }
    }


    /**
     * SUCCESS marks the booking section COMPLETED, then either applies the detail
     * (REFRESH_BOOKING) or runs the CTA follow-up (FORCE_REFRESH_FROM_CTA), chosen by ctaAction.
     * It then reloads recent searches and home data, loads the journey timeline when enabled and
     * updates BOH. LOADING shows the section loading only on the first load with no cached
     * booking. FAIL shows ERROR only without a cached booking and sets ctaAction back to
     * REFRESH_BOOKING.
     */
    fun handleBookingResult(event: BookingResource<Any>) {
        when (event.status) {
            ResourceStatus.SUCCESS -> {
                homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED

                val mmbBookingModel = (event.data as MmbBookingModel)
                val isJourneyTimeLineEnable =
                    homeViewModel.isJourneyTimelineEnabled(mmbBookingModel.segments)

                when (homeViewModel.ctaAction.value) {
                    HomeRefreshAction.REFRESH_BOOKING -> {
                        homeViewModel.applyBookingDetail(mmbBookingModel)
                    }
                    HomeRefreshAction.FORCE_REFRESH_FROM_CTA -> {
                        homeViewModel.handleBookingCta(requireContext(), mmbBookingModel)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                loadRecentSearchCards()

                homeViewModel.refreshHomeData(requireContext())

                if (isJourneyTimeLineEnable) {
                    homeViewModel.loadJourneyTimeline(
                        requireContext(),
                        AppUtils.getLocaleCode(),
                        mmbBookingModel,
                        true,
                    )
                }

                // Signed in without an active session, BOH comes from this booking; in every other
                // case refreshBohIndicator decides.
                if (AppUtils.isSignedIn() && !AppUtils.isSessionActive()) {
                    updateBohIndicator(mmbBookingModel.isOnHold)
                } else {
                    refreshBohIndicator()
                }
            }

            ResourceStatus.LOADING -> {
                when (homeViewModel.currentBooking) {
                    null -> if (homeViewModel.isFirstLoad.value) {
                        homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.LOADING
                    }
                }
                homeViewModel.bookingDetailServiceCallStatus.value = ContentState.LOADING
            }

            ResourceStatus.FAIL -> {
                when (homeViewModel.currentBooking) {
                    null -> {
                        homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.ERROR
                    }
                }
                homeViewModel.ctaAction.value = HomeRefreshAction.REFRESH_BOOKING
                homeViewModel.bookingDetailServiceCallStatus.value = ContentState.ERROR
            }

            else -> {}
        }
    }

    fun reloadHomeScreen() {
        // Only while attached: booking detail is marked completed before the reload with true and
        // false as its flags.
        if (isAdded) {
            homeViewModel.markBookingDetailCompleted()
            homeViewModel.loadBookingDetail(requireContext(), true, false)
        }
    }

    fun onTabRefresh(currentTab: String, lastTabIndex: Int) {
        // While detached, the call is logged as a client-side error with the tab details instead
        // of reloading.
        if (isAdded) {
            loadRecentSearchCards()
        } else {
            AppUtils.logError(
                ClientSideException(
                    requestUrl = "",
                    errorMsg = "HomeScreenRevampFragment is not Added, when currentTab:$currentTab, lastTabIndex=$lastTabIndex",
                ),
            )
        }
    }

    fun onTabChanged(currentTab: String, lastTabIndex: Int) {
        if (isAdded) {
            // Switching to this tab scrolls the list to the top through ListContent's trigger and
            // reloads recent searches.
            homeViewModel.triggerScrollToTop()
            loadRecentSearchCards()
        } else {
            AppUtils.logError(
                ClientSideException(
                    requestUrl = "",
                    errorMsg = "HomeScreenRevampFragment is not Added, when currentTab:$currentTab, lastTabIndex=$lastTabIndex",
                ),
            )
        }
    }

    @Composable
    fun SetUpTripPlanningExploration(modifier: Modifier) {
        // Section toggle. The local pageName from EventExplorationRepository is the section title
        // and shadows the fragment's pageName inside this block.
        if (MessageHandler.getMessage("tripplanning.eventHome.toggle").equals("TRUE", ignoreCase = true)) {
            val contentCards by homeViewModel.tripExplorationContentCardList.collectAsState()
            val containerStatus by homeViewModel.tripPlanningExplorationContentCardsStatus.collectAsState()
            val dynamicTabsState = homeViewModel.tripExplorationTabList.collectAsState()
            val dynamicTabs by dynamicTabsState
            val staticTabsState = homeViewModel.tripExplorationCardList.collectAsState()
            val staticTabs by staticTabsState
            val pageName = EventExplorationRepository.getTitle()
            val defaultPortCode by homeViewModel.defaultPortCode.collectAsState()

            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            ) {
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier.wrapContentHeight().weight(1f, fill = false),
                        update = { textView ->
                            bindBodyText(
                                pageName, textView
                            )
                        },
                    )
                    // View-all has no ripple (indication null) and passes the tab and card States
                    // so their values are read at tap time.
                    Text(
                        text = MessageHandler.getMessage("tripplanning.eventHome.viewall"),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            onExplorationViewAllClick(dynamicTabsState, staticTabsState)
                        },
                        color = colorResource(R.color.dark_cyan_300),
                        fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                        fontSize = 14.sp,
                    )
                }

                // Cards are 1.5 columns plus one gutter wide and 4:3 tall; an image missing at an
                // index uses the placeholder.
                val cardWidth = (LumiGridSystem.getColumns(1.5) + LumiGridSystem.getGutters(1)).toDp()

                val cardGraphics = rememberBoundedLocalGraphics(
                    contentCards.map { it.imageURL },
                    calculateCardHeight(cardWidth.value),
                    R.drawable.ic_card_placeholder,
                    cardWidth,
                )

                val cardParams = contentCards.mapIndexed { i, item ->
                    LumiVerticalOverlayCardsView.CardParams(
                        graphic =
                        if (i in cardGraphics.indices) cardGraphics[i]
                        else Graphic.Local(R.drawable.ic_card_placeholder, null),
                        title = item.title,
                    )
                }

                when (containerStatus) {
                    HomeScreenContainerStatus.LOADING -> {
                        ShimmerBlock.LumiVerticalOverlayCardsView(
                            layout = LumiVerticalOverlayCardsView.Layout.SmallCarousel(),
                        )
                    }

                    HomeScreenContainerStatus.COMPLETED -> {
                        // Taps pass the card map, the content cards, the tab list and the port
                        // code, in that order, to onExplorationCategoryClick.
                        LumiVerticalOverlayCardsView(
                            cardList = cardParams,
                            layout = LumiVerticalOverlayCardsView.Layout.SmallCarousel(),
                            onCardClick = { index ->
                                onExplorationCategoryClick(
                                    index,
                                    staticTabs,
                                    contentCards,
                                    dynamicTabs,
                                    defaultPortCode,
                                )
                            },
                        )
                    }

                    HomeScreenContainerStatus.ERROR -> {}

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Opens the bag drop entry page for single token enrolled users, otherwise the flight token entry page.
     */
    fun redirectZendeBexOrRegisterToken(isSingleTokenEnrolled: Boolean) {
        // Before either branch, the first segment of the current booking is selected when a
        // booking is cached.
        homeViewModel.currentBooking?.let { mmbBookingModel ->
            BoardingPassRouterImpl().selectFirstSegment(
                context = requireContext(),
                bookingModel = mmbBookingModel,
            )
        }

        if (isSingleTokenEnrolled) {
            // Without a stored booking or eligible passengers nothing is opened or tracked
            if (SingleTokenHelper.storedData?.currentBookingModel == null) return
            // The second part of the eligible-passengers pair decides eligibility. Null or empty
            // opens the entry page as ineligible with the configured reason; otherwise it opens as
            // eligible with no reason.
            val passengersToDropBag = SingleTokenHelper.getEligiblePassengers() ?: return
            val isIneligible = passengersToDropBag.second.isNullOrEmpty()
            ZendeBexEntryPageActivity.startIneligible(
                requireContext(),
                eligible = !isIneligible,
                ineligibleReason = if (isIneligible) MessageHandler.getMessage(
                    "singleToken.zendebex.landingPage.error.message",
                ) else "",
            )
        } else {
            // Flight token entry opens only when stored data and its journeys exist, passing the
            // first error message found in those journeys; tracking below still runs when nothing
            // opens.
            SingleTokenHelper.storedData?.run {
                currentBookingModel?.cprJourneys?.run {
                    val errorMessage = SingleTokenHelper.getFirstErrorMessage(this)
                    FlightTokenEntryPageActivity.start(
                        requireContext(),
                        EntryIntent.HOME,
                        true,
                        errorMessage,
                    )
                }
            }
        }

        // Reached on every path except the two early returns in the enrolled branch.
        trackZendeBexOrRegisterTokenClick(isSingleTokenEnrolled)
    }

    /**
     * Insurance app pages get the STAY_UP_TO_DATE entry point. Tagging uses the 1-based position
     * out of the current information card count.
     */
    fun onInfoCenterCardClick(activity: Activity, index: Int, item: StayUpToDateModel) {
        val entryPoint = if (CommonRoutingUtils.isAppPageModel(
                item.routingModel,
                CommonRoutingDestination.TripPlanningInsurance.value,
            )
        ) {
            CommonRoutingUtils.InsuranceEntryPointParams(EntryPoint.STAY_UP_TO_DATE)
        } else {
            null
        }
        CommonRoutingUtils.redirectContent(
            content = item.routingModel,
            context = activity,
            pageName = pageName,
            extraParam = entryPoint,
        )

        HomeScreenTagging.trackBannerClick(
            type = "INFO_CENTER_CARD",
            selectedPage = index + 1,
            totalPage = homeViewModel.getInformationCards().size,
            spCode = TaggingFormatter.buildContentLabel(item.displayModel.spCode, AnalyticsTracker.getLocaleCode()),
            pageName = pageName,
        )
    }
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup runs before super.onCreate. The decor fits system windows, translucent
        // status is cleared, system bar backgrounds are drawn, and the status bar is transparent
        // with the stable and full-screen layout flags.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.run {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // let the window draw the system bar backgrounds
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // onCreateView later calls setPageTaggingDefaults, which sets genericTaggingToggle back to
        // false, so true holds only until the view is created.
        genericTaggingName = "HOME-SCREEN"
        genericTaggingToggle = true
        super.onCreate(savedInstanceState)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding comes first, because setComposeContent needs rootComposeView. Sticky sign-in
        // and sign-out events posted earlier are delivered inside register, before
        // homeViewModel.initialize runs. EventBus rejects a second registration of the same
        // subscriber, so this call stays paired with the unregister in onDestroyView.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.home_screen_revamp_fragment, container, false
        )
        setPageTaggingDefaults()
        setComposeContent()
        EventBus.getDefault().register(this)
        homeViewModel.initialize(requireContext())
        refreshBohIndicator()
        return binding?.root
    }

    fun isBohAllowed(context: Context): Boolean =
        LightweightBookingDataProvider.getInstance(context).getLightBooking()?.isOnHold == true

    fun dismissHomeSnackBar() {
        if (::homeSnackBar.isInitialized && homeSnackBar.isShown) {
            homeSnackBar.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataFail(error: ErrorResponse) {
        // Any ErrorResponse posted on the bus, from any source, puts the booking container in
        // ERROR.
        homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.ERROR
    }

    override fun onDestroyView() {
        // Mirrors onCreateView: the recent search request id is bumped, the tracked job cancelled,
        // the bus subscription removed so the next onCreateView can register again, and the
        // binding dropped.
        super.onDestroyView()
        homeViewModel.bumpRecentSearchCardsRequestId()
        recentSearchCardsJob?.cancel()
        recentSearchCardsJob = null
        EventBus.getDefault().unregister(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Any visible snackbar is dismissed when the fragment pauses.
        dismissHomeSnackBar()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume while home is visible; setUserVisible covers becoming visible
        // while already resumed.
        if (homeViewModel.isHomeVisible.value) {
            refreshHomeContent()
        }
    }

    fun openTrendingDestination(
        activity: Context,
        context: Context,
        index: Int,
        cardItem: DestinationCard,
        cardModel: TrendingDestinationsResponse,
    ) {
        SearchTagging.setActionType(SearchTagging.TaggingActionType.TRENDING_DESTINATION)
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Fall back to today when a card date cannot be parsed
        val departureDate = try {
            LocalDate.parse(cardItem.departureDate, formatter).format(outputFormatter)
        } catch (e: Exception) {
            LocalDate.now().format(outputFormatter)
        }
        val returnDate = try {
            LocalDate.parse(cardItem.returnDate, formatter).format(outputFormatter)
        } catch (e: Exception) {
            LocalDate.now().format(outputFormatter)
        }
        val originCodeInit = cardItem.originCity?.code ?: ""
        val destinationCodeInit = cardItem.destinationCity?.code ?: ""
        val outboundCabin = cardItem.outboundCabin
        // The outbound cabin wins unless it is blank; mapCabinClass turns it into the search's
        // cabin class.
        val cabinClass =
            TransportUtils.mapCabinClass(if (outboundCabin.isBlank()) cardItem.cabin else outboundCabin)

        // Always a round trip, with counts 1, 0, 0, 0 and an empty last field.
        val flightSearchModel = PrefillFlightSearchModel(
            originCodeInit,
            destinationCodeInit,
            departureDate,
            returnDate,
            true,
            cabinClass,
            1,
            0,
            0,
            0,
            ""
        )

        FlightSearchNavigator.openFlightSearch(
            context,
            true,
            false,
            prefillModel = flightSearchModel
        )

        // The tap goes to the view model with its recommended flag. It is then tagged ISP_OFFER
        // with the 1-based position out of the card count (0 when the list is null), origin,
        // destination, and the upper-cased cabin label normalized for the language.
        homeViewModel.trackCardClick(index, cardItem.recommended)
        val position = index + 1
        val cardCount = cardModel.destinationCards?.size ?: 0
        val originCode = cardItem.originCity?.code ?: ""
        val destinationCode = cardItem.destinationCity?.code ?: ""
        val outboundCabinLabel = cardItem.outboundCabin
        val cabinLabel = MessageHandler.getSelectorString(
            "mmb.frmMmbFlightDetails.classSelector",
            if (outboundCabinLabel.isBlank()) cardItem.cabin else outboundCabinLabel
        ).uppercase(Locale.ROOT)
        HomeScreenTagging.trackBannerClick(
            "ISP_OFFER",
            position,
            cardCount,
            origin = originCode,
            destination = destinationCode,
            cabin = TaggingManager.normalizeKey(cabinLabel, listOf(AnalyticsTracker.currentLanguage())),
            pageName = pageName,
        )
    }

    /**
     * Matches app-page items whose appPage is the VelneTia destination; openInspirationCard uses
     * it to pick the tag type.
     */
    fun isVelneTia(item: InspirationItemModel): Boolean =
        item.destType == BrowserType.AppPage.type &&
                item.appPage == CommonRoutingDestination.VelneTia.value


    @Composable
    fun singleTokenComposable(modifier: Modifier) {
        val memberStatus = homeViewModel.getSingleTokenReminderStatus().collectAsState()
        // OTHERS hides the block. The two self bag drop types turn on the side bar and send the
        // CTA down the enrolled path of redirectZendeBexOrRegisterToken. ENROLMENT takes the token
        // registration path.
        val isPromoEnable = memberStatus.value.let {
            it == ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE || it == ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE
        }
        val shouldHideToken = memberStatus.value == ZendeBexType.OTHERS
        if (shouldHideToken) {
            return
        }


        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            val shape = RoundedCornerShape(SHAPE_8)
            // IntrinsicSize.Min makes the Row exactly as tall as its content, so the side bar's
            // fillMaxHeight matches the description column.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(
                        color = colorResource(id = R.color.cx_white),
                        shape = shape
                    )
                    .clip(shape)
                    .border(
                        width = BORDER_1,
                        color = colorResource(id = R.color.header_divider_line_grey),
                        shape = shape
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SingleTokenEnrollHandling(isPromoEnable)

                // Desc Section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    var tokenDescription = ""
                    // Ref holders start with the defaults: empty text, enabled, the standard color
                    // and the bold font. The when below overrides them per type, and
                    // setUpActionText reads them in the view update.
                    val btnText = Ref.ObjectRef<CharSequence>()
                    btnText.element = ""
                    val btnEnabled = Ref.BooleanRef()
                    btnEnabled.element = true
                    val btnColor = Ref.IntRef()
                    btnColor.element = R.color.new_home_screen_single_token_btn_color
                    val font = Ref.IntRef()
                    font.element = R.string.font_cathay_sans_bold

                    when (memberStatus.value) {
                        ZendeBexType.ENROLMENT -> {
                            tokenDescription =
                                MessageHandler.getMessage("newHomescreen.flighttoken.enrolment.description")
                            btnText.element =
                                MessageHandler.getMessage("newHomescreen.flighttoken.enrolment.CTA")
                        }

                        ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE -> {
                            tokenDescription =
                                MessageHandler.getMessage("newHomescreen.flighttoken.zendebex.description")
                            btnText.element =
                                MessageHandler.getMessage("newHomescreen.flighttoken.zendebex.CTA")
                        }

                        ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE -> {
                            tokenDescription =
                                MessageHandler.getMessage("newHomescreen.flighttoken.beforebagdrop.description")
                            btnText.element =
                                MessageHandler.getMessage("newHomescreen.flighttoken.beforebagdrop.CTA")
                            btnColor.element =
                                R.color.new_home_screen_single_token_before_bag_drop_btn_color
                            font.element = R.string.font_cathay_sans_regular
                            // Before bag drop, the CTA is disabled and shown in its own color with
                            // the regular font.
                            btnEnabled.element = false
                        }

                        ZendeBexType.OTHERS -> Unit
                    }
                    SingleTokenImageAndDescription(tokenDescription)
                    // Divider
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = colorResource(R.color.general_divider_grey),
                        thickness = 1.dp,
                    )
                    //  CTA
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(vertical = PADDING_16)
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            setUpActionText(
                                font,
                                btnColor,
                                btnText,
                                btnEnabled,
                                this@HomeScreenRevampFragment,
                                isPromoEnable,
                                view
                            )
                        })

                }
            }
        }
    }

    // Cancels any pending load and reloads the recent search cards
    fun recentSearchCards() {
        recentSearchCardsJob?.cancel()
        recentSearchCardsJob =
            lifecycleScope.launch(Dispatchers.Main) {
                homeViewModel.updateRecentSearchCards()
            }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle starts collectNotificationState each time the view reaches STARTED and
        // cancels it when the view drops below, within the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectNotificationState()
            }
        }
    }

    @Composable
    fun SetUpBookingItem(modifier: Modifier) {
        val bookingState = homeViewModel.bookingModel.collectAsState()
        val bookingDetailStatus by homeViewModel.bookingDetailStatus.collectAsState()
        val jtTipMessageList = homeViewModel.jtTipMessageList.collectAsState()
        val memberState = homeViewModel.currentBookingState.collectAsState()
        val tipMessageState = homeViewModel.tipMessageState.collectAsStateWithLifecycle()
        // The booking content is a single child sized to the window width, so the swipeable
        // container shows one page. bookingDetailStatus goes to the container as its status.
        val itemList = arrayListOf<HomeScreenContainerChildItem>()
        // Width of the window container in dp
        val screenWidth = with(LocalDensity.current) {
            LocalWindowInfo.current.containerSize.width.toDp()
        }
        itemList.add(
            HomeScreenContainerChildItem(
                {
                    BookingItemContent(
                        bookingState,
                        modifier,
                        memberState,
                        jtTipMessageList,
                        tipMessageState
                    )
                },
                0.dp,
                screenWidth,
                0.dp,
                0.dp,
                Modifier
                    .wrapContentHeight()
                    .width(screenWidth)
            )
        )

        HomeScreenSwippableContainer(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            itemList,
            {},
            {},
            {},
            bookingDetailStatus
        )
    }

    fun animateCounter(textView: TextView, currentValue: Int, targetValue: Int) {
        // Counts from currentValue to targetValue over 2000 ms, updating the text each frame
        // through updatePointsText. 1000 to 1500 passes through the values in between and ends at
        // 1500.
        val animator = ValueAnimator.ofInt(currentValue, targetValue)
        animator.duration = 2000 // Animation duration in milliseconds
        animator.addUpdateListener { animation ->
            updatePointsText(textView, targetValue, animation)
        }
        animator.start()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun passkeyCreateFlagEvent(event: DataEvent<PasskeyListResponseBody?>) {
        // Only SUCCESS is handled. The flag is true when the device list is empty or any device is
        // outdated; a null response or null list gives false. Home data then refreshes if the
        // fragment is attached.
        if (event.status == Resource.ResourceStatus.SUCCESS) {
            val modelResponse = event.data

            val list = modelResponse?.devices

            // A passkey needs to be created when a device is outdated or no device is registered
            AnalyticsEvents.track(
                mapOf(
                    AnalyticsEvents.Key.NEED_PASSKEY_CREATE
                            to ((list?.isNotEmpty() == true && list.any { it.isOutdated }) || list?.isEmpty() == true)
                )
            )

            if (isAdded) homeViewModel.refreshHomeData(requireContext())
        }
    }

    /**
     * Order: the sign-in and sign-up bar flags are cleared, then membership reloads with
     * openMembershipLogin as its second argument. The booking then reloads with false and true,
     * the reverse of the forced reload elsewhere. Next the member flag and details are set and
     * recent searches reload. For a cached booking with the timeline enabled, its first segment is
     * selected and its timeline loaded. Last, the reminder status resets and home data, member
     * account and CPC data refresh.
     */
    fun refreshHomeContent() {
        homeViewModel.setOptimizeSignInEventIsFromSignInBar(false)
        homeViewModel.setOptimizeSignUpEventIsFromSignInBar(false)

        val customLoadingDisable: () -> Unit = { openMembershipLogin() }

        homeViewModel.loadMembershipDetail(requireContext(), customLoadingDisable)
        homeViewModel.loadBookingDetail(requireContext(), false, true)
        homeViewModel.isMember.value = AppUtils.isSignedIn()
        homeViewModel.initMemberDetail()
        loadRecentSearchCards()
        homeViewModel.currentBooking?.let { booking ->
            if (homeViewModel.isJourneyTimelineEnabled(booking.segments)) {
                BoardingPassRouterImpl().selectFirstSegment(requireContext(), booking)

                homeViewModel.loadJourneyTimeline(
                    requireContext(),
                    AppUtils.getLocaleCode(), booking, false
                )
            }
        }
        homeViewModel.resetSingleTokenReminderStatus()
        homeViewModel.refreshHomeData(requireContext())
        homeViewModel.refreshMemberAccount(requireActivity())
        homeViewModel.loadCpcData(requireContext())
    }

    @Composable
    fun SingleTokenEnrollHandling(isSingleToken: Boolean) {
        // A 5 dp colored bar spanning the row height, composed only for the self bag drop types.
        if (isSingleToken) Spacer(
            modifier = Modifier
                .width(5.dp)
                .fillMaxHeight()
                .background(colorResource(R.color.new_home_screen_single_token_side_spacer_color))
        )
    }

    @Composable
    fun SingleTokenImageAndDescription(description: String) {
        val baseModifier = Modifier

        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.image_single_token),
                contentDescription = "",
                modifier = baseModifier
                    .padding(start = 24.dp)
                    .width(108.dp)
                    .height(42.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Crop
            )

            // The description is HTML, and its links route through the fragment's hyperlink
            // callback set in setUpInlineLinkText.
            AndroidView(
                factory = ::CustomTextView,
                modifier = baseModifier.padding(16.dp, 16.dp),
                update = { view -> setUpInlineLinkText(description, this@HomeScreenRevampFragment, view) },
            )
        }
    }

    fun clearOnHoldBooking() {
        // Turns the BOH indicator off through the registered callback.
        updateBohIndicator(false)
    }

    @Composable
    fun TrendingDestinationCardsContainer(
        trendingDestinations: TrendingDestinationsResponse,
        regionalizedDestinationCode: String,
    ) {
        // Image URLs drop the suffix and are remembered per origin code and card list. Graphics
        // are requested two grid columns high and two thirds of that wide, with the placeholder
        // for missing indexes.
        val destinationCards = trendingDestinations.destinationCards.orEmpty()

        val context = requireContext()
        val activity = requireActivity()
        val destinationImages =
            remember(regionalizedDestinationCode, destinationCards) {
                destinationCards.map { card ->
                    card.imagePath.replace("-t0.ete", "")
                }
            }
        val carouselColumnWidth = LumiGridSystem.getColumns(2).toDp()
        val destinationImageWidth = carouselColumnWidth * 2f / 3f
        val destinationImageHeight = carouselColumnWidth
        val imagePlaceholder = Graphic.Local(R.drawable.placeholder, null)
        val imageGraphics =
            rememberBoundedLocalGraphics(
                destinationImages,
                heightDp = destinationImageHeight,
                resId = R.drawable.placeholder,
                widthDp = destinationImageWidth,
            )

        val trendingPromoCards =
            destinationCards.mapIndexed { index, cardItem ->
                buildDestinationCardParams(
                    cardItem = cardItem,
                    graphic = if (index in imageGraphics.indices) imageGraphics[index] else imagePlaceholder,
                )
            }

        // Recreate the carousel whenever the regional destination changes
        key(regionalizedDestinationCode) {
            LumiVerticalSmallCardsView(
                trendingPromoCards,
                Modifier
                    .fillMaxWidth(),
                LumiVerticalSmallCardsView.Layout.Carousel(),
            ) { index ->
                onTrendingDestinationSelected(
                    destinationCards,
                    this@HomeScreenRevampFragment,
                    activity,
                    context,
                    trendingDestinations,
                    index,
                )
            }
        }
    }

    fun setComposeContent() {
        // Does nothing while the binding is null. HomeScreenContent reads LocalToastController
        // from inside LumiOverlayLayout.
        binding?.rootComposeView?.setContent {
            LumiOverlayLayout { HomeScreenContent(this@HomeScreenRevampFragment) }
        }
    }

    @Composable
    fun TrendingDestinationHeader(
        modifier: Modifier,
        isDestinationsVisible: Boolean,
        status: HomeScreenContainerStatus,
    ) {
        // The header text comes from trendingDestinationText; the origin name and code States are
        // read only when view-all is tapped.
        val destinationTitle = homeViewModel.originCityName.collectAsState()
        val regionalizedDestinationCode = homeViewModel.originCityCode.collectAsState()
        val viewMoreText = homeViewModel.trendingDestinationText.collectAsState()

        Row(
            modifier = modifier.padding(top = 32.dp).wrapContentHeight().fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                update = { view ->
                    bindStateText(viewMoreText, view)
                },
            )

            // View-all appears only with its toggle on and once the section is no longer loading.
            if (isDestinationsVisible && status != HomeScreenContainerStatus.LOADING) {
                Text(
                    text = MessageHandler.getMessage("tripplanning.listingHome.viewall"),
                    color = colorResource(R.color.dark_cyan_300),
                    fontFamily = Font(R.font.gt_walsheim_regular).toFontFamily(),
                    fontSize = 14.sp,
                    modifier =
                        Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                openDestinationListing(
                                    fragment = this@HomeScreenRevampFragment,
                                    originCodeState = regionalizedDestinationCode,
                                    originNameState = destinationTitle,
                                )
                            },
                )
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun signInOptimizelyEvent(event: AuthSuccessType) {
        // Sticky: a sign-in or sign-up posted before registration is delivered on register, then
        // removed so a later registration does not replay it. Each event is sent to the tracker
        // only if the view model reports it untracked, and home data refreshes in both cases.
        // Other types only mark a refresh as required.
        homeViewModel.setHomeRefreshRequired(true)
        when (event) {
            AuthSuccessType.SUCCESSFUL_SIGN_IN -> {
                if (!homeViewModel.isSignInTracked()) {
                    OptimizelyEventTracker.getInstance().trackEvent("successful_signin")
                }
                homeViewModel.refreshHomeData(requireContext())
            }
            AuthSuccessType.SUCCESSFUL_SIGN_UP -> {
                if (!homeViewModel.isSignUpTracked()) {
                    OptimizelyEventTracker.getInstance().trackEvent("successful_registration")
                }
                homeViewModel.refreshHomeData(requireContext())
            }
            else -> {}
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true)
    fun signOut(event: SignOutEvent) {
        // Sticky and never removed here, so each registration replays the last sign-out; the
        // isSignedIn check lets the reset run only while signed out. The reset clears bookings,
        // BOH, member flags, section statuses, profile analytics attributes and the shared profile
        // data, and reloads recent searches.
        if (!AppUtils.isSignedIn()) {
            homeViewModel.setHomeRefreshRequired(true)
            homeViewModel.clearBookingData()
            updateBohIndicator(false)
            homeViewModel.getIsMember().value = false
            homeViewModel.bookingDetailServiceCallStatus.value = ContentState.EMPTY
            homeViewModel.getMembershipSectionServiceCallStatus().value = ContentState.EMPTY
            homeViewModel.getContainerStatus().value = HomeScreenContainerStatus.COMPLETED
            AnalyticsEvents.clearAttributes(AnalyticsEvents.AttributeGroup.PROFILE)
            AnalyticsEvents.setAttributes(mapOf(AnalyticsEvents.AttributeKey.SIGNED_IN to false))
            loadRecentSearchCards()
            // ViewModelProvider on the activity returns the activity-scoped profile view model, so
            // clearing it affects every screen of that activity.
            if (activity != null) {
                (activity!! as AppCompatActivity)
                    .let { baseActivity ->
                        ViewModelProvider(baseActivity)
                            .get(LrpProfileViewModel2::class.java)
                            .setProfileData(null)
                    }
            }
        }
    }
    @Composable
    fun TrendingDestinationNoResult(modifier: Modifier) {
        AndroidView(
            factory = ::CustomTextView,
            modifier = modifier.wrapContentHeight().wrapContentWidth(),
            update = { view -> setUpNoTrendingResultsText(view) }
        )
    }

    /** Expanded state of the home screen's collapsible section, flipped by its toggle (onToggleClick). */
    val isSectionExpanded = mutableStateOf(false)

    /** Flips the section from the state it was shown in when its toggle was tapped. */
    fun toggleSection(isExpanded: Boolean) {
        isSectionExpanded.value = !isExpanded
    }

    private fun openMembershipLogin() {
        // Passed to loadMembershipDetail by refreshHomeContent as its second argument.
        LrpLoginUtil.launchEntryPage(requireContext())
    }

    fun setResultCount(count: String) {
        // Ignored while no view exists.
        if (binding != null) {
            homeViewModel.resultCount.value = count
        }
    }

    /**
     * Updates the user visibility state and refreshes the content when the user becomes visible
     */
    fun setUserVisible(isVisible: Boolean) {
        // Refreshes only on a change from hidden to visible while RESUMED. While detached nothing
        // happens, including no update of the visibility flag.
        if (isAdded) {
            val previousVisibleState = homeViewModel.isHomeVisible.value

            // Update visibility state in ViewModel
            homeViewModel.setHomeVisible(isVisible)

            // Refresh content when user becomes visible and lifecycle is resumed
            if (isVisible && !previousVisibleState && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                refreshHomeContent()
            }
        }
    }

    /**
     * Set up footer with ACMC feature flag support
     */
    @Composable
    fun SetUpFooterWithACMC(modifier: Modifier) {
        // Check ACMC feature flag
        val isACMCEnabled = MessageHandler.getMessage("newHomescreen.footer.toggle").equals("TRUE", true)

        if (!isACMCEnabled) {
            return
        }

        // Footer text and style come from setUpFooterText; the toggle above decides whether it
        // composes at all.
        AndroidView(
            factory = ::CustomTextView,
            modifier = modifier.wrapContentHeight().wrapContentWidth().padding(top = 32.dp),
            update = { view -> setUpFooterText(view) }
        )
    }

    /**
     * Set up the offer content cards with ACMC feature flag support
     */
    @Composable
    fun SetUpContentCardWithACMC(modifier: Modifier) {
        // The title is read before the toggle check. The section needs the toggle and a non-empty
        // inspiration list. Images drop the suffix and fall back to the placeholder. Taps go
        // through rememberUpdatedState, so they use the latest model.
        val isACMCEnabled = MessageHandler.getMessage("newHomescreen.OfferCard.toggle").equals("TRUE", true)
        val title = homeViewModel.getOfferCardTitle()
        if (!isACMCEnabled) {
            return
        }

        val activity = requireActivity()
        val model = homeViewModel.getInspirationModel()
        if (model.inspirationList.isNullOrEmpty()) {
            return
        }

        val inspirationList = model.inspirationList ?: emptyList()
        val imageUrls = remember(inspirationList) {
            inspirationList.map { it.ncpImage?.replace("-t0.ete", "") ?: "" }
        }

        // Cards span two grid columns and are two thirds as high as they are wide
        val cardWidth = LumiGridSystem.getColumns(2).toDp()
        val cardHeight = 2f * cardWidth / 3f
        val graphics = rememberBoundedLocalGraphics(imageUrls, cardHeight, R.drawable.placeholder, cardWidth)
        val placeholderGraphic = Graphic.Local(R.drawable.placeholder, null)
        val cards = inspirationList.mapIndexed { index, item ->
            toCardParams(item, graphics.getOrElse(index) { placeholderGraphic })
        }

        val onCardClick: (Int) -> Unit = { index -> onInspirationCardClick(model, activity, index) }
        val onCardClickState = rememberUpdatedState(onCardClick)

        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(top = 32.dp)
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = modifier.wrapContentHeight().wrapContentWidth().padding(bottom = 8.dp),
                update = { view -> view.text = title }
            )
            LumiVerticalSmallCardsView(
                cards,
                Modifier.fillMaxWidth(),
                LumiVerticalSmallCardsView.Layout.Carousel()
            ) { index -> onCardClickState.value(index) }
        }
    }

    @Composable
    fun SetUpGuestSection(modifier: Modifier = Modifier) {
        // Guest row: the description takes the remaining width and the sign-in button is capped at
        // 151 dp.
        Row(
            modifier = modifier.wrapContentHeight().padding(top = 24.dp, bottom = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                update = { view -> bindGreetingDescription(view) }
            )
            LumiButtonView(
                modifier = Modifier.widthIn(max = 151.dp),
                theme = LumiButtonView.Theme.Inverse,
                size = LumiButtonView.Size.Small,
                text = MessageHandler.getMessage("newHomescreen.GreetingSection.CTA"),
                onClick = { openSignIn(this@HomeScreenRevampFragment) },
            )
        }
    }

    fun setUpdateBOHIndicatorCallback(updateBOHIndicatorCallback: ((Boolean) -> Unit)?) {
        // Replaces any earlier callback; null stops BOH updates reaching the host.
        this.updateBOHIndicatorCallback = updateBOHIndicatorCallback
    }
    @Composable
    fun UpcomingJourneyLumiCTA(modifier: Modifier, onClick: (BoardingPassCardState) -> Unit) {
        val upcomingBooking by homeViewModel.currentBookingState.collectAsState()
        // The CTA type depends on whether the first segment of the current booking has a boarding
        // guide; Hide removes the bar entirely.
        val ctaType = homeViewModel.getBoardingPassCardState(
            upcomingBooking?.segments?.firstOrNull()?.isBoardingGuideAvailable ?: false
        )
        val bookingStatus by homeViewModel.bookingDetailServiceCallStatus.collectAsState()
        val ctaStatus by homeViewModel.getJourneyTimeServiceCallStatus().collectAsState()
        val refreshType by homeViewModel.ctaAction.collectAsState()

        if (ctaType != BoardingPassCardState.Hide) {
            Column(modifier = modifier.wrapContentWidth().wrapContentHeight()) {
                // Loading graphic only while there is no booking yet or a refresh was forced from the CTA
                val graphic = getCtaGraphic(
                    (bookingStatus == ContentState.LOADING || ctaStatus == ContentState.LOADING) &&
                        (upcomingBooking == null || refreshType == HomeRefreshAction.FORCE_REFRESH_FROM_CTA),
                    ctaType
                )
                // Title and body are message keys carried by the CTA type, and a tap reports that
                // type to onClick.
                LumiInlineInfoBarView(
                    title = MessageHandler.getMessage(ctaType.titleKey),
                    body = MessageHandler.getMessage(ctaType.bodyKey),
                    graphic = graphic,
                    textColor = ctaType.textColor,
                    color = ctaType.arrowTintColor,
                    background = LumiInlineInfoBarView.Background.Solid(ctaType.bgColor),
                    onClick = { onClick(ctaType) }
                )
            }
        }
    }

    fun setPageTaggingDefaults() {
        // Page name and pillar used by tagging; generic tagging off, auto tagging on.
        genericTaggingToggle = false
        autoTaggingToggle = true
        pageName = "APP/GENERAL/HOME-SCREEN"
        pagePillar = "GENERAL"
    }

    @Composable
    fun SetUpHighTrafficQuickLinkSection(modifier: Modifier) {
        // The title is remembered once. The section needs a non-blank title and at least one quick
        // link.
        val highTrafficQuickLinksTitle =
            remember { homeViewModel.getHighTrafficQuickLinksTitle() }
        val highTrafficQuicklinks = homeViewModel.getQuickLinks()

        if (highTrafficQuickLinksTitle.isNotBlank() && highTrafficQuicklinks.isNotEmpty()) {
            Column(
                modifier =
                    modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)
            ) {
                LumiTextView.Plain(
                    text = highTrafficQuickLinksTitle,
                    modifier =
                        Modifier.fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                    visuals =
                        TextVisuals(
                            color = colorResource(R.color.lrp_text),
                            fontSize = 20.sp,
                            fontFamily = FontFamilies.gtWalsheim,
                        ),
                    constraints = TextConstraints(maxLines = 2)
                )

                // One LumiQuickLinks item per link, in list order, so the index reported on
                // selection maps back into highTrafficQuicklinks.
                val params: ArrayList<LumiQuickLinks.Params> = arrayListOf()
                for (quickLink in highTrafficQuicklinks) {
                    params.add(
                        LumiQuickLinks.Params(
                            icon = Graphic(quickLink.first.ncpImage, null),
                            title = quickLink.first.title,
                        )
                    )
                }

                LumiQuickLinks(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    size = LumiQuickLinks.PhoneSize.Large,
                    list = params,
                    onItemSelected = { index ->
                        onHighTrafficQuickLinkBannerClick(highTrafficQuicklinks, index)
                    }
                )
            }
        }
    }

    /**
     * Null unless showTextIcon is set and an id is given.
     */
    fun getMembershipDrawable(
        showTextIcon: Boolean,
        membershipImageResId: Int?
    ): Drawable? =
        if (showTextIcon && membershipImageResId != null) ContextCompat.getDrawable(
            requireContext(),
            membershipImageResId
        )
        else null
}
