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
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingConfig
import com.jallenex.mobile.uicomponent.LazyLoadingScopeImp
import com.jallenex.mobile.uicomponent.lazyLoadingMeasurePolicy
import com.faltenreich.skeletonlayout.SkeletonLayout
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import app.error2.DateFormatHandler
import com.jallenex.mobile.core.utils.DateFormatPattern
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.R as UiR
import model.BoardingPassItem
import android.graphics.Bitmap
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import model.BoardingPassListItem
import android.graphics.Paint
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.jallenex.mobile.uicomponent.LazyLoadingBox
import kotlin.math.floor
import android.content.ContextWrapper
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.navigation.x_2
import com.bumptech.glide.integration.compose.placeholder
import a1.a_2
import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.material3.nc_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.n5_2
import androidx.compose.runtime.t3_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.viewinterop.d_2
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagViewKt
import k1.h
import mbpmodel.MbpFlightModel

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
    if (WalletAvailabilityChecker.isGoogleWalletServiceAvailable.value == true) {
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

/**
 * Bar-style pager indicator where the current page is drawn wider (24 dp by default) and the
 * others narrower (8 dp), all 4 dp high.
 */
@Composable
fun CustomBarPagerIndicator(
    state: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    indicatorColor: Color = colorResource(
        R.color.boarding_pass_details_page_indicator_dark_color
    ),
    indicatorUnselectedColor: Color = colorResource(
        R.color.boarding_pass_details_page_indicator_light_color
    ),
    selectedWidth: Dp = 24.dp,
    unselectedWidth: Dp = 8.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // pageCount is passed separately from state, so it should match the pager's page count;
        // with zero pages nothing is drawn.
        repeat(pageCount) { index ->
            val isSelected = state.currentPage == index
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .width(if (isSelected) selectedWidth else unselectedWidth)
                    .height(4.dp)
                    .clip(RoundedCornerShape(50))
                    .background(if (isSelected) indicatorColor else indicatorUnselectedColor)
            )
        }
    }
}

/**
 * Wires the share bottom sheet so its toast request is shown through the given toast controller.
 */
@Composable
private fun ToastBottomSheet(
    viewModel: BoardingPassViewModel,
    controller: LumiToastView.Controller
) {
    BoardingPassShareBottomSheet(
        viewModel = viewModel,
        showToast = { controller.showToast() })
}

/**
 * Shows a notice row with a red-dot icon and the localized advise-time message for the flight.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DepartureTimeNotice(viewModel: BoardingPassViewModel, flight: FlightModel2) {
    val infoString = LocalizedStrings.getLocalizedString("olci.confirmation.nitNotification")
    // Throws if the flight has no advise time, so this notice must only be composed for flights
    // where getAdviseTime() is non-null.
    val adviseTime = flight.getAdviseTime()!!
    val departDate =
        flight.getDepartureTime()
    // Only the literal "{{adviseTime}}" placeholder is substituted; if the localized string lacks
    // it, the text is shown unchanged.
    val desc = infoString.replace(
        "{{adviseTime}}",
        viewModel.formatAdviseTime(
            adviseTime,
            DateFormatHandler.formatDate(
                departDate,
                DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format,
                DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format
            )
        )
    )
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.olci_departure_time_notice_bg))
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        GlideImage(
            model = R.drawable.red_dot,
            null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        // weight(1f) lets the text take the remaining row width after the 20 dp icon, so long
        // messages wrap rather than push the icon out.
        LumiTextView.BasicFormatted(
            desc,
            Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 2.dp),
            TextVisuals(
                color = colorResource(R.color.cx_grey_dark),
                fontSize = 12.sp,
                fontFamily = FontFamilies.roboto,
            ),
            TextPositioning(
                lineHeight = 18.sp,
            )
        )
    }
}

/**
 * Renders the passenger badges behind a block-style skeleton loader.
 */
@Composable
fun FlightBenefit(
    viewModel: BoardingPassViewModel,
    passengerModel: MbpPassengerModel,
    corridorLabel: String
) {
    val lazyLoadingConfig =
        CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
    // The first child is the skeleton placeholder and the second is the real content;
    // lazyLoadingMeasurePolicy receives both, so the order of the two children must stay as
    // written.
    Layout(
        content = {
            AndroidView(
                factory = { context ->
                    val skeletonLayout = SkeletonLayout(
                        context = context,
                        config = lazyLoadingConfig.skeletonConfig
                            ?: CxLazyLoading.createSkeletonConfig(
                                context = context,
                                maskColorRes = lazyLoadingConfig.maskColorRes,
                                maskCornerRadius = lazyLoadingConfig.maskCornerRadius,
                                showShimmer = lazyLoadingConfig.showShimmer,
                                shimmerColorRes = lazyLoadingConfig.shimmerColorRes,
                                shimmerDurationInMillis = lazyLoadingConfig.shimmerDurationInMillis,
                                shimmerDirection = lazyLoadingConfig.shimmerDirection,
                                shimmerAngle = lazyLoadingConfig.shimmerAngle
                            ), originView = ComposeView(context).apply {
                            // The skeleton mask is drawn over this Compose placeholder, so its
                            // shape decides what the loading block looks like.
                            setContent {
                                LazyLoadingSkeletonContentTwo(lazyLoadingConfig)
                            }
                        }
                    )
                    skeletonLayout
                },
                update = { skeletonLayout ->
                    // When loading is false, show the original content
                    skeletonLayout.showOriginal()
                }
            )
            PassengerBadges(
                viewModel,
                passengerModel,
                corridorLabel,
                LazyLoadingScopeImp
            )
        },
        modifier = Modifier,
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, lazyLoadingConfig, false)
    )
}

/**
 * Sets up a card with only the top corners rounded and a 16 dp shadow; clip is on so content is
 * cut to the same top-rounded shape.
 */
private fun GraphicsLayerScope.drawTopRoundedBackground(
    ambientShadowColor: Color,
    spotShadowColor: Color
) {
    // Elevation is given in pixels, so the dp value is converted with the layer's density.
    shadowElevation = 16.dp.toPx()
    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    clip = true
    this.ambientShadowColor = ambientShadowColor
    this.spotShadowColor = spotShadowColor
}


