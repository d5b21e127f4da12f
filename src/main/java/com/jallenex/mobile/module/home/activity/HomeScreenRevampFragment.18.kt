package com.jallenex.mobile.module.home.activity

import optimizely.flags.AnalyticsEvents
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataProvider.DataEvent
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.router.impl.BoardingPassRouterImpl
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerChildItem
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenSwippableContainer
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // view state is not gathered while the fragment is in the background; tying it to the
            // view lifecycle stops it when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewState()
            }
        }
    }

    @Composable
    fun SetUpBookingItem(modifier: Modifier) {
        val bookingState by homeViewModel.bookingModel.collectAsState()
        val bookingDetailStatus by homeViewModel.bookingDetailStatus.collectAsState()
        val jtTipMessageList by homeViewModel.jtTipMessageList.collectAsState()
        val memberState by homeViewModel.currentBookingState.collectAsState()
        val tipMessageState by homeViewModel.tipMessageState.collectAsStateWithLifecycle()
        val itemList = arrayListOf<HomeScreenContainerChildItem>()
        // Width of the window container in dp
        val screenWidth = with(LocalDensity.current) {
            // Container width is in pixels; converting with the current density gives dp, e.g.
            // 1080 px at density 3.0 is 360 dp.
            LocalWindowInfo.current.containerSize.width.toDp()
        }
        // A single child spans the full window width, so the swipeable container holds only the
        // booking card.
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
                    .width(screenWidth),
                null
            )
        )

        // The three callbacks are no-ops; booking detail status is passed through for the
        // container to render.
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
        // Values run from currentValue to targetValue over 2 seconds; each frame passes the final
        // target along with the animator so the text can show the current step.
        val animator = ValueAnimator.ofInt(currentValue, targetValue)
        animator.duration = 2000 // Animation duration in milliseconds
        animator.addUpdateListener { animation ->
            animateTextCount(textView, targetValue, animation)
        }
        animator.start()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun passkeyCreateFlagEvent(event: DataEvent<PasskeyListResponseBody?>) {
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

            // The event is delivered on the posting thread and may arrive after the fragment is
            // detached; requireContext would throw then, so the refresh only runs while the
            // fragment is added.
            if (isAdded) homeViewModel.refreshHomeData(requireContext())
        }
    }

    fun refreshHomeContent() {
        homeViewModel.setOptimizeSignInEventIsFromSignInBar(false)
        homeViewModel.setOptimizeSignUpEventIsFromSignInBar(false)

        // Passed to the membership load as its loading-disable callback, which opens membership
        // login.
        val customLoadingDisable: () -> Unit = { openMembershipLogin() }

        homeViewModel.loadMembershipDetail(requireContext(), customLoadingDisable)
        // Reloads only the managed booking, with no placeholder booking added.
        homeViewModel.loadBookingDetail(requireContext(), addFakeBooking = false, onlyMmb = true)
        homeViewModel.isMember.value = AppUtils.isSignedIn()
        homeViewModel.refreshMembershipPoints()
        loadRecentSearchCards()
        homeViewModel.currentBooking?.let { booking ->
            if (homeViewModel.buildBookingTipMessages(booking.segments)) {
                BoardingPassRouterImpl().selectFirstSegment(requireContext(), booking)

                homeViewModel.loadTrendingDestinations(
                    requireContext(),
                    AppUtils.getLocaleCode(), currentBooking = booking
                )
            }
        }
        // The reminder status is reset before the home data refresh so the refresh can evaluate
        // the reminder again.
        homeViewModel.resetSingleTokenReminderStatus()
        homeViewModel.refreshHomeData(requireContext())
        homeViewModel.refreshMemberAccount(requireActivity())
        homeViewModel.loadCpcData(requireContext())
    }

    @Composable
    fun SingleTokenEnrollHandling(isSingleToken: Boolean) {
        // The side spacer is drawn only for single-token members; otherwise nothing is added to
        // the row.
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

            // The custom text view is created once by the factory; update binds the HTML
            // description again whenever it changes.
            AndroidView(
                factory = ::CustomTextView,
                modifier = baseModifier.padding(16.dp, 16.dp),
                update = { view -> view.bindHtmlText(description) },
            )
        }
    }

    /**
     * Only clears the on-hold booking indicator.
     */
    fun clearOnHoldBooking() {
        updateBohIndicator(false)
    }

}
