package com.jallenex.mobile.module.home.activity

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import booking.BookingAppUtils
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.helper.dataHelper.Resource.ResourceStatus
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeRefreshAction
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls.EntryPoint
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.router.impl.BoardingPassRouterImpl
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.EventExplorationRepository
import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.rememberBoundedLocalGraphics
import app.crashreport.ClientSideException
import app.messages.StayUpToDateModel
import app.booking.data.BookingResource
import tagging.TaggingFormatter

class HomeScreenRevampFragment : TLBaseFragment() {

    /**
     * Applies one booking-detail result to the home screen. Only SUCCESS, LOADING and FAIL change
     * state; any other status is ignored.
     */
    fun handleBookingResult(event: BookingResource<Any>) {
        when (event.status) {
            ResourceStatus.SUCCESS -> {
                homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED

                // The cast throws ClassCastException if a SUCCESS result carries anything other
                // than an MmbBookingModel, so callers must only route booking-detail responses
                // here.
                val mmbBookingModel = (event.data as MmbBookingModel)
                val isJourneyTimeLineEnable =
                    homeViewModel.isJourneyTimelineEnabled(mmbBookingModel.segments)

                // Any ctaAction other than REFRESH_BOOKING or FORCE_REFRESH_FROM_CTA throws here,
                // after bookingDetailStatus is already COMPLETED, so the follow-up refreshes below
                // are skipped.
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

                // A signed-in user without an active session gets the on-hold flag straight from
                // this booking; every other case goes through refreshBohIndicator.
                if (AppUtils.isSignedIn() && !AppUtils.isSessionActive()) {
                    updateBohIndicator(mmbBookingModel.isOnHold)
                } else {
                    refreshBohIndicator()
                }
            }

            ResourceStatus.LOADING -> {
                // The full-container loader is shown only when no booking is displayed yet and
                // this is the first load, so a background refresh keeps the existing booking
                // visible.
                when (homeViewModel.currentBooking) {
                    null -> if (homeViewModel.isFirstLoad.value) {
                        homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.LOADING
                    }
                }
                // The service-call state is updated on every load, even when the container status
                // is left alone.
                homeViewModel.bookingDetailServiceCallStatus.value = ContentState.LOADING
            }

            ResourceStatus.FAIL -> {
                // The container switches to ERROR only when there is no booking to fall back on;
                // an already shown booking stays on screen.
                when (homeViewModel.currentBooking) {
                    null -> {
                        homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.ERROR
                    }
                }
                // Resetting to REFRESH_BOOKING means the next successful result is applied as a
                // plain refresh, not a CTA-driven one.
                homeViewModel.ctaAction.value = HomeRefreshAction.REFRESH_BOOKING
                homeViewModel.bookingDetailServiceCallStatus.value = ContentState.ERROR
            }

            else -> {}
        }
    }

    fun reloadHomeScreen() {
        // Guarded because requireContext() throws when the fragment is not attached.
        if (isAdded) {
            homeViewModel.markBookingDetailCompleted()
            // Marking the detail completed first means the reload below does not bring up the
            // first-load shimmer over the current content.
            homeViewModel.loadBookingDetail(requireContext(), true, false)
        }
    }

    fun onTabRefresh(currentTab: String, lastTabIndex: Int) {
        // When the fragment is detached, the refresh is skipped and only logged, so the tab name
        // and index stay available for diagnosis.
        if (isAdded) {
            loadRecentSearchCards()
        } else {
            BookingAppUtils.logError(
                ClientSideException(
                    errorCode = "",
                    errorMessage = "HomeScreenRevampFragment is not Added, when currentTab:$currentTab, lastTabIndex=$lastTabIndex",
                ),
            )
        }
    }

    fun onTabChanged(currentTab: String, lastTabIndex: Int) {
        if (isAdded) {
            homeViewModel.triggerScrollToTop()
            loadRecentSearchCards()
        } else {
            BookingAppUtils.logError(
                ClientSideException(
                    errorCode = "",
                    errorMessage = "HomeScreenRevampFragment is not Added, when currentTab:$currentTab, lastTabIndex=$lastTabIndex",
                ),
            )
        }
    }

