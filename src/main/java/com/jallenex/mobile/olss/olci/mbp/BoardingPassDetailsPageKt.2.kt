package com.jallenex.mobile.olss.olci.mbp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.LazyLoadingScope
import com.jallenex.mobile.uicomponent.LazyLoadingScopeImp
import com.jallenex.mobile.uicomponent.lazyLoadingMeasurePolicy
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.faltenreich.skeletonlayout.SkeletonLayout
import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun BoardingPassScreen(
    activity: Activity,
    onBack: () -> Unit,
    host: BoardingPassDetailsHost
)  {
    val boardingPassState = host.refreshing().collectAsState()
    val boardingPassData = host.boardingPassData().collectAsState()
    val cabin = host.passenger().collectAsState()
    // Refresh state is read from the host flow, not held locally, so the spinner stops only when
    // the host emits false after handleActivity runs.
    val pullRefreshState = rememberPullRefreshState(isRefreshing(boardingPassState), { handleActivity(host, activity) })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.boarding_pass_details_page_F9F8F7))
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The share button is shown only once a passenger model has arrived; a null passenger
            // hides it.
            BoardingPassTopBar(
                onBack,
                showRight = readCabinClass(cabin) != null,
                onRightClick = host::showShareBottomSheet
            )
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(R.color.boarding_pass_details_action_bar_divider),
            )
            // A null flight model is passed through as is; BoardingPassContent receives it
            // directly.
            BoardingPassContent(getBoardingPassState(boardingPassData), host = host)
        }
        // The indicator sits in its own box, 57dp from the top, so it appears just under the 56dp
        // top bar and 1dp divider.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 57.dp)
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.Center,
        ) {
            PullRefreshIndicator(isRefreshing(boardingPassState), pullRefreshState)
        }
    }
}

fun closeBottomSheet(host: BoardingPassDetailsHost){
    host.hideBottomSheet()
}

@Composable
fun BoardingPassTopBar(onBack: () -> Unit, showRight: Boolean, onRightClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .height(56.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(
                painter = painterResource(R.drawable.cx_icon_chevron_left_b2b0b1),
                contentDescription = null,
            )
        }
        // The title is a CustomTextView, not Compose text, so it uses the shared font resource and
        // a fixed 24dp line height converted to pixels.
        AndroidView(
            factory = ::CustomTextViewFactoryTwo,
            modifier = Modifier.wrapContentSize(),
            update = { view ->
                view.text = view.context.getString(R.string.common_title_boarding_pass)
                view.setTypeface(
                    view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_medium)
                )
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                view.setLineHeight(
                    CommonUtils.dp2px(
                        view.context,
                        24f
                    )
                )
                view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            },
        )
        // The click is also guarded by showRight, so taps before passenger data loads do nothing.
        IconButton(onClick = { invokeIfTrue(showRight, onRightClick) }) {
            Icon(
                painter = painterResource(R.drawable.cx_icon_share_2d2c2c),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun BoardingPassDetailsBottomSheets(host: BoardingPassDetailsHost) {
    BoardingPassBottomSheet(host)
}

/**
 * These helpers read State.value inside composition, so the caller recomposes when the flow emits.
 */
fun getBoardingPassState(remember: State<FlightModel2?>) = remember.value

fun readCabinClass(cabin: State<MbpPassengerModel?>) = cabin.value

fun isRefreshing(boardingPassState: State<Boolean>) = boardingPassState.value

/**
 * Runs the action only when the flag is true; false is a silent no-op.
 */
fun invokeIfTrue(b: Boolean, action: () -> Unit) {
    if (b) action()
}

/**
 * Summary text is 10sp with a 14dp line height, centred, in the secondary grey colour.
 */
fun bindSummaryText(text: String, it: CustomTextView) {
    it.apply {
        setText(text)
        setLineHeight(
            CommonUtils.dp2px(
                this.context,
                14f
            )
        )
        setTypeface(
            context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular)
        )
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextColor(context.getColor(R.color.boarding_pass_details_page_66686A))
    }
}

fun CustomTextViewFactoryTwo(context: Context): CustomTextView = CustomTextView(context)

@Composable
fun CabinClass(
    host: BoardingPassDetailsHost,
    cabinClass: MbpPassengerModel,
) {
    // Cabin class display data is derived from the host and the passenger model each time this
    // composable runs.
    val cabinClassInfo = BoardingPassDetailsHost.CabinClass.from(host, cabinClass)
    // One BLOCK-style config drives both the skeleton look and the measure policy, so the
    // placeholder and the content share sizing rules.
    val editOveride: LazyLoadingConfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    val content: @Composable LazyLoadingScope.() -> Unit = { renderHorizontalBar(cabinClassInfo) }
    val isLoading = false
    // Skeleton placeholder and real content are laid out together; the skeleton only shows while loading
    Layout(
        content = {
            AndroidView(
                factory = { context ->
                    val view = ComposeView(context).apply {
                        // The skeleton is built from a separate ComposeView so SkeletonLayout can
                        // mask real Android views; it uses the same content lambda as the real
                        // content.
                        setContent {
                            LazyLoadingSkeletonContentOne(editOveride).content()
                        }
                    }
                    SkeletonLayout(
                        context,
                        originView = view,
                        config = editOveride.skeletonConfig ?: CxLazyLoading.createSkeletonConfig(
                            context,
                            editOveride.maskColorRes,
                            editOveride.maskCornerRadius,
                            editOveride.showShimmer,
                            editOveride.shimmerColorRes,
                            editOveride.shimmerDurationInMillis,
                            editOveride.shimmerDirection,
                            editOveride.shimmerAngle,
                        )
                    )
                },
                update = {
                    if (isLoading) {
                        // update runs on every recomposition, so the skeleton or original view is
                        // chosen again each time isLoading is read.
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                },
            )
            LazyLoadingScopeImp.content()
        },
        modifier = Modifier,
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, editOveride, isLoading),
    )
}

@Composable
fun LazyLoadingScope.renderHorizontalBar(cabinClass: BoardingPassDetailsHost.CabinClass) {
    // Drawing is delegated to the CabinClass object, inside the lazy-loading scope it was given.
    cabinClass.horizontalBar(this)
}