@Composable
fun FlightInformation(
    viewModel: BoardingPassViewModel,
    passengerModel: MbpPassengerModel
) {
    val lazyLoadingConfig =
        CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
    // Same skeleton-then-content pairing as FlightBenefit, but with a different placeholder and
    // the content fixed to 72 dp high.
    Layout(
        content = {
            AndroidView(
                factory = { context ->
                    val skeletonLayout = SkeletonLayout(
                        context = context,
                        config = lazyLoadingConfig.skeletonConfig
                            ?: CxLazyLoading.createSkeletonConfig(
                                context = context,
                                maskColorRes = lazyLoadingConfig.maskColorRes,
                                maskCornerRadius = lazyLoadingConfig.maskCornerRadius,
                                showShimmer = lazyLoadingConfig.showShimmer,
                                shimmerColorRes = lazyLoadingConfig.shimmerColorRes,
                                shimmerDurationInMillis = lazyLoadingConfig.shimmerDurationInMillis,
                                shimmerDirection = lazyLoadingConfig.shimmerDirection,
                                shimmerAngle = lazyLoadingConfig.shimmerAngle
                            ), originView = ComposeView(context).apply {
                            setContent {
                                LazyLoadingSkeletonContentThree(lazyLoadingConfig)
                            }
                        }
                    )
                    skeletonLayout
                },
                update = { skeletonLayout ->
                    // When loading is false, show the original content
                    skeletonLayout.showOriginal()
                }
            )
            renderDetailsHeader(viewModel, passengerModel, LazyLoadingScopeImp)
        },
        modifier = Modifier.height(72.dp),
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, lazyLoadingConfig, false)
    )
}


/**
 * Hands the activity to the view model.
 */
private fun handleActivity(viewModel: BoardingPassViewModel, activity: Activity) {
    viewModel.attachActivity(activity)
}

// Origin on the left, flight icon in the middle, destination on the right.
@Composable
internal fun FlightOD(
    host: BoardingPassDetailsHost,
    model: MbpPassengerModel,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            renderOdRowWrapper(
                host.readCabinClass(model.flight.originUpper),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                5,
            )
            renderOdRowWrapper(
                model.flight.originUpper,
                36f,
                UiR.string.font_gt_walsheim_bold,
                28f,
                R.color.boarding_pass_details_page_2C4036,
                5,
            )
            // The last argument is true only when a flight number is present, and the destination
            // column below passes the same condition.
            renderOdRowWrapper(
                host.formatOriginName(model.flight.originName),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_2D2D2D,
                5,
                !TextUtils.isEmpty(model.flight.flightNoUpper),
            )
        }

        Icon(
            painter = painterResource(R.drawable.icon_new_mbp_details_page_flight),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            renderOdRowWrapper(
                host.readCabinClass(model.flight.destinationUpper),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                6,
            )
            renderOdRowWrapper(
                model.flight.destinationUpper,
                36f,
                UiR.string.font_gt_walsheim_bold,
                28f,
                R.color.boarding_pass_details_page_2C4036,
                6,
            )
            // The right column uses index 6 and the left column index 5, which keeps the two sides
            // apart inside renderOdRowWrapper.
            renderOdRowWrapper(
                host.getBoardingPassState(model.flight.originName, model.flight.destinationName),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_2D2D2D,
                6,
                !TextUtils.isEmpty(model.flight.flightNoUpper),
            )
        }
    }
}

@Composable
internal fun BoardingPassDetailsHost.FlightOdContainer(
    model: MbpPassengerModel,
    text: String,
) {
    val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)

    // isLoading is fixed to false, so the block placeholder style from the config is never shown
    // and the flight row always renders.
    CxLazyLoading(
        modifier = Modifier.height(92.dp),
        isLoading = false,
        config = config,
    ) {
        FlightOD(this@FlightOdContainer, model, Modifier.fillMaxWidth())
    }
}

@Composable
internal fun ForceMaxScreenBrightnessEffect(window: Window?) {
    // Keyed on Unit, so the override is applied once per entry into composition and not again when
    // the window argument changes.
    DisposableEffect(Unit) {
        // Full brightness while the boarding pass is shown, previous level restored afterwards
        val attributes = window?.attributes
        // The level is read before it is overwritten so onDispose can put it back; a null window
        // or attributes means there is nothing to change or restore.
        val originalBrightness = attributes?.screenBrightness
        if (window != null && attributes != null) {
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = attributes
        }
        onDispose {
            // This check also stops the restore when the earlier read found no level, so the
            // window is never set to a value that was not read.
            if (window != null && attributes != null && originalBrightness != null) {
                attributes.screenBrightness = originalBrightness
                window.attributes = attributes
            }
        }
    }
}

@Composable
internal fun GoogleWalletButton(
    host: BoardingPassDetailsHost,
    model: BoardingPassItem,
) {
    // Only an explicit true shows the button; a false or a not-yet-known null both hide it.
    if (WalletAvailabilityChecker.isGoogleWalletServiceAvailable.value != true) return

    val context = LocalContext.current
    // The locale is lowercased before lookup, and any language without a mapped image falls back
    // to the English button.
    val lang = OlssHelper.getLocaleString().lowercase()
    val image =
        BoardingPassDetailsHost.googleWalletLanguageImageRes[lang]
            ?: R.drawable.en_add_to_google_wallet_button

    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = Modifier
            .width(220.dp)
            .height(48.dp)
            .clickable {
                // The helper is built on each click, so it always uses the model and booking
                // current at tap time.
                val boardingPassInfoList = listOf(
                    GoogleWalletBarCodeItemInfo(
                        passenger = model.passengerModel,
                        segment = model.segmentModel,
                        schedule = model.scheduleModel,
                    ),
                )
                val googleWalletHelper = GoogleWalletHelper(
                    host,
                    boardingPassInfoList,
                    context,
                    host.mbpResponseModel?.embeddedBooking(),
                )
                googleWalletHelper.addToGoogleWalletService()
            },
    )
}

@Composable
internal fun HandleScreenCaptureEffect(
    activity: Activity,
    host: BoardingPassDetailsHost,
    model: MbpPassengerModel,
    isActive: Boolean,
) {
    // These states let the long-lived callback read the latest model and active flag without
    // re-registering each time they change; the effect is keyed only on the activity.
    val currentModel = rememberUpdatedState(model)
    val currentIsActive = rememberUpdatedState(isActive)

    DisposableEffect(activity) {
        // Activity.registerScreenCaptureCallback exists only from API 34, so older devices get an
        // empty disposer and never report captures.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return@DisposableEffect onDispose { }
        }
        val callback = Activity.ScreenCaptureCallback {
            // Captures are reported only while this page is marked active, so a pass that is
            // composed but not the one in view does not trigger the host.
            if (currentIsActive.value) {
                host.onScreenCaptured(currentModel.value)
            }
        }
        activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
        // Unregistering on dispose keeps the activity from holding a callback that points back at
        // a host that has left composition.
        onDispose {
            activity.unregisterScreenCaptureCallback(callback)
        }
    }
}

/**
 * Row of benefit tags for a passenger: tier (or the benefit derived from the passenger),
 * lounge and fast track.
 */
