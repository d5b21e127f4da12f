package com.jallenex.mobile.olss.olci.mbp

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.LazyLoadingScope
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlinx.coroutines.delay
import localization.LocalizedStrings
import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel

@Composable
fun BoardingPassFlightContent(
    flightItemModel: FlightModel2,
    viewModel: BoardingPassViewModel
) {
    val passengers = flightItemModel.passengers

    // With no passenger list the pager still shows one page.
    val pagerState = rememberPagerState(pageCount = {
        passengers?.count() ?: 1
    })

    Spacer(modifier = Modifier.height(16.dp))

    //Departure Time Notice
    if (!TextUtils.isEmpty(flightItemModel.departureNotice)) {
        departureTimeNotice(viewModel, flightItemModel)

        Spacer(modifier = Modifier.height(16.dp))
    }

    //Boarding Pass Pager
    BoardingPassPager(pagerState, viewModel, flightItemModel)

    //Pagenation
    if ((passengers?.count() ?: 1) > 1) {
        Spacer(modifier = Modifier.height(16.dp))
        CustomBarPagerIndicator(
            pagerState, (passengers?.count() ?: 1),
            Modifier.wrapContentWidth()
        )
    }

    //Google wallet button
    if (WalletAvailabilityChecker.getIsGoogleWalletServiceAvailable().value == true) {
        Spacer(modifier = Modifier.height(24.dp))
        googleWalletButton(viewModel, flightItemModel)
    }

    Spacer(modifier = Modifier.height(16.dp))


    //Update Time
    showLastUpdateTime(
        LocalizedStrings.getLocalizedString("olci.mbp.details.lastUpdateGMT")
            .replace("{{time}}", flightItemModel.lastUpdateTime)
    )
}

@Composable
fun BoardingPassLoadingIndicator() {

    Box(
        Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.boarding_pass_details_page_F9F8F7)
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("KotlinListGet")
@Composable
fun BoardingPassPager(
    pagerState: PagerState,
    viewModel: BoardingPassViewModel,
    flightItemModel: FlightModel2
) {
    val context = LocalContext.current
    val passengers = flightItemModel.passengers
    // Keyed on the preference key, so a different flight rereads its own stored flag instead of
    // keeping the previous flight's value.
    var didNudge by remember(flightItemModel.preferenceKey) {
        mutableStateOf(
            OlciPreferenceUtils.getBooleanPreference(context, flightItemModel.preferenceKey)
        )
    }

    // Peek at the next page once per flight to hint that the pager can be swiped
    LaunchedEffect(key1 = pagerState.pageCount) {
        if (pagerState.pageCount > 1 && !didNudge) {
            // The flag and preference are written before the animation runs, so a recomposition or
            // a cancelled effect never repeats the nudge for this preference key.
            didNudge = true
            OlciPreferenceUtils.saveBooleanPreference(context, flightItemModel.preferenceKey, true)
            // Waits briefly before moving so the nudge starts after the pager has appeared on
            // screen.
            delay(350)
            // Scrolls to 15% past page 0, exposing the edge of the next passenger's pass, then
            // settles back to offset 0 below, so the user ends on the first page.
            pagerState.animateScrollToPage(
                0,
                0.15f,
                animationSpec = tween(500)
            )
            delay(300)
            pagerState.animateScrollToPage(
                0,
                0f,
                animationSpec = tween(500)
            )
        }

    }

    // Runs whenever the settled page changes, including the first composition, so page 0 is
    // reported too. getOrNull skips the call when the page index has no matching passenger.
    LaunchedEffect(key1 = pagerState.currentPage) {
        passengers?.let {
            it.getOrNull(pagerState.currentPage)?.let { passenger ->
                viewModel.onPassengerSelected(passenger)
            }
        }
    }

    Box(
        Modifier
            .fillMaxWidth()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            pageSpacing = 16.dp,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) { page ->
            boardingPassPagerItem(
                passengers,
                viewModel = viewModel,
                page
            )
        }
    }
}

@Composable
private fun LazyLoadingScope.passengerHeader(
    passenger: MbpPassengerModel
) {
    // Joins title, first and last name with single spaces; null parts are dropped, so a missing
    // title gives "First Last" with no leading space.
    val fullName = List(
        3, {
            when (it) {
                0 -> passenger.title
                1 -> passenger.firstName
                else -> passenger.lastName
            }
        }
    ).filterNotNull().joinToString(" ")

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        androidText(
            fullName,
            24f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            18f,
            R.color.boarding_pass_details_page_2D2D2D
        )
    }

}

private fun boardingPassHeader(view: CustomTextView) {
    view.setText(LocalizedStrings.getLocalizedString("mmb.boardingguide.summary.boardingPass"))
    view.setLineHeight(CommonUtils.dp2px(view.context, 26f))
    view.setTypeface(
        view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular)
    )
    // Unit 2 is scaled pixels, so the size follows the user's font scale.
    view.setTextSize(2, 18f)
    // Alignment value 4 is View.TEXT_ALIGNMENT_CENTER.
    view.textAlignment = 4
    view.setTextColor(view.context.getColor(R.color.boarding_pass_details_page_2D2D2D))
}

private fun DisposableEffectScope.observerScreenCaptureEvent(
    activity: Activity,
    viewModel: BoardingPassViewModel,
    shouldScreenShowLoadingIndicator: State<Boolean>,
    showBusyLoading: State<Boolean>
): DisposableEffectResult {

    // Screen capture callbacks exist only from API 34; older versions register nothing and dispose
    // as a no-op.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Each detected screenshot triggers the same refresh as returning to the page.
        val callback = Activity.ScreenCaptureCallback {
            refreshPageOnResume(viewModel, shouldScreenShowLoadingIndicator, showBusyLoading)
        }
        try {
            // Callbacks run on the main thread, where the refresh touches Compose state.
            activity.registerScreenCaptureCallback(
                ContextCompat.getMainExecutor(activity),
                callback
            )
        } catch (e: SecurityException) {
            // Without the permission screen captures are simply not observed
        }
        onDispose {
            // Unregisters the same callback instance that was registered, so the activity holds no
            // reference after disposal.
            activity.unregisterScreenCaptureCallback(callback)
        }
    } else {
        onDispose { }
    }
}
