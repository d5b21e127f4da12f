package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.booking2.MmbMemberSummaryPrefs
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.utils.getCurrentTierIcon
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.ui.ResizedCustomTextView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.utils.AppUtils

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object

    private var updateBOHIndicatorCallback: ((hasBOHData: Boolean) -> Unit)? = null

    // Member name row; the sub-tier icon is only added when requested and an icon is available.
    @Composable
    fun SetUpMemberName(isAlpha: Boolean = false,
                        isHideNumTxt:Boolean = false,
                        isShowLockText:Boolean = false,
                        isShowSubTierIcon:Boolean = false
    ) {
        // The whole row, including the tier icon, is faded through getMemberInfoAlpha when isAlpha
        // is set.
        Row(
            modifier = Modifier
                .alpha(getMemberInfoAlpha(isAlpha))
                .fillMaxWidth()
                .wrapContentHeight()){
            // Profile data and the tier icon id are read on every recomposition of this row and
            // passed to the name view binding.
            val context = CXMobileApplication.getAppContext()
            val profileData = LrpMemberAccountDetailProvider.getData(context)
            val currentTierIconId = getCurrentTierIcon(true)
            val density = LocalDensity.current
            // The name view takes weight 1 with fill = false, so a long name shrinks to leave room
            // for the tier icon but does not stretch when short.
            AndroidView(
                factory = ::ResizedCustomTextView,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .wrapContentWidth(),
                update = { view ->
                    bindMemberNameView(profileData, this@HomeScreenRevampFragment, isHideNumTxt, currentTierIconId, isAlpha, view) }
            )
            // The icon box is added only when lock text is requested and a tier icon exists;
            // isShowSubTierIcon then only toggles its alpha, so the box keeps its space in the row
            // even when it is hidden.
            if(isShowLockText && currentTierIconId != null) {
                Box(
                    modifier = Modifier
                        .alpha(if(isShowSubTierIcon) 1f else 0f)
                        .padding(start = 4.dp, bottom = 4.dp)
                        .align(Alignment.Bottom)
                        .wrapContentSize()
                        .background(Color.Transparent, RoundedCornerShape(2.dp))
                ) {
                    // The image is sized to the drawable's intrinsic pixel size, converted to dp
                    // with the current density, so the icon shows at its native size instead of
                    // being scaled to a fixed box.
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

    fun updateBohIndicator(hasOnHoldBooking: Boolean) {
        // Does nothing while no callback is registered, so indicator updates made before one is
        // set are dropped.
        updateBOHIndicatorCallback?.invoke(hasOnHoldBooking)
    }

    @Composable
    fun SetUpMemberPointsRow() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both states are collected here and passed into the view update lambdas, so the miles
            // and points text views are rebound whenever these flows emit.
            val webTxnStatus = getHomeViewModel().getWebTxnStatus().collectAsState()
            val isCredentialLoginStatus = getHomeViewModel().getCredentialLoginStatus().collectAsState()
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
                    bindMilesView(this@HomeScreenRevampFragment, webTxnStatus, view) }
            )
            // A 1 dp transparent spacer acts as an invisible divider between the miles figure and
            // the points label, with the paddings on each side giving the visual gap.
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
                    bindPointsLabelView(view) }
                )
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(),
                update = { view ->
                    bindPointsStatusView(this@HomeScreenRevampFragment,
                        isCredentialLoginStatus,
                        view) }
            )
        }
    }

    fun refreshBohIndicator() {
        // Returns without updating the indicator when the fragment is not attached to a context.
        val context = context ?: return

        // Signed in with an active session reads the cached on-hold flag from
        // MmbMemberSummaryPrefs; signed in without an active session falls back to
        // checkOnHoldBooking; signed out always reports false.
        updateBohIndicator(
            if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
                MmbMemberSummaryPrefs.hasOnHoldBooking(context)
            } else if (AppUtils.isSignedIn()) {
                checkOnHoldBooking(context)
            } else {
                false
            }
        )
    }

    @Composable
    fun BookingFooter() {
        val bookingSegmentsState by getHomeViewModel().getBookingSegmentsState().collectAsState()
        val isAnimationState by getHomeViewModel().getAnimationState().collectAsState()
        val containerStatus = getHomeViewModel().getContainerStatus().collectAsState()
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The loading spinner takes priority: it shows whenever either the booking segments or
            // the animation state is LOADING, and the warning icon shows only for a booking ERROR
            // with no loading in progress. Otherwise no leading element is drawn.
            when{
                bookingSegmentsState == ContentState.LOADING || isAnimationState == ContentState.LOADING ->{
                    AndroidView(
                        factory = { context->
                            createLoadingAnimationView(context) },
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 6.dp)
                            .align(Alignment.CenterVertically),
                    update = { lottieAnimationView->
                        bindLoadingAnimationView(lottieAnimationView)})}
                bookingSegmentsState == ContentState.ERROR -> {
                    Image(
                        painter = painterResource(id = cn.ixtafen.cxmobile.R.drawable.warning),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp))
                }else -> {}}
            // The footer text is always drawn, whatever the loading or error state, and is bound
            // from the container status.
            AndroidView(factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                update = { textView -> bindBookingFooterTextView(containerStatus, textView) })
        }
    }
}