    @Composable
    fun SetUpTripPlanningExploration(modifier: Modifier) {
        // The whole section, including its heading, is emitted only when this message value equals
        // "TRUE", ignoring case.
        if (MessageHandler.getMessage("tripplanning.eventHome.toggle").equals("TRUE", ignoreCase = true)) {
            val contentCards by homeViewModel.tripExplorationContentCardList.collectAsState()
            val containerStatus by homeViewModel.tripPlanningExplorationContentCardsStatus.collectAsState()
            val dynamicTabs by homeViewModel.tripExplorationTabList.collectAsState()
            val staticTabs by homeViewModel.tripExplorationCardList.collectAsState()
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
                            textView.styleHeadingText(
                                pageName
                            )
                        },
                    )
                    Text(
                        text = MessageHandler.getMessage("tripplanning.eventHome.viewall"),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            onViewAllExploreClick(staticTabs, dynamicTabs)
                        },
                        color = colorResource(R.color.dark_cyan_300),
                        fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                        fontSize = 14.sp,
                    )
                }

                // The card width is one and a half grid columns plus one gutter, so roughly 1.5
                // cards fit at a time.
                val cardWidth = (LumiGridSystem.getColumns(1.5) + LumiGridSystem.getGutters(1)).toDp()

                val cardGraphics = rememberBoundedLocalGraphics(
                    contentCards.map { it.imageURL },
                    calculateCardHeight(cardWidth),
                    R.drawable.ic_card_placeholder,
                    cardWidth,
                )

                val cardParams = contentCards.mapIndexed { i, item ->
                    LumiVerticalOverlayCardsView.CardParams(
                        graphic =
                        if (i in cardGraphics.indices) cardGraphics[i]
                        else Graphic.Local(R.drawable.ic_card_placeholder, null),
                        heading = item.title,
                    )
                }

                when (containerStatus) {
                    HomeScreenContainerStatus.LOADING -> {
                        ShimmerBlock.LumiVerticalOverlayCardsView(
                            layout = LumiVerticalOverlayCardsView.Layout.SmallCarousel(),
                        )
                    }

                    HomeScreenContainerStatus.COMPLETED -> {
                        LumiVerticalOverlayCardsView(
                            cards = cardParams,
                            layout = LumiVerticalOverlayCardsView.Layout.SmallCarousel(),
                            onCardClicked = { index ->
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

                    // On ERROR the carousel area is left empty while the heading row stays
                    // visible.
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
        // With a current booking, its first segment is selected before either entry page opens.
        homeViewModel.currentBooking?.let { mmbBookingModel ->
            BoardingPassRouterImpl().selectFirstSegment(
                context = requireContext(),
                mmbBookingModel = mmbBookingModel,
            )
        }

        if (isSingleTokenEnrolled) {
            // Without a stored booking or eligible passengers nothing is opened or tracked
            if (SingleTokenHelper.getStoredData()?.currentBookingModel == null) return
            val passengersToDropBag = SingleTokenHelper.getEligiblePassengers() ?: return
            // An empty or null second element of the pair means no passenger can drop bags. The
            // page then opens with isReported = false and the error message; otherwise it opens
            // with an empty message.
            val isIneligible = passengersToDropBag.second.isNullOrEmpty()
            ZendeBexEntryPageActivity.startIneligible(
                requireContext(),
                isReported = !isIneligible,
                ineligibleMsg = if (isIneligible) MessageHandler.getMessage(
                    "singleToken.zendebex.landingPage.error.message",
                ) else "",
            )
        } else {
            // On the non-enrolled path the page opens only when stored data with CPR journeys
            // exists, but the click is tracked either way.
            SingleTokenHelper.getStoredData()?.run {
                currentBookingModel?.cprJourneys?.run {
                    val errorMessage = SingleTokenHelper.getFirstErrorMessage(this)
                    FlightTokenEntryPageActivity.start(
                        requireContext(),
                        true,
                        errorMessage,
                    )
                }
            }
        }

        trackZendeBexOrRegisterTokenClick(isSingleTokenEnrolled)
    }

    fun onInfoCenterCardClick(activity: Activity, index: Int, item: StayUpToDateModel) {
        // Only insurance destinations get the stay-up-to-date entry point; every other route gets
        // null.
        val entryPoint = if (CommonRoutingUtils.isDestination(
                item.routingModel,
                CommonRoutingDestination.TripPlanningInsurance.value,
            )
        ) {
            CommonRoutingUtils.InsuranceEntryPointParams(EntryPoint.STAY_UP_TO_DATE)
        } else {
            null
        }
        CommonRoutingUtils.redirectContent(
            appPageModel = item.routingModel,
            activity = activity,
            checkDupURL = item.displayModel.spCode,
            entryPoint = entryPoint,
        )

        // The index is reported starting at 1, so the first card is tagged as 1 of the list size.
        HomeScreenTagging.trackCardClick(
            ctaIdentifier = "INFO_CENTER_CARD",
            index = index + 1,
            total = homeViewModel.stayUpToDateList.size,
            contentLabel = TaggingFormatter.buildContentLabel(item.displayModel.spCode, TealiumTracker.currentLocale()),
            pageName = pageName,
        )
    }
}