@Composable
private fun LazyLoadingScope.BenefitTags(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    tierName: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tier tag needs both the view model's check and a non-blank name; a blank name falls
        // through to the derived benefit tag.
        if (viewModel.showTierTag(passenger, tierName) && !tierName.isNullOrBlank()) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.Tier, tierName)
        } else if ((!viewModel.isTierMember(passenger) || !viewModel.isTierName(tierName)) &&
            !passenger.benefitLabel.isNullOrEmpty()
        ) {
            // Shown only when the passenger lacks a usable tier and has a benefit label, so a tier
            // tag and this tag never appear together.
            BenefitTag(BoardingPassViewModel.BenefitTagType.from(viewModel.benefitTagKey(passenger)), tierName)
        }
        // Either the access flag or a non-empty lounge code is enough to show the lounge tag.
        if (passenger.hasLoungeAccess || !TextUtils.isEmpty(passenger.loungeCode)) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.Lounge, tierName)
        }
        if (passenger.hasFastTrack) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.FastTrack, tierName)
        }
    }
}

/**
 * Centered boarding pass image; nothing is drawn while the bitmap is not available.
 */
@Composable
private fun LazyLoadingScope.BoardingPassImage(bitmap: Bitmap?, size: Dp) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null bitmap leaves the column empty, so the layout keeps its width but takes no height
        // for the image.
        if (bitmap != null) {
            val painter = BitmapPainter(bitmap.asImageBitmap())
            val scale = ContentScale.Fit
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(size),
                contentScale = scale
            )
        }
    }
}

@Composable
fun LastUpdateTime(text: String?, modifier: Modifier = Modifier) {
    // The view is created once by the factory; update runs again on recomposition, rebinding the
    // text whenever it changes.
    AndroidView(
        factory = ::CustomTextView,
        modifier = modifier,
        update = { view -> bindLastUpdateTime(text, view) }
    )
}

private fun LazyListScope.boardingPassListItem(
    listItem: BoardingPassListItem,
    viewModel: BoardingPassViewModel
) {
    item {
        BoardingPassListItemContent(listItem, viewModel)
    }
}

@Composable
fun PassengerInformation(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    CxLazyLoading(
        isLoading = false,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        PassengerInformationContent(viewModel, passenger)
    }
}

@Composable
fun PassengerName(passenger: MbpPassengerModel) {
    CxLazyLoading(
        isLoading = false,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        PassengerNameContent(passenger)
    }
}

/**
 * Sets the window to full brightness while in composition and restores the previous
 * brightness when disposed.
 */
private fun DisposableEffectScope.keepScreenBrightnessFull(window: Window): DisposableEffectResult {
    // Read before the write below, so the value restored on dispose is the brightness the window
    // had when this effect started.
    val screenBrightness = window.attributes.screenBrightness
    val attributes = window.attributes
    attributes.screenBrightness = 1.0f
    // Changing the attributes object alone does nothing; assigning it back to the window is what
    // applies the new brightness.
    window.attributes = attributes
    // Runs when the effect leaves composition or its keys change, putting the saved brightness
    // back on the current attributes.
    return onDispose {
        val restored = window.attributes
        restored.screenBrightness = screenBrightness
        window.attributes = restored
    }
}

@Composable
fun QrCodeImage(data: String?) {
    // A null or blank payload draws nothing at all, not an empty placeholder.
    if (!data.isNullOrBlank()) {
        val qrSize = 134.dp
        val density = LocalDensity.current.density
        // Converts the dp size to whole pixels, rounding down, so the bitmap never exceeds the
        // drawn area; for example, 134dp at density 2.75 gives 368.5, which becomes 368 px.
        val size = floor(qrSize.value * density).toInt()
        // The bitmap is built again on every recomposition, since it is not remembered.
        val bitmap = OlssHelper.createQrCodeBitmap(data, size, size)
        val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
        LazyLoadingBox(config = config, isLoading = false) {
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(qrSize))
        }
    }
}

/**
 * Applies text, typography, colour and strike-through state to a [CustomTextView].
 */
fun updateCustomTextView(
    text: String,
    lineHeight: Float,
    typefaceRes: Int,
    textSize: Float,
    textAlignment: Int,
    textColorRes: Int,
    strikeThrough: Boolean,
    view: CustomTextView,
) {
    view.text = text
    // The line height is taken in dp and converted to pixels, while the text size below is given
    // in sp.
    view.lineHeight = CommonUtils.dp2px(view.context, lineHeight)
    view.setTypeface(view.context.getString(typefaceRes))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    view.textAlignment = textAlignment
    view.setTextColor(view.context.getColor(textColorRes))
    // Only the strike-through bit is set or cleared, so other paint flags already on the view are
    // kept.
    view.paintFlags = if (strikeThrough) {
        view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@Composable
fun SecurityTsaOwInfo(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    flightNumber: String?,
) {
    val konfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    LazyLoadingBox(config = konfig, isLoading = false) {
        SecurityTsaOwInfoContent(viewModel, passenger, flightNumber)
    }
}

@Composable
fun PagerScope.BoardingPassPagerItem(
    passengers: List<MbpPassengerModel>?,
    viewModel: BoardingPassViewModel,
    page: Int,
) {
    // A null list or an out-of-range page renders nothing instead of throwing.
    val passenger = passengers?.getOrNull(page) ?: return
    val boardingPassType = viewModel.getBoardingPassType(passenger)
    Column(modifier = Modifier.fillMaxWidth()) {
        TopIndicatorBar(
            BoardingPassViewModel.BelraVexItem.item(
                boardingPassType,
                LocalConfiguration.current
            ),
            Modifier.padding(horizontal = 16.dp)
        )
        BoardingPassCard(viewModel, passenger, boardingPassType)
    }
}

@Composable
fun TopIndicatorBar(
    brush: Brush,
    modifier: Modifier = Modifier,
) {
    val resBg = R.color.boarding_pass_details_top_bar_shadow_ambient_color
    val resStroke = R.color.boarding_pass_details_top_bar_shadow_spot_color
    val ambientColor = colorResource(resBg)
    val spotColor = colorResource(resStroke)
    val barHeight = 8.dp
    val trackModifier = modifier
        .fillMaxWidth()
        .height(barHeight)
    Box(
        modifier = trackModifier
            .graphicsLayer {
                ambientShadowColor = ambientColor
                spotShadowColor = spotColor
            }
            .background(brush, RoundedCornerShape(topStart = barHeight, topEnd = barHeight))
    )
}

@Composable
internal fun UpdateSystemBarsEffect(
    activity: Activity,
    infoBottomSheetVisible: Boolean,
    shareBottomSheetVisible: Boolean,
) {
    val insets = LocalView.current
    val window = activity.window
    // The controller is keyed on the window and the current view, so it is rebuilt only when
    // either changes, not on every recomposition.
    val requestLocation = remember(window, insets) {
        WindowCompat.getInsetsController(window, insets)
    }
    // Re-runs whenever either sheet's visibility flips; both branches set transparent status bars
    // with light icons, and only the navigation bar colour differs.
    LaunchedEffect(infoBottomSheetVisible, shareBottomSheetVisible) {
        if (infoBottomSheetVisible || shareBottomSheetVisible) {
            window.statusBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightStatusBars = true
            window.navigationBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightNavigationBars = true
        } else {
            window.statusBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightStatusBars = true
            // With no sheet open, the navigation bar takes the page background colour instead of
            // staying transparent.
            window.navigationBarColor = ContextCompat.getColor(
                activity,
                R.color.boarding_pass_details_page_F9F8F7
            )
            requestLocation.isAppearanceLightNavigationBars = true
        }
    }
}

@Composable
fun RestartBoardingPassFlightContent(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    boardingPassFlightContent(flightModel, viewModel)
}

@Composable
fun LazyItemScope.BoardingPassFlightItem(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    boardingPassFlightContent(flightModel, viewModel)
}

/**
 * Reads the flag through readDidNudge rather than touching state.value directly. Callers should
 * use this and setStateValue as a pair so reads and writes go through the same path.
 */
fun isStateEnabled(state: MutableState<Boolean>): Boolean =
    readDidNudge(state)

@Composable
fun RestartFlightInformation(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    FlightInformation(viewModel, passenger)
}

@Composable
fun LazyLoadingScope.FlightOdWithTerminalImage(
    terminal: String?,
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel
) {
    // A null, empty or whitespace-only terminal always takes the plain branch, so imageSourceFor
    // is only called with a non-blank terminal that the view model has accepted for this
    // passenger.
    if (!terminal.isNullOrBlank() && viewModel.shouldShowTerminalImage(passenger, terminal)) {
        // The terminal picture sits behind the origin/destination section
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(BoardingPassViewModel.TerminalImage.imageSourceFor(terminal)),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().background(Color.White).height(92.dp),
                contentScale = ContentScale.FillWidth
            )
            // FlightOdSection is drawn after the Image inside the same Box, so it lies on top of
            // the 92dp picture. It gets no background of its own, which leaves the picture visible
            // through it.
            FlightOdSection(
                viewModel,
                passenger,
                Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp)
            )
        }
    } else {
        // Without a terminal picture, the section paints its own background colour so the area is
        // still filled.
        FlightOdSection(
            viewModel,
            passenger,
            Modifier.fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.boarding_pass_details_page_F9F8F7))
                .padding(horizontal = 16.dp)
        )
    }
}

