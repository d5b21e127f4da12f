package com.jallenex.mobile.module.home.activity

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.booking.data.BookingResource
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.handlers.OfflineModeHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeCtaType
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import com.jallenex.mobile.module.home.viewModel.SearchResultState
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.debounceClickable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.booking2.MmbMemberSummaryPrefs
import java.util.Locale

class HomeScreenRevampFragment : TLBaseFragment() {

    /**
     * Scoped to this fragment, so the model lives as long as the fragment and not the activity.
     */
    val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    fun SetUpTrendingDestination(
        modifier: Modifier, navigateToExploration: () -> Unit
    ) {
        val trendingDestinationList by homeViewModel.trendingDestinationsData.collectAsState()
        val contentState by homeViewModel.trendingDestinationContentState.collectAsState()
        val trendingDestinationText by homeViewModel.trendingDestinationText
            .collectAsStateWithLifecycle()
        val isWithinQuietPeriod by homeViewModel.withinQuietPeriod.collectAsStateWithLifecycle()
        // The toggle is on only when the stored value equals "TRUE" in any case; a missing or
        // other value hides the CTA.
        val showCta = QueueConfigStore.getValue("tripplanning.destinationlisting.toggle")
            .uppercase(Locale.ROOT)
            .equals("TRUE", ignoreCase = true)
        // The quiet-period value is non-blank only inside the period; an error state still hides
        // the city list.
        val noResultFound =
            isWithinQuietPeriod.isNotBlank() && contentState != HomeScreenContainerStatus.ERROR

        var ctaListItem: ArrayList<CxListViewItemViewModel> = arrayListOf()
        // Starts an effect keyed on the current response, so it restarts whenever a new list is
        // emitted.
        OnTrendingDestinationStart(trendingDestinationList)
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(color = Color(requireContext().getColor(R.color.new_home_screen_trending_destination_bg)))
        ) {
            val searchResultState by homeViewModel.searchResultState.collectAsState()
            if (noResultFound) {
                // Items are built from the latest originList on each recomposition while
                // noResultFound holds; a tap records the city and then navigates.
                ctaListItem = homeViewModel.convertToListItems(homeViewModel.trendingDestinationsData.value.originList) { city ->
                    homeViewModel.trendingDestinationCityTapped(city, isWithinQuietPeriod)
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
            // Every state other than LOADING shows either the placeholder or the list, so ERROR
            // falls through to the same branch.
            when (contentState) {
                HomeScreenContainerStatus.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .height(235.dp)
                    ) {
                        // The fixed 235dp box keeps the shimmer the same height as the carousel it
                        // stands in for.
                        ShimmerBlock.LumiVerticalSmallCardsView(LumiVerticalSmallCardsView.Layout.Carousel())
                    }
                }
                else -> {
                    // NO_RESULT takes priority over any list data still held.
                    if (searchResultState == SearchResultState.NO_RESULT) {
                        EmptyTrendingDestinationPlaceholder(modifier)
                    } else {
                        displayTrendingDestinationList(trendingDestinationList, trendingDestinationText)
                    }
                }
            }
        }
    }

    /**
     * POSTING runs this on the thread that posted the event, so the state values are written from
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun bookingDataReadyWithProvide(event: BookingResource<Any>) {
        when (event.process) {
            BookingResource.BookingEventMapping.BOOKING_RESOURCE_PROCESS_CHECK_IN -> {
                handleBookingResult(event)
            }
            BookingResource.BookingEventMapping.BOOKING_RESOURCE_PROCESS_HOME_SCREEN -> {
                // Events that arrive while the fragment is detached from a context are dropped.
                context?.let { ctx ->
                    when (event.status) {
                        Resource.Status.LOADING -> {
                            // Only update the container status when no booking is cached
                            if (homeViewModel.cachedBooking == null) {
                                // The loading state is shown only when showBookingLoading allows
                                // it, so a background refresh can run without a shimmer.
                                if (homeViewModel.showBookingLoading.value) {
                                    homeViewModel.bookingContainerStatus.value =
                                        HomeScreenContainerStatus.LOADING
                                }
                            }
                            // Content state follows every event even when a cached booking keeps
                            // the container unchanged.
                            homeViewModel.bookingContentState.value = ContentState.LOADING
                        }

                        Resource.Status.SUCCESS -> {
                            // The cast is unchecked, so a payload that is not a list of
                            // MmbBookingModel fails only when an element is read, unlike the safe
                            // cast used for CACHE.
                            val mmbRespModelList = event.data as List<MmbBookingModel>
                            // The first booking with an active segment is the one refreshed;
                            // bookings without one are never fetched here.
                            val cachePnrModel = mmbRespModelList.find { BookingCheckInHelper.getActiveSegment(it) != null }

                            val memberId = cachePnrModel?.bookingToken
                            val programCode = homeViewModel.isLoggedIn
                            // A blank or missing bookingToken counts as nothing to refresh, so the
                            // container is marked completed instead of waiting on a fetch.
                            if (cachePnrModel != null && memberId?.isNotBlank() == true) {
                                // In offline mode no fetch starts and the states set by LOADING
                                // stay as they are until another event arrives.
                                if (!OfflineModeHandler.isOfflineMode()) {
                                    LightweightBookingDataProvider.getInstance(ctx)
                                        .fetchBooking(programCode, memberId, cachePnrModel.compoundKey, "ASYNC")
                                }
                            } else {
                                homeViewModel.bookingContainerStatus.value =
                                    HomeScreenContainerStatus.COMPLETED
                                homeViewModel.bookingContentState.value =
                                    ContentState.SUCCESS
                            }
                            // The on-hold indicator is read from stored member summary prefs, not
                            // from the list just received.
                            updateBohIndicator(
                                MmbMemberSummaryPrefs.hasOnHoldBooking(ctx)
                            )
                        }

                        Resource.Status.CACHE -> {
                            val mmbRespModelList = event.data as? List<MmbBookingModel>
                            if (!mmbRespModelList.isNullOrEmpty()) {
                                // Logged-in members with member summary enabled take the flag from
                                // stored prefs; everyone else takes it from the cached list, so
                                // one on-hold booking is enough to show it.
                                val isAnyOnhold =
                                    if (AppUtils.isMemberLoggedIn() && AppUtils.isMemberSummaryEnabled()) {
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

                        Resource.Status.FAIL -> {
                            // Only update the container status when no booking is cached
                            if (homeViewModel.cachedBooking == null) {
                                homeViewModel.bookingContainerStatus.value = HomeScreenContainerStatus.ERROR
                            }
                            homeViewModel.bookingContentState.value = ContentState.ERROR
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
        // The label and value are separate Android views; update runs on each recomposition, so
        // the text follows the current inputs.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            update = { textView: CustomTextView ->
                textView.text = textView.context.getString(R.string.purpose_of_travel_label)
            }
        )
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(horizontal = 4.dp)
                .debounceClickable {
                    // The whole list is passed on tap, even when it is empty.
                    homeViewModel.onPurposeOfTravelClicked(data)
                },
            update = { textView: CustomTextView ->
                textView.text = programCode
                textView.isEnabled = data.isNotEmpty()
            }
        )
    }

    fun getCtaGraphic(isLoading: Boolean, ctaType: HomeCtaType): Graphic? {
        // CheckInNow and ViewRearrangement use the primary loading animation; every other CTA uses
        // the secondary one.
        val animationPath =
            if (ctaType != HomeCtaType.CheckInNow && ctaType != HomeCtaType.ViewRearrangement) {
                "lottieAnimation/cta_new_loading_secondary.json"
            } else {
                "lottieAnimation/cta_new_loading.json"
            }
        // The Lottie graphic is built on every call, even when the leading icon is returned
        // instead.
        val lottie = Graphic.invoke(Graphic.Lottie.LottieSource.Asset(animationPath))
        if (isLoading) {
            return lottie
        }
        // May be null when the CTA type has no leading icon.
        return ctaType.leadingIcon
    }

    @Composable
    fun OnTrendingDestinationStart(trendingDestinations: TrendingDestinationsResponse) {
        LaunchedEffect(trendingDestinations) {
            // Restarts for every new response
        }
    }

    companion object
}
