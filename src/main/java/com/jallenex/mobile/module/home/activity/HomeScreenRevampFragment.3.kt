package com.jallenex.mobile.module.home.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.y0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cn.ixtafen.cxmobile.R
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD
import com.jallenex.mobile.handlers.LocalizedMessageHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.util.HomePromotionCardHandler
import com.jallenex.mobile.module.home.util.UpcomingJourneyRouter
import com.jallenex.mobile.module.home.viewModel.BannerState
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.module.home.viewModel.SearchResultState
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.CityDetail
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselViewScope
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.TealiumTracker
import flightsearch.FlightSearchNavigator
import app.messages.PromotionBannerModel
import app.messages.StatusMessageDataModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import routing.CommonRoutingDataModel

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object {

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
            return readBannerState(state)
        }

        @JvmStatic
        fun loadHomeContent(fragment: HomeScreenRevampFragment) {
            // The three callbacks map to the loading, success and failure stages of the fetch. The
            // fragment is captured in each, so it must still be attached when the response
            // arrives.
            fragment.getHomeViewModel().fetchHomeContent(
                { setLoadingStatus(fragment) },
                { response -> onHomeContentResponse(fragment, response) },
                { failure -> onHomeContentFailure(fragment, failure) }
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

        @JvmStatic
        fun openMiniBookingPanel(fragment: HomeScreenRevampFragment, context: Context) {
            TealiumTracker.trackEvent("MINI_BOOKING_PANEL::FROM_PANEL", fragment.pageName)
            // The flight search opens with the origin field auto-clicked. The event is tracked
            // before navigation so it is recorded even if the screen change takes over.
            FlightSearchNavigator.openFlightSearch(context, false, false, autoClickOD = AutoClickOD.ORIGIN)
        }

        @JvmStatic
        fun onStatusMessageClick(message: StatusMessageDataModel, fragment: HomeScreenRevampFragment) {
            // Only messages with a link are routed and tracked
            if (message.linkText.length > 0) {
                val activity = fragment.requireActivity()
                val type = message.type
                val trackingName = message.trackingName
                val title = message.title
                val url = message.url
                CommonRoutingUtils.navigate(
                    activity,
                    CommonRoutingDataModel(type = type, url = url, title = title, trackingName = trackingName)
                )
                // Tracking runs only after navigation has been started, and only on the link
                // branch.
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

        @JvmStatic
        fun styleSectionTitle(title: String, view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(title)
            // The line height is converted from dp to pixels against this view's own context, so
            // it follows the screen density.
            view.setLineHeight(CommonUtils.dp2px(view.context, 30.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(2, 20.0f)
            // Text alignment 5 is View.TEXT_ALIGNMENT_VIEW_START, and text size unit 2 is sp.
            view.setTextAlignment(5)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        @JvmStatic
        fun onToggleClick(fragment: HomeScreenRevampFragment, isExpanded: Boolean, view: View) {
            fragment.toggleSection(isExpanded)
        }

        @JvmStatic
        fun isShown(state: State<Boolean>): Boolean {
            return state.value
        }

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
            val subtitle = quickLink.subtitle
            fragment.HomeQuickLink(
                title = title,
                subtitle = subtitle,
                onClick = { invokeQuickLinkClick(index, linkName, clickHandlerState, quickLinkModelState) }
            )
        }

        @JvmStatic
        fun bannerCarouselCards(
            sectionState: MutableState<Pair<List<*>, *>>,
            function: Function2<Any?, Any?, Unit>,
            scope: LumiBannerCardCarouselViewScope
        ) {
            // The card count is the size of the list in the pair at the time this runs. Each card
            // gets only an index into sectionState, so the list must not shrink between counting
            // and drawing, or an index can fall outside it.
            scope.cards(readSectionPair(sectionState).first.size) { index ->
                BannerCarouselCard(function, sectionState, index)
            }
        }

        @JvmStatic
        fun openSignIn(fragment: HomeScreenRevampFragment) {
            val context = fragment.requireContext()
            LrpLoginUtil.logEvent(context, "Login")
            val activity = fragment.requireActivity()
            // The sign-in page is opened with isFromHomeScreen set to false, although it is
            // started from the home screen.
            fragment.startActivity(EntryPageActivity.newIntent(activity, isFromHomeScreen = false))
            // Tracking happens after startActivity. An exception from logEvent or startActivity
            // would skip it.
            TealiumTracker.trackEvent("SIGN_IN_UP_HOMESCREEN_LINK", fragment.pageName)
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
            // trackCardView gets the current index and the list size. Its callback moves
            // trackedIndexState on through advanceIndex, so each position can be tracked
            // separately from the index shown.
            HomePromotionCardHandler.trackCardView(context, eventName, readIndexHolder(indexState), list.size) { index ->
                advanceIndex(trackedIndexState, indexState, index)
            }
        }

        @JvmStatic
        fun playLottie(view: LottieAnimationView) {
            view.playAnimation()
        }

        @JvmStatic
        fun getHeaderHeight(state: State<Dp>): Float {
            // This returns the raw float of the Dp, so the unit is dropped. It is the counterpart
            // of setHeaderHeight, which wraps a float back into Dp.
            return state.value.value
        }

        @JvmStatic
        fun styleInformationCardTitle(view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(MessageHandler.getMessage("newHomescreen.informationcard.title"))
            view.setLineHeight(CommonUtils.dp2px(view.context, 30.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(2, 20.0f)
            view.setTextAlignment(5)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        @JvmStatic
        fun openPromotionCard(fragment: HomeScreenRevampFragment, cardState: State<PromotionCardData>) {
            // fragment.activity may be null here; it is handed on unchecked.
            HomePromotionCardHandler.openCard(fragment.activity, readPromotionCard(cardState))
        }

        @JvmStatic
        fun getStatusMessages(state: State<List<StatusMessageDataModel>>): List<StatusMessageDataModel> {
            return state.value
        }

        @Composable
        @JvmStatic
        fun BannerTag(banner: PromotionBannerModel) {
            val tag = banner.tag
            // An empty tag counts as no tag, so no tag view is drawn rather than an empty chip.
            val tagText = if (tag.length <= 0) null else tag
            if (tagText != null) {
                LumiBannerCardTagView(text = tagText)
            }
        }

        @Composable
        @JvmStatic
        fun ContentCardItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.setUpContentCardWithACMC(fragment.applyLumiGridSystem(Modifier))
        }

        @Composable
        @JvmStatic
        fun HomeScreenContent(fragment: HomeScreenRevampFragment) {
            val controller = LocalToastController.current
            // The body is composed with this override of a composition local provided above it.
            // The toast controller is read first, so the body gets the controller from outside the
            // override.
            CompositionLocalProvider(y0_2.a().d(null)) {
                HomeScreenBody(fragment, controller)
            }
        }

        @JvmStatic
        fun onImportantInformationLinkClick(
            routingModel: CommonRoutingDataModel?,
            fragment: HomeScreenRevampFragment,
            click: InlineLinkClick
        ) {
            // Nothing happens without a routing model or while the fragment has no activity. The
            // activity is read with the nullable accessor here instead of requireActivity, so a
            // detached fragment does not throw.
            if (routingModel != null) {
                val activity = fragment.activity
                if (activity != null) {
                    // The page title for the destination comes from the localized description
                    // message, not from the routing model.
                    val title = LocalizedMessageHandler.getMessage("newHomescreen.importantinformation.description", true)
                    CommonRoutingUtils.navigateWithTitle(routingModel, activity, title)
                }
            }
        }

        @JvmStatic
        fun styleCounterText(fragment: HomeScreenRevampFragment, countState: State<Int>, view: CustomTextView) {
            view.setLineHeight(CommonUtils.dp2px(view.context, 26.0f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
            view.setTextSize(2, 18.0f)
            view.setTextAlignment(5)
            view.setTextColor(view.context.getColor(R.color.white))
            // Animate from the last shown count to the current one, then remember the current one
            fragment.animateCounter(view, fragment.getHomeViewModel().getLastCount(), readCountState(countState))
            fragment.getHomeViewModel().setLastCount(readCountState(countState))
        }

        @JvmStatic
        fun invokeQuickLinkClick(
            index: Int,
            linkName: String,
            clickHandlerState: State<(CommonRoutingDataModel, Int, String) -> Unit>,
            quickLinkModelState: State<CommonRoutingDataModel>
        ) {
            // The handler and the model are both read at click time, not at composition time. A
            // click therefore always uses the latest values in the two states.
            getQuickLinkClickHandler(clickHandlerState)(getQuickLinkModel(quickLinkModelState), index, linkName)
        }

        @JvmStatic
        fun openDestinationListing(
            fragment: HomeScreenRevampFragment,
            originCodeState: State<String>,
            originNameState: State<String>
        ) {
            TealiumTracker.trackEvent("DESTINATION_LISTING::VIEW_ALL_LINK", fragment.pageName)
            val intent = Intent(fragment.requireContext(), DestinationListingActivity::class.java)
            intent.putExtra("extra_origin_code", readOriginCode(originCodeState))
            intent.putExtra("extra_origin_name", readOriginName(originNameState))
            // The departure date is today in the device's default time zone, formatted as eight
            // digits with no separators, e.g. 5 March 2024 becomes "20240305". Any reader of
            // "extra_departure_date" has to parse the same pattern.
            intent.putExtra("extra_departure_date", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")))
            fragment.startActivity(intent)
        }

        @Composable
        @JvmStatic
        fun TripPlanningItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope) {
            fragment.setUpTripPlanningExploration(fragment.applyLumiGridSystem(Modifier))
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
            view.setTextSize(2, 20.0f)
            view.setTextAlignment(5)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        @JvmStatic
        fun onOriginCitySelected(
            fragment: HomeScreenRevampFragment,
            function: () -> Unit,
            originCityState: State<String>,
            detail: CityDetail
        ) {
            // Selecting the current origin again changes nothing
            if (detail.name == readOriginCityName(originCityState)) {
                return
            }
            fragment.getHomeViewModel().updateOriginCity(detail.code, detail.name)
            // The callback runs only after the view model holds the new origin, so it sees the
            // updated city.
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
            fragment.setUpTravelInspirationSession(fragment.applyLumiGridSystem(Modifier))
        }

        @JvmStatic
        fun readIntState(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun getInspiration(state: State<InspirationModel>): InspirationModel {
            return state.value
        }

        /**
         * This is an intentional no-op for callers that require a Dp callback.
         */
        @JvmStatic
        fun noOpDpCallback(dp: Dp) {
        }

        @JvmStatic
        fun openUpcomingJourney(fragment: HomeScreenRevampFragment, bookingState: State<MmbBookingModel?>) {
            val activity = fragment.requireActivity()
            val viewModel = fragment.getHomeViewModel()
            val model = readMmbBooking(bookingState)
            // A missing booking passes a null compound key through to the router rather than
            // stopping the click.
            UpcomingJourneyRouter.open(activity, viewModel, model?.compoundKey)
            // The tap is tracked even when no booking was present.
            TealiumTracker.trackEvent("UPCOMING_JOURNEY_CARD::CLICK", fragment.pageName)
        }
    }
}