/**
 * Counterpart of isStateEnabled. Writes go through writeDidNudge.
 */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) =
    writeDidNudge(state, value)

fun onSubmitClick(viewModel: BoardingPassViewModel) {
    viewModel.submitPage()
}

@Composable
fun BoardingPassDetailsBody(
    viewModel: BoardingPassViewModel,
    activity: Activity,
    onClose: () -> Unit,
    toastState: State<Boolean>,
    sheetState: State<Boolean>
) {
    // The sheets are composed before the screen, so in a shared parent they are placed first in
    // the layout order. The two State values are resolved into plain booleans here, at this point
    // of composition.
    BoardingPassDetailsBottomSheets(viewModel, isActivityVisible(toastState), isSheetShown(sheetState))
    BoardingPassScreen(activity, onClose, viewModel)
}

/**
 * Walks the ContextWrapper chain until an Activity is found. Returns null when the chain ends at a
 * context that is neither an Activity nor a wrapper, such as an application context. The Activity
 * check comes first inside the loop because Activity is itself a ContextWrapper.
 */
fun Context.activityOrNull(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // Each step unwraps one level. The loop stops once baseContext is no longer a
        // ContextWrapper.
        context = context.baseContext
    }
    return null
}

@Composable
fun RestartBoardingPassDetailsBottomSheets(viewModel: BoardingPassViewModel, showToast: Boolean, showSheet: Boolean) {
    BoardingPassDetailsBottomSheets(viewModel, showToast, showSheet)
}

@Composable
fun RestartBoardingPassDetailsPage(navController: x_2, viewModel: BoardingPassViewModel, onBack: () -> Unit) {
    BoardingPassDetailsPage(navController, viewModel, onBack)
}

@Composable
fun RestartBoardingPassContent(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    BoardingPassContent(flightModel, viewModel)
}

fun updateBenefitText(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    text: String,
    view: CustomTextView
) {
    // The update block runs again whenever the inputs change, so all styling is reapplied on each
    // pass, not only on the view's first creation.
    view.text = viewModel.displayValue(passenger, text)
    // The line height is converted from dp to pixels with the view's own context, so it scales
    // with screen density. For example, 18dp becomes 54px at 3x density.
    view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
    view.setTypeface(view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular))
    // The size is given in SP, so unlike the line height it also follows the user's font scale.
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    view.setTextColor(view.context.getColor(R.color.boarding_pass_details_page_66686A))
}

fun onFlightClick(viewModel: BoardingPassViewModel, context: Context, flightModel: FlightModel2) {
    viewModel.openFlight(context, flightModel)
}

@Composable
fun LazyLoadingScope.BenefitText(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String) {
    AndroidView(
        factory = ::CustomTextView,
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        update = { updateBenefitText(viewModel, passenger, text, it) }
    )
}

@Composable
fun RestartFlightOdContainer(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String?) {
    FlightOdContainer(viewModel, passenger, text)
}

@Composable
fun RestartBoardingPassTopBar(onBack: () -> Unit, showShare: Boolean, onShare: () -> Unit) {
    BoardingPassTopBar(onBack, showShare, onShare)
}

fun onLaunchClick(viewModel: BoardingPassViewModel, context: Context) {
    viewModel.launchAction(context)
}

@Composable
fun RestartBoardingPassCard(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String) {
    BoardingPassCard(viewModel, passenger, text)
}

@Composable
fun RestartBoardingPassScreen(activity: Activity, onClose: () -> Unit, viewModel: BoardingPassViewModel) {
    BoardingPassScreen(activity, onClose, viewModel)
}

@Composable
fun RestartFlightBenefit(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String?) {
    FlightBenefit(viewModel, passenger, text)
}

@Composable
fun RestartHandleScreenCaptureEffect(
    activity: Activity,
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    enabled: Boolean
) {
    HandleScreenCaptureEffect(activity, viewModel, passenger, enabled)
}

fun showToast(controller: LumiToastView.Controller) {
    // The toast content always comes from LumiToastDefaults, so every call shows the same bar.
    controller.show(barConfig = LumiToastDefaults.lumiToastContent())
}

@Composable
fun RestartPassengerName(passenger: MbpPassengerModel) {
    PassengerName(passenger)
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LazyLoadingScope.FlightHeader(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    Row(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            model = viewModel.getLogoUrl(passenger),
            contentDescription = "",
            modifier = Modifier.height(21.dp).width(180.dp),
            contentScale = ContentScale.Fit,
            loading = placeholder(
                if (viewModel.shouldUseCx80Logo(passenger)) R.drawable.icn_bp_cx_80_logo else R.drawable.icn_bp_cx_logo
            )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            AndroidText(
                passenger.mbpFlightItemModel.ffpCarrier,
                22f,
                com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
                16f,
                R.color.boarding_pass_details_page_2D2D2D,
                6
            )
            AndroidText(
                viewModel.flightSubtitle(passenger.mbpFlightItemModel),
                18f,
                com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                6
            )
        }
    }
}

fun onDismissClick(viewModel: BoardingPassViewModel) {
    viewModel.dismiss()
}

@Composable
fun RestartForceMaxScreenBrightnessEffect(window: Window) {
    ForceMaxScreenBrightnessEffect(window)
}

@Composable
fun LazyLoadingScope.SeatBadge(seat: BoardingPassViewModel.Seat) {
    // The width is fixed at 150dp and then centred by wrapContentWidth. The clip is applied before
    // the background so the brush keeps the 4dp rounded corners.
    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .clip(RoundedCornerShape(4.dp))
            .background(seat.getHorizontalBackgroundBrush())
            .height(22.dp)
            .width(150.dp),
        contentAlignment = Alignment.Center
    ) {
        AndroidText(
            seat.toDisplayName(),
            16f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            12f,
            seat.getTextColor()
        )
    }
}

@Composable
fun LazyLoadingScope.BoardingInformationRow(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Five cells share the row through equal weight(1f). The first cell is aligned to the
        // start and the last to the end, so the row's edges line up with the 16dp padding. The
        // last argument here is true only when boardingNote is non-empty, and no other cell passes
        // it.
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.boarding"),
            viewModel.formatBoardingTime(
                passenger.mbpFlightItemModel.boardingTime,
                passenger.mbpFlightItemModel.boardingDate
            ),
            Modifier.weight(1f),
            Alignment.Start,
            5,
            !TextUtils.isEmpty(passenger.mbpFlightItemModel.boardingNote)
        )
        // Missing values are shown as "-" so every cell keeps its label and value lines, and the
        // row heights stay even. An empty string is not null, so it is passed through as-is.
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.terminal"),
            passenger.terminal ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.gate"),
            passenger.mbpFlightItemModel.gate ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.group"),
            passenger.mbpFlightItemModel.group ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.seat"),
            passenger.seatNumber ?: "-",
            Modifier.weight(1f),
            Alignment.End,
            6
        )
    }
}

@Composable
fun RestartQrCodeImage(text: String) {
    QrCodeImage(text)
}

fun AndroidText(
    text: String,
    lineHeight: Float,
    fontRes: Int,
    textSize: Float,
    colorRes: Int,
    maxLines: Int,
    androidTextSelectionEnabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var maxLines: Int = maxLines
    var androidTextSelectionEnabled: Boolean = androidTextSelectionEnabled
    var dirty: Int = changed
    // Each parameter takes a two-bit slot in `changed`/`dirty` (text 0x6, lineHeight 0x30, fontRes
    // 0x180, textSize 0xc00, colorRes 0x6000, maxLines 0x30000, selection 0x180000); when the
    // caller left a slot as 0, the composer compares the value itself and writes "changed" (high
    // bit) or "same" (low bit).
    val restartComposer: Composer = composer.i(265219289)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.Y(text)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.c(lineHeight)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.d(fontRes)) 0x100 else 0x80)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.c(textSize)) 0x800 else 0x400)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.d(colorRes)) 0x4000 else 0x2000)
    }
    // Bit 0x20 of `defaults` means the caller omitted maxLines; its slot is then forced to 0x30000
    // so no comparison is made, and the default of 5 is applied below.
    val maxLinesDefault: Int = defaults and 0x20
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.d(maxLines)) 0x20000 else 0x10000)
    }
    val selectionDefault: Int = defaults and 0x40
    if (selectionDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.b(androidTextSelectionEnabled)) 0x100000 else 0x80000)
    }
    // 0x92493 keeps the low "same" bit of every slot plus bit 0x1; if every slot reads "same" and
    // no forced recompose was asked for, the body is skipped and the composer reuses the previous
    // output.
    if (restartComposer.r((dirty and 0x92493) != 0x92492, dirty and 0x1)) {
        // Defaults are filled in only inside the executing branch, so a skipped pass keeps
        // whatever values it had before.
        if (maxLinesDefault != 0) {
            maxLines = 5
        }
        if (selectionDefault != 0) {
            androidTextSelectionEnabled = false
        }
        if (u_2.P()) {
            u_2.X(
                265219289,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.AndroidText (BoardingPassDetailsPage.kt:1205)"
            )
        }
        // The view factory is remembered in the slot table, so later passes receive the same
        // function instance rather than a new reference.
        var factory: Any? = restartComposer.G()
        if (factory === Composer.Companion.a()) {
            val customTextViewFactory: (Context) -> CustomTextView = ::CustomTextView
            factory = customTextViewFactory
            restartComposer.w(factory)
        }
        @Suppress("UNCHECKED_CAST")
        val viewFactory = factory as (Context) -> CustomTextView
        val modifier: Modifier = r1_2.A(r1_2.E(Modifier.Companion, null, false, 0x3, null), null, false, 0x3, null)
        // The style update lambda is rebuilt only when some slot reads "changed" (for example text
        // slot 0x4 or maxLines slot 0x20000); otherwise the remembered lambda is reused.
        val invalid: Boolean = ((dirty and 0xe) == 0x4) or ((dirty and 0x70) == 0x20) or ((dirty and 0x380) == 0x100) or
            ((dirty and 0x1c00) == 0x800) or ((dirty and 0x70000) == 0x20000) or ((dirty and 0xe000) == 0x4000) or
            ((dirty and 0x380000) == 0x100000)
        var update: Any? = restartComposer.G()
        if (invalid || update === Composer.Companion.a()) {
            // Copies of the possibly defaulted values are captured so the lambda sees the values
            // of this pass.
            val maxLines2: Int = maxLines
            val androidTextSelectionEnabled2: Boolean = androidTextSelectionEnabled
            val styleUpdate: (CustomTextView) -> Unit = { view: CustomTextView ->
                applyTextStyle(
                    text,
                    lineHeight,
                    fontRes,
                    textSize,
                    maxLines2,
                    colorRes,
                    androidTextSelectionEnabled2,
                    view
                )
            }
            restartComposer.w(styleUpdate)
            update = styleUpdate
        }
        @Suppress("UNCHECKED_CAST")
        d_2.a(viewFactory, modifier, update as (CustomTextView) -> Unit, restartComposer, 0x36, 0)
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    // The restart lambda passes the original `changed` and `defaults`, not `dirty`, so on restart
    // defaults are resolved again and comparisons rerun.
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        val maxLines4: Int = maxLines
        val androidTextSelectionEnabled3: Boolean = androidTextSelectionEnabled
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            AndroidTextUpdate(
                text,
                lineHeight,
                fontRes,
                textSize,
                colorRes,
                maxLines4,
                androidTextSelectionEnabled3,
                changed,
                defaults,
                updateComposer,
                force
            )
        }
    }
}

fun BoardingInformationUpdate(
    text: String,
    text2: String,
    modifier: Modifier,
    alignment: Alignment.b_2,
    fontMaxLines: Int,
    androidTextSelectionEnabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int
): Unit {
    // `a3_2.a(changed or 1)` sets bit 0x1, which forces the restarted call to run its body even if
    // every argument compares equal.
    BoardingInformation(
        text,
        text2,
        modifier,
        alignment,
        fontMaxLines,
        androidTextSelectionEnabled,
        composer,
        a3_2.a(changed or 1),
        defaults
    )
    return Unit
}

/**
 * Two slots: tagType is compared by ordinal (0x6) and text by equality (0x30).
 */
fun BenefitTag(tagType: BoardingPassDetailsHost.BenefitTagType, text: String?, composer: Composer, changed: Int) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.i(-588595540)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.d(tagType.ordinal)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.Y(text)) 0x20 else 0x10)
    }
    if (restartComposer.r((dirty and 0x13) != 0x12, dirty and 0x1)) {
        if (u_2.P()) {
            u_2.X(
                -588595540,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.BenefitTag (BoardingPassDetailsPage.kt:1121)"
            )
        }
        val context: Context = restartComposer.p(AndroidCompositionLocals_androidKt.g())
        // Tier tags take their background, icon and label from the tier text; other tags take icon
        // and label from the tag type itself.
        val brush: a0_2 = if (tagType.isTierTag) BoardingPassDetailsHost.TierStyle.tierBackground(text, context)
            else BoardingPassDetailsHost.TierStyle.benefitBackground(text, context)
        val resId: Int = if (tagType.isTierTag) BoardingPassDetailsHost.TierStyle.tierIconRes(text) else tagType.iconRes
        val tierStyle = BoardingPassDetailsHost.TierStyle.Companion
        val iconColor: Long = tierStyle.benefitIconColor(text, context)
        val label: String = if (tagType.isTierTag) tierStyle.tierLabel(text) else tagType.label
        val tierLabelTextColor: Long = if (tagType.isTierTag) tierStyle.tierTextColor(text, context)
            else tierStyle.benefitTextColor(text, context)
        val gradient: Background.Gradient = Background.Gradient(brush)
        // An icon resource id of 0 means there is no icon, so null is passed instead of a graphic.
        LumiTagViewKt.LumiTagView_DXPP328(
            null,
            LumiTagView.Size.Large,
            if (resId == 0) null else Graphic.Local.Companion.invoke(resId, ""),
            if (!tagType.isTierTag) Color.l(iconColor) else null,
            label,
            tierLabelTextColor,
            null,
            null,
            gradient,
            null,
            null,
            restartComposer,
            (Graphic.Local.WithResourceId.`$stable` shl 6) or 0x30 or (Background.Gradient.`$stable` shl 24),
            0,
            1729
        )
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            renderOdRowWrapper(tagType, text, changed, updateComposer, force)
        }
    }
}

fun BoardingPassSectionUpdate(
    pagerState: PagerState,
    host: BoardingPassDetailsHost,
    mbpFlightModel: MbpFlightModel,
    changed: Int,
    composer: Composer,
    force: Int
): Unit {
    // Bit 0x1 forces the restarted pager to recompose.
    boardingPassPager(pagerState, host, mbpFlightModel, composer, a3_2.a(changed or 1))
    return Unit
}

fun BoardingInformation(
    text: String,
    text2: String,
    modifier: Modifier,
    alignment: Alignment.b_2,
    fontMaxLines: Int,
    androidTextSelectionEnabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var modifier: Modifier = modifier
    var alignment: Alignment.b_2 = alignment
    var fontMaxLines: Int = fontMaxLines
    var androidTextSelectionEnabled: Boolean = androidTextSelectionEnabled
    var dirty: Int = changed
    val restartComposer: Composer = composer.i(-104958565)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.Y(text)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.Y(text2)) 0x20 else 0x10)
    }
    // Default bits: modifier 0x4, alignment 0x8, fontMaxLines 0x10, selection 0x20; each omitted
    // argument has its slot forced to "same".
    val modifierDefault: Int = defaults and 0x4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.Y(modifier)) 0x100 else 0x80)
    }
    val alignmentDefault: Int = defaults and 0x8
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.Y(alignment)) 0x800 else 0x400)
    }
    val maxLinesDefault: Int = defaults and 0x10
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.d(fontMaxLines)) 0x4000 else 0x2000)
    }
    val selectionDefault: Int = defaults and 0x20
    if (selectionDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.b(androidTextSelectionEnabled)) 0x20000 else 0x10000)
    }
    // 0x12493 covers the six parameter slots plus the force bit; if all are "same", the body is
    // skipped.
    if (restartComposer.r((dirty and 0x12493) != 0x12492, dirty and 0x1)) {
        if (modifierDefault != 0) {
            modifier = Modifier.Companion
        }
        if (alignmentDefault != 0) {
            alignment = Alignment.Companion.g()
        }
        if (maxLinesDefault != 0) {
            // The column's default line cap is 4, while AndroidText's own default is 5; both texts
            // in this column receive this value explicitly.
            fontMaxLines = 4
        }
        androidTextSelectionEnabled = if (selectionDefault != 0) false else androidTextSelectionEnabled
        if (u_2.P()) {
            u_2.X(
                -104958565,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.BoardingInformation (BoardingPassDetailsPage.kt:1172)"
            )
        }
        // Shifting dirty right by 3 moves text2's slot (0x30) into the first-parameter slot (0xe)
        // of the callee; for example 0x20 becomes 0x4, which means "changed".
        val shiftedRight: Int = dirty shr 3
        val columnFlags: Int = ((dirty shr 6) and 0xe) or (shiftedRight and 0x380)
        val columnMeasurePolicy: l0_2 = p_2.a(
            androidx.compose.foundation.layout.g_2.INSTANCE.h(),
            alignment,
            restartComposer,
            (columnFlags shr 3) and 0x70
        )
        val compositeKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val currentCompositionLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedModifier: Modifier = androidx.compose.ui.h.e(restartComposer, modifier)
        val nodeFactory = g_2.Companion
        val nodeConstructor: () -> g_2 = nodeFactory.a()
        // Layout nodes can be emitted only when the composer's applier is present; otherwise the
        // runtime call reports the error.
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        // When inserting, a new node is created; when recomposing, the existing node is reused and
        // only its properties are updated below.
        if (restartComposer.g()) {
            restartComposer.O(nodeConstructor)
        } else {
            restartComposer.v()
        }
        val updater: Composer = n5_2.b(restartComposer)
        n5_2.f(updater, columnMeasurePolicy, nodeFactory.c())
        n5_2.f(updater, currentCompositionLocalMap, nodeFactory.e())
        val setCompositeKeyHash = nodeFactory.b()
        // The composite key hash is written only on insert or when it differs from the stored
        // value, so unchanged nodes skip that setter.
        if (updater.g() || updater.G() != compositeKeyHash) {
            updater.w(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        n5_2.f(updater, materializedModifier, nodeFactory.d())
        val columnScope: r_2 = r_2.INSTANCE
        val cathay_sans_regular: Int = com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular
        val boarding_pass_details_page_66686A: Int = R.color.boarding_pass_details_page_66686A
        val shiftedLeft: Int = dirty shl 3
        // Shifting left by 3 moves fontMaxLines' slot (0x6000) to AndroidText's maxLines slot
        // (0x30000), so the change state of that argument carries over.
        val maxLinesFlags: Int = 0x70000 and shiftedLeft
        // The label line always uses the regular sans font at 12sp with an 18sp line height, with
        // selection turned off; defaults value 64 (0x40) lets AndroidText apply its own selection
        // default.
        AndroidText(
            text,
            18.0f,
            cathay_sans_regular,
            12.0f,
            boarding_pass_details_page_66686A,
            fontMaxLines,
            false,
            restartComposer,
            (dirty and 0xe) or 0xc30 or maxLinesFlags,
            64
        )
        AndroidText(
            text2,
            22.0f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            16.0f,
            R.color.boarding_pass_details_page_2D2D2D,
            fontMaxLines,
            androidTextSelectionEnabled,
            restartComposer,
            (shiftedRight and 0xe) or 0xc30 or maxLinesFlags or (shiftedLeft and 0x380000),
            0
        )
        // This closes the column node opened above; every L/O/v sequence must be matched by one y.
        restartComposer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        val modifier2: Modifier = modifier
        val alignment2: Alignment.b_2 = alignment
        val fontMaxLines2: Int = fontMaxLines
        val androidTextSelectionEnabled2: Boolean = androidTextSelectionEnabled
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            BoardingInformationUpdate(
                text,
                text2,
                modifier2,
                alignment2,
                fontMaxLines2,
                androidTextSelectionEnabled2,
                changed,
                defaults,
                updateComposer,
                force
            )
        }
    }
}

fun BoardingPassContentUpdate(
    mbpFlightModel: MbpFlightModel,
    host: BoardingPassDetailsHost,
    changed: Int,
    composer: Composer,
    force: Int
): Unit {
    BoardingPassContent(mbpFlightModel, host, composer, a3_2.a(changed or 1))
    return Unit
}

/**
 * Three slots: host (0x6) and passenger (0x30) are compared by instance, and text2 (0x180) by
 * equality.
 */
fun BoardingPassCard(host: BoardingPassDetailsHost, passenger: MbpPassengerModel, text2: String?, composer: Composer, changed: Int) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.i(-2137043281)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.I(host)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.I(passenger)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.Y(text2)) 0x100 else 0x80)
    }
    if (restartComposer.r((dirty and 0x93) != 0x92, dirty and 0x1)) {
        if (u_2.P()) {
            u_2.X(
                -2137043281,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.BoardingPassCard (BoardingPassDetailsPage.kt:685)"
            )
        }
        val ambientShadowColor: Long = a_2.a(R.color.boarding_pass_details_card_shadow_ambient_color, restartComposer, 0)
        val spotShadowColor: Long = a_2.a(R.color.boarding_pass_details_card_shadow_spot_color, restartComposer, 0)
        val parent: Modifier.Companion = Modifier.Companion
        // The card fills the width and has a fixed height of 518dp.
        val cardSizeModifier: Modifier = r1_2.i(r1_2.h(parent, 0.0f, 1, null), h.g(518.0f))
        // The shadow layer block is rebuilt only when either shadow colour changes.
        val shadowColorsChanged: Boolean = restartComposer.e(ambientShadowColor) or restartComposer.e(spotShadowColor)
        var shadowLayer: Any? = restartComposer.G()
        if (shadowColorsChanged || shadowLayer === Composer.Companion.a()) {
            val layerBlock: (u0_2) -> Unit = { scope: u0_2 ->
                configureCardBackground(ambientShadowColor, spotShadowColor, scope)
            }
            shadowLayer = layerBlock
            restartComposer.w(shadowLayer)
        }
        @Suppress("UNCHECKED_CAST")
        val shadowModifier: Modifier = t0_2.a(cardSizeModifier, shadowLayer as (u0_2) -> Unit)
        val cardColor: Long = Color.Companion.j()
        val smallSpacing = 8.0f
        val cardModifier: Modifier = f_2.c(
            shadowModifier,
            cardColor,
            androidx.compose.foundation.shape.d_2.d(h.g(smallSpacing))
        )
        val alignments = Alignment.Companion
        val boxMeasurePolicy: l0_2 = BoxKt.g(alignments.o(), false)
        val boxKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val boxLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val boxModifier: Modifier = androidx.compose.ui.h.e(restartComposer, cardModifier)
        val nodeFactory = g_2.Companion
        val boxConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(boxConstructor)
        } else {
            restartComposer.v()
        }
        val boxUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(boxUpdater, boxMeasurePolicy, nodeFactory.c())
        n5_2.f(boxUpdater, boxLocalMap, nodeFactory.e())
        val boxSetKeyHash = nodeFactory.b()
        if (boxUpdater.g() || boxUpdater.G() != boxKeyHash) {
            boxUpdater.w(boxKeyHash)
            boxUpdater.o(boxKeyHash, boxSetKeyHash)
        }
        n5_2.f(boxUpdater, boxModifier, nodeFactory.d())
        val boxScope: k_2 = l_2.INSTANCE
        // A bottom padding of 8dp keeps the content clear of the card's rounded lower edge.
        val contentModifier: Modifier = c1_2.m(r1_2.f(parent, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, h.g(smallSpacing), 7, null)
        val arrangement = androidx.compose.foundation.layout.g_2.INSTANCE
        val contentMeasurePolicy: l0_2 = p_2.a(arrangement.e(), alignments.k(), restartComposer, 6)
        val contentKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val contentLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedContent: Modifier = androidx.compose.ui.h.e(restartComposer, contentModifier)
        val contentConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(contentConstructor)
        } else {
            restartComposer.v()
        }
        val contentUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(contentUpdater, contentMeasurePolicy, nodeFactory.c())
        n5_2.f(contentUpdater, contentLocalMap, nodeFactory.e())
        val contentSetKeyHash = nodeFactory.b()
        if (contentUpdater.g() || contentUpdater.G() != contentKeyHash) {
            contentUpdater.w(contentKeyHash)
            contentUpdater.o(contentKeyHash, contentSetKeyHash)
        }
        n5_2.f(contentUpdater, materializedContent, nodeFactory.d())
        val columnScope: r_2 = r_2.INSTANCE
        // Upper section: flight, route, passenger name, benefits and passenger details
        val topMeasurePolicy: l0_2 = p_2.a(arrangement.h(), alignments.k(), restartComposer, 0)
        val topKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val topLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedTop: Modifier = androidx.compose.ui.h.e(restartComposer, parent)
        val topConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(topConstructor)
        } else {
            restartComposer.v()
        }
        val topUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(topUpdater, topMeasurePolicy, nodeFactory.c())
        n5_2.f(topUpdater, topLocalMap, nodeFactory.e())
        val topSetKeyHash = nodeFactory.b()
        if (topUpdater.g() || topUpdater.G() != topKeyHash) {
            topUpdater.w(topKeyHash)
            topUpdater.o(topKeyHash, topSetKeyHash)
        }
        n5_2.f(topUpdater, materializedTop, nodeFactory.d())
        // 0x7e keeps the host and passenger slots, which share the same positions in each callee,
        // so their change state passes through unchanged.
        val passengerFlags: Int = dirty and 0x7e
        FlightInformation(host, passenger, restartComposer, passengerFlags)
        // 0x3fe keeps the host, passenger and text2 slots for callees whose parameters come in
        // that same order.
        val textFlags: Int = dirty and 0x3fe
        FlightOdContainer(host, passenger, text2, restartComposer, textFlags)
        val largeSpacing = 16.0f
        t1_2.a(r1_2.i(parent, h.g(largeSpacing)), restartComposer, 6)
        // The passenger slot is shifted down from 0x30 to 0xe because passenger is PassengerName's
        // first parameter.
        PassengerName(passenger, restartComposer, (dirty shr 3) and 0xe)
        // The extra 8dp spacer is added only when there is visible text2 or a flight benefit, so
        // nothing leaves an empty gap.
        if (text2 != null && !text2.isBlank() || host.hasFlightBenefit(passenger)) {
            // The distinct group keys for each branch keep slot positions consistent when the
            // condition flips between passes.
            restartComposer.Z(-997436267)
            t1_2.a(r1_2.i(parent, h.g(smallSpacing)), restartComposer, 6)
        } else {
            restartComposer.Z(-1023474779)
        }
        restartComposer.T()
        FlightBenefit(host, passenger, text2, restartComposer, textFlags)
        t1_2.a(r1_2.i(parent, h.g(largeSpacing)), restartComposer, 6)
        PassengerInformation(host, passenger, restartComposer, passengerFlags)
        restartComposer.y()
        // Lower section: cabin class, QR code and security information
        val bottomAlignment: Alignment.b_2 = alignments.g()
        val bottomModifier: Modifier = r1_2.h(parent, 0.0f, 1, null)
        val bottomMeasurePolicy: l0_2 = p_2.a(arrangement.h(), bottomAlignment, restartComposer, 48)
        val bottomKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val bottomLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedBottom: Modifier = androidx.compose.ui.h.e(restartComposer, bottomModifier)
        val bottomConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(bottomConstructor)
        } else {
            restartComposer.v()
        }
        val bottomUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(bottomUpdater, bottomMeasurePolicy, nodeFactory.c())
        n5_2.f(bottomUpdater, bottomLocalMap, nodeFactory.e())
        val bottomSetKeyHash = nodeFactory.b()
        if (bottomUpdater.g() || bottomUpdater.G() != bottomKeyHash) {
            bottomUpdater.w(bottomKeyHash)
            bottomUpdater.o(bottomKeyHash, bottomSetKeyHash)
        }
        n5_2.f(bottomUpdater, materializedBottom, nodeFactory.d())
        if (host.shouldShowCabinClass(passenger)) {
            restartComposer.Z(914510995)
            CabinClass(host, passenger, restartComposer, passengerFlags)
            t1_2.a(r1_2.i(parent, h.g(smallSpacing)), restartComposer, 6)
        } else {
            restartComposer.Z(887795164)
        }
        restartComposer.T()
        QrCodeImage(passenger.qrCodeContent, restartComposer, 0)
        t1_2.a(r1_2.i(parent, h.g(smallSpacing)), restartComposer, 6)
        SecurityTsaOwInfo(host, passenger, text2, restartComposer, textFlags)
        // Two closings here: one ends the lower column and one ends the outer content column.
        restartComposer.y()
        restartComposer.y()
        val context: Context = restartComposer.p(AndroidCompositionLocals_androidKt.g())
        // The info button is pinned to the box alignment corner, offset by 6dp and 10dp, with a
        // size of 40dp.
        val buttonModifier: Modifier = r1_2.r(
            c1_2.m(with(boxScope) { parent.align(alignments.c()) }, 0.0f, 0.0f, h.g(6.0f), h.g(10.0f), 3, null),
            h.g(40.0f)
        )
        // The click lambda is rebuilt only when host or context change, so the button does not get
        // a new callback on every pass.
        val clickChanged: Boolean = restartComposer.I(host) or restartComposer.I(context)
        var onClick: Any? = restartComposer.G()
        if (clickChanged || onClick === Composer.Companion.a()) {
            val click: () -> Unit = { onContextReady(host, context) }
            onClick = click
            restartComposer.w(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        nc_2.c(
            onClick as () -> Unit,
            buttonModifier,
            false,
            null,
            null,
            null,
            BoardingPassDetailsPageLambdas.infoIconLambda,
            restartComposer,
            1572864,
            60
        )
        // This ends the box that wraps the whole card.
        restartComposer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            renderTextWrapper(host, passenger, text2, changed, updateComposer, force)
        }
    }
}

fun ActivityPassUpdate(
    activity: Activity,
    lightStatusBars: Boolean,
    lightNavigationBars: Boolean,
    changed: Int,
    composer: Composer,
    force: Int
): Unit {
    // Bit 0x1 forces the restarted effect to recompose.
    UpdateSystemBarsEffect(activity, lightStatusBars, lightNavigationBars, composer, a3_2.a(changed or 1))
    return Unit
}
