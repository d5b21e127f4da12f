/*
 * Builds the boarding pass details page in Compose, and hosts most of its text in styled
 * CustomTextView widgets through AndroidView. BoardingPassDetailsPage finds the Activity and
 * collects the sheet and current-passenger flows from BoardingPassViewModel. It then forces full
 * brightness, recolours the system bars, watches screenshots and wraps the body in a toast layout.
 * The body shows the info and share sheets and BoardingPassScreen, which is a pull-to-refresh box
 * around the top bar and the content. The content shows a spinner until a flight exists. After
 * that it shows a scrolling column with a notice, a pager of one card per passenger, a page
 * indicator, the wallet button and the update time.
 */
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
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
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
import android.graphics.Bitmap
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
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
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.placeholder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.Layout
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

/**
 * Emits its children straight into the caller's layout with no container of its own, so the
 * spacers stack vertically only because BoardingPassContent calls it inside a Column. On screen
 * the order is: a 16dp gap, the optional departure notice, the passenger pager, the page indicator
 * for two or more passengers, the wallet button when the service is available, another 16dp gap
 * and the last update line.
 */
@Composable
fun BoardingPassFlightContent(
    flightItemModel: FlightModel2,
    viewModel: BoardingPassViewModel
) {
    val passengers = flightItemModel.passengers

    // The page count is read through a lambda, so it follows the size of the passenger list. A
    // null list still gives one page, and that page draws nothing because BoardingPassPagerItem
    // returns when getOrNull finds no passenger. Example: three passengers give pages 0 to 2.
    val pagerState = rememberPagerState(pageCount = {
        passengers?.count() ?: 1
    })

    Spacer(modifier = Modifier.height(16.dp))

    //Departure Time Notice
    if (!TextUtils.isEmpty(flightItemModel.adviseTime)) {
        DepartureTimeNotice(viewModel, flightItemModel)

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
        GoogleWalletButton(viewModel, flightItemModel)
    }

    Spacer(modifier = Modifier.height(16.dp))


    //Update Time
    LastUpdateTime(
        LocalizedStrings.getLocalizedString("olci.mbp.details.lastUpdateGMT")
            .replace("{{time}}", flightItemModel.formattedLastUpdate.orEmpty())
    )
}

/**
 * Fills all available space with the page background colour and centres an indeterminate spinner.
 * BoardingPassContent shows it while the flight is still null.
 */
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

/**
 * Besides drawing the pages, it ties two side effects to the pager: a one-time swipe hint per
 * preference key, and reporting the passenger of the current page to the view model.
 */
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
    // Keyed on the flight's preference key, so switching to another flight re-reads that flight's
    // stored flag instead of keeping the previous flight's value.
    var didNudge by remember(flightItemModel.preferenceKey) {
        mutableStateOf(
            OlciPreferenceUtils.getBooleanPreference(context, flightItemModel.preferenceKey)
        )
    }

    // Peek at the next page once per flight to hint that the pager can be swiped
    LaunchedEffect(key1 = pagerState.pageCount) {
        // Runs when the page count changes, and acts only with more than one page and no stored
        // nudge. The flag is set in memory and persisted before the animation starts, so a
        // cancelled or restarted effect does not play the hint again.
        if (pagerState.pageCount > 1 && !didNudge) {
            didNudge = true
            OlciPreferenceUtils.saveBooleanPreference(context, flightItemModel.preferenceKey, true)
            delay(350)
            // Scrolls to page 0 with an offset of 0.15 of a page, which reveals the edge of the
            // next card, then returns to offset 0 after a 300ms pause. The whole hint takes a
            // 350ms wait, 500ms out, a 300ms hold and 500ms back.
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

    // Restarts whenever the current page changes and hands that page's passenger to the view
    // model. An index outside the list, or a null list, selects nothing.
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
        // The 16dp horizontal content padding insets every page from the screen edges, and the
        // 16dp page spacing keeps neighbouring cards apart.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            pageSpacing = 16.dp,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) { page ->
            BoardingPassPagerItem(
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
    // Builds the display name from title, given name and family name in that order, drops null
    // parts and joins the rest with single spaces. For example, a null title with the given name
    // 'Given' and the family name 'Family' yields 'Given Family'.
    val fullName = List(
        3, {
            when (it) {
                0 -> passenger.formattedTitle
                1 -> passenger.formattedGivenName
                else -> passenger.formattedFamilyName
            }
        }
    ).filterNotNull().joinToString(" ")

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // The arguments are line height 24 (converted to pixels), the regular font, 18sp text and
        // the dark colour. maxLines keeps its default of 5, so a longer name ends with an
        // ellipsis.
        AndroidText(
            fullName,
            24f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            18f,
            R.color.boarding_pass_details_page_2D2D2D
        )
    }

}

/**
 * Styles a CustomTextView as the centred boarding pass heading, with a localized title and a line
 * height of 26 passed through CommonUtils.dp2px.
 */
private fun boardingPassHeader(view: CustomTextView) {
    view.setText(LocalizedStrings.getLocalizedString("mmb.boardingguide.summary.boardingPass"))
    view.setLineHeight(CommonUtils.dp2px(view.context, 26f))
    view.setTypeface(
        view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular)
    )
    // Scaled pixels, so the size follows the user's font scale.
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    view.setTextColor(view.context.getColor(R.color.boarding_pass_details_page_2D2D2D))
}

/**
 * Used as the body of a DisposableEffect. On API 34 and later it registers a screen capture
 * callback that may refresh the page, and its dispose step unregisters that same callback
 * instance. Earlier versions return an empty dispose, so the effect still has the result it must
 * return.
 */
private fun DisposableEffectScope.observerScreenCaptureEvent(
    activity: Activity,
    viewModel: BoardingPassViewModel,
    shouldScreenShowLoadingIndicator: State<Boolean>,
    showBusyLoading: State<Boolean>
): DisposableEffectResult {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // The callback runs on the main executor and delegates to refreshPageOnResume. The State
        // objects are read when the callback runs, so it sees their current values rather than the
        // values at registration.
        val callback = Activity.ScreenCaptureCallback {
            refreshPageOnResume(viewModel, shouldScreenShowLoadingIndicator, showBusyLoading)
        }
        try {
            activity.registerScreenCaptureCallback(
                ContextCompat.getMainExecutor(activity),
                callback
            )
        } catch (e: SecurityException) {
            // Without the permission screen captures are simply not observed
        }
        onDispose {
            activity.unregisterScreenCaptureCallback(callback)
        }
    } else {
        onDispose { }
    }
}

/**
 * This is the page scaffold: a full-size box that carries the pull-to-refresh gesture, a column of
 * top bar, 1dp divider and content, and the refresh indicator drawn over the column. The three
 * StateFlows are collected here, so changes to the refreshing flag, the flight data or the current
 * passenger recompose this screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun BoardingPassScreen(
    activity: Activity,
    onBack: () -> Unit,
    host: BoardingPassViewModel
)  {
    val boardingPassState = host.refreshing().collectAsState()
    val boardingPassData = host.boardingPassData().collectAsState()
    val cabin = host.observeCurrentPax().collectAsState()
    // The indicator spins while host.refreshing() holds true. Pulling only hands the activity to
    // the view model through handleActivity, so the spinner stops only when that flow turns false.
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
            // The share action works only when a current passenger exists; readCabinClass returns
            // that passenger as it is, not a cabin class.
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
            BoardingPassContent(getBoardingPassState(boardingPassData), host = host)
        }
        // A top padding of 57dp equals the 56dp top bar plus the 1dp divider, so the refresh
        // indicator appears just under the divider rather than over the bar.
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

/**
 * Dismiss handler of the info sheet; it asks the view model to hide the sheet.
 */
fun closeBottomSheet(host: BoardingPassViewModel){
    host.hideBottomSheet()
}

/**
 * A 56dp row with a back button, a centred title and a share button; SpaceBetween puts the two
 * buttons at the ends and the title between them.
 */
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
        // The factory creates one CustomTextView, and update reapplies the text, font, 16sp size,
        // line height of 24 and centring on each recomposition.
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
        // The share icon is always drawn and clickable, but the click does nothing unless
        // showRight is true.
        IconButton(onClick = { invokeIfTrue(showRight, onRightClick) }) {
            Icon(
                painter = painterResource(R.drawable.cx_icon_share_2d2c2c),
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows two independent ModalBottomSheets. showSheet opens the information sheet, which is
 * dismissed through closeBottomSheet. showToast opens the share sheet, which is dismissed through
 * dismissShareBottomSheet. Both flags can be true at once, and then both sheets are composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardingPassDetailsBottomSheets(host: BoardingPassViewModel, showToast: Boolean, showSheet: Boolean) {
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { closeBottomSheet(host) }) {
            BoardingPassBottomSheet(host)
        }
    }
    // The share sheet's copy toast is shown by the page's toast layout, so it outlives the sheet.
    if (showToast) {
        // Read here, in the page composition under LumiToastView.Layout, and passed down
        // explicitly so that the share sheet content gets the page-level controller.
        val controller = LocalToastController.current
        ModalBottomSheet(onDismissRequest = host::dismissShareBottomSheet) {
            ToastBottomSheet(host, controller)
        }
    }
}

/**
 * Returns the current flight or null; null makes BoardingPassContent show the loading spinner.
 */
fun getBoardingPassState(remember: State<FlightModel2?>) = remember.value

/**
 * Returns the current passenger as it is; callers use it only to test for null.
 */
fun readCabinClass(cabin: State<MbpPassengerModel?>) = cabin.value

/**
 * A plain Boolean state reader; BoardingPassDetailsBody also uses it to read the two
 * sheet-visibility states.
 */
fun isRefreshing(boardingPassState: State<Boolean>) = boardingPassState.value

/**
 * Runs the action only when the flag is true; it gates the share button's click.
 */
fun invokeIfTrue(b: Boolean, action: () -> Unit) {
    if (b) action()
}

/**
 * Styles the last update line: line height 14, regular font, 10sp, centred, grey. Every attribute
 * is set again each time update runs.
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

/**
 * A constructor wrapper with the single-Context signature that the AndroidView factory expects;
 * the top bar uses it by reference.
 */
fun CustomTextViewFactoryTwo(context: Context): CustomTextView = CustomTextView(context)

/**
 * Renders the cabin class bar for the passenger through a custom Layout with two children, a
 * skeleton view and the real content. lazyLoadingMeasurePolicy decides how the two are measured,
 * given isLoading false.
 */
@Composable
fun CabinClass(
    host: BoardingPassViewModel,
    cabinClass: MbpPassengerModel,
) {
    // Derived on each recomposition from the view model and the passenger. It feeds the skeleton's
    // origin view and the real content through the same content lambda.
    val cabinClassInfo = BoardingPassViewModel.CabinClass.from(host, cabinClass)
    // When this config has no ready skeleton config, the factory below builds one from the
    // config's mask, corner and shimmer fields.
    val editOveride: LazyLoadingConfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    val content: @Composable LazyLoadingScope.() -> Unit = { renderHorizontalBar(cabinClassInfo) }
    val isLoading = false
    // Skeleton placeholder and real content are laid out together; the skeleton only shows while loading
    Layout(
        content = {
            AndroidView(
                factory = { context ->
                    val view = ComposeView(context).apply {
                        setContent {
                            // The skeleton's origin view composes the same content lambda in its
                            // own ComposeView, with the scope returned by
                            // LazyLoadingSkeletonContentOne as receiver.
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

/**
 * Lets the cabin class draw its own horizontal bar in the caller's lazy-loading scope.
 */
@Composable
fun LazyLoadingScope.renderHorizontalBar(cabinClass: BoardingPassViewModel.CabinClass) {
    cabinClass.horizontalBar(this)
}

/**
 * Draws one bar per page in a centred row. The current page's bar is selectedWidth wide and
 * darker, the others are unselectedWidth wide and lighter, and each is 4dp tall with a 2dp margin
 * on both sides. Example: three pages with page 1 current give widths 8, 24 and 8dp, which is 52dp
 * in total with the margins.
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
        // Counts from the pageCount argument rather than state.pageCount, so the caller passes the
        // same number the pager uses.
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
 * Share sheet content whose dismiss callback shows the copy toast through the page controller.
 * Closing the sheet itself is handled by the surrounding ModalBottomSheet's own dismiss request.
 */
@Composable
private fun ToastBottomSheet(
    viewModel: BoardingPassViewModel,
    controller: LumiToastView.Controller
) {
    BoardingPassShareBottomSheet(
        viewModel = viewModel,
        onDismissShareBottomSheet = { showToast(controller) })
}

/**
 * Builds the notice text by putting the view model's formatted advise time into the localized
 * template. It then draws the text beside a red dot on a rounded, tinted background.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DepartureTimeNotice(viewModel: BoardingPassViewModel, flight: FlightModel2) {
    val infoString = LocalizedStrings.getLocalizedString("olci.confirmation.nitNotification")
    // Throws if the advise time is null; the only call to this function is guarded by the
    // non-empty check in BoardingPassFlightContent.
    val adviseTime = flight.getAdviseTime()!!
    val departDate =
        flight.getDepartureTime()
    // formatAdviseTime receives the advise time and the departure time, reformatted by
    // DateFormatHandler.formatLocalizedWeekday with the two date patterns; the result replaces
    // {{adviseTime}}.
    val desc = infoString.replace(
        "{{adviseTime}}",
        viewModel.formatAdviseTime(
            adviseTime,
            DateFormatHandler.formatLocalizedWeekday(
                departDate,
                DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format,
                DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format
            )
        )
    )
    // The modifier order matters here. The first 16dp padding stays outside the clipped
    // background, and the final 8dp padding sits inside it around the dot and the text.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.olci_departure_time_notice_bg))
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Glide loads the bundled red dot drawable at 20dp, scaled to fit. The Row's Top alignment
        // keeps the dot level with the first line of a wrapped message.
        GlideImage(
            model = R.drawable.red_dot,
            null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the text the width left after the dot, so a long message wraps instead
        // of pushing past the row.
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
 * Uses the same skeleton-and-content pattern as CabinClass, with BenefitTags as the real content
 * and the corridor label passed on as its tier name.
 */
@Composable
fun FlightBenefit(
    viewModel: BoardingPassViewModel,
    passengerModel: MbpPassengerModel,
    corridorLabel: String?
) {
    val lazyLoadingConfig =
        CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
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
                                // The skeleton's origin view shows LazyLoadingSkeletonContentTwo,
                                // composed in its own ComposeView.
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
            LazyLoadingScopeImp.BenefitTags(
                viewModel,
                passengerModel,
                corridorLabel
            )
        },
        modifier = Modifier,
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, lazyLoadingConfig, false)
    )
}

/**
 * Configures a graphics layer as the card's surface. The 16dp shadow is converted to pixels with
 * the layer's density. The top corners are rounded by 8dp and the bottom corners stay square.
 * Clipping is on, so content drawn in the layer stays inside that outline.
 */
private fun GraphicsLayerScope.drawTopRoundedBackground(
    ambientShadowColor: Color,
    spotShadowColor: Color
) {
    shadowElevation = 16.dp.toPx()
    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    clip = true
    this.ambientShadowColor = ambientShadowColor
    this.spotShadowColor = spotShadowColor
}


/**
 * Shows the flight header (logo, flight number and date) in a fixed 72dp row, wrapped in the same
 * skeleton layout pattern as FlightBenefit with loading off.
 */
@Composable
fun FlightInformation(
    viewModel: BoardingPassViewModel,
    passengerModel: MbpPassengerModel
) {
    val lazyLoadingConfig =
        CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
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
            LazyLoadingScopeImp.FlightHeader(viewModel, passengerModel)
        },
        modifier = Modifier.height(72.dp),
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, lazyLoadingConfig, false)
    )
}


/**
 * The pull-to-refresh action; it only passes the activity to the view model's attachActivity.
 */
private fun handleActivity(viewModel: BoardingPassViewModel, activity: Activity) {
    viewModel.attachActivity(activity)
}

// Origin on the left, flight icon in the middle, destination on the right.
@Composable
internal fun FlightOD(
    host: BoardingPassViewModel,
    model: MbpPassengerModel,
    modifier: Modifier,
) {
    // SpaceBetween places the origin column at the start, the plane icon in the middle and the
    // destination column at the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // The origin column shows, from top to bottom, the city name, the large code and the
            // airport name. These three texts use maxLines 5, while the destination side uses 6.
            AndroidText(
                host.cityName(model.mbpFlightItemModel.originPort),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                5,
            )
            AndroidText(
                model.originUpper,
                36f,
                UiR.string.font_gt_walsheim_bold,
                28f,
                R.color.boarding_pass_details_page_2C4036,
                5,
            )
            // The airport name is selectable only when flightNoUpper is not empty.
            AndroidText(
                host.airportName(model.mbpFlightItemModel.originPort),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_2D2D2D,
                5,
                !TextUtils.isEmpty(model.flightNoUpper),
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
            // The destination column is end-aligned, so its texts line up with the right edge of
            // the row.
            AndroidText(
                host.cityName(model.mbpFlightItemModel.destPort),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                6,
            )
            AndroidText(
                model.flightNoUpper,
                36f,
                UiR.string.font_gt_walsheim_bold,
                28f,
                R.color.boarding_pass_details_page_2C4036,
                6,
            )
            AndroidText(
                host.airportName(model.mbpFlightItemModel.destPort),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_2D2D2D,
                6,
                !TextUtils.isEmpty(model.flightNoUpper),
            )
        }
    }
}

/**
 * Wraps the route row in a 92dp lazy-loading box that is not loading, so FlightOD is shown at full
 * width.
 */
@Composable
internal fun FlightOdContainer(
    host: BoardingPassViewModel,
    model: MbpPassengerModel,
    text: String?,
) {
    val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)

    CxLazyLoadingBox(
        modifier = Modifier.height(92.dp),
        isLoading = false,
        config = config,
    ) {
        FlightOD(host, model, Modifier.fillMaxWidth())
    }
}

/**
 * Raises the window to full brightness when the effect enters composition and puts the saved value
 * back on dispose. The effect is keyed on Unit, so it runs once per entry and keeps the window it
 * first received. A null window or null attributes make it do nothing.
 */
@Composable
internal fun ForceMaxScreenBrightnessEffect(window: Window?) {
    DisposableEffect(Unit) {
        // Full brightness while the boarding pass is shown, previous level restored afterwards
        val attributes = window?.attributes
        // Saved before the override. For a window without an override this is
        // BRIGHTNESS_OVERRIDE_NONE, so restoring it hands brightness back to the system setting.
        val originalBrightness = attributes?.screenBrightness
        if (window != null && attributes != null) {
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            // Assigning the attributes back is what makes the window apply the change; editing the
            // LayoutParams object alone does not.
            window.attributes = attributes
        }
        onDispose {
            if (window != null && attributes != null && originalBrightness != null) {
                attributes.screenBrightness = originalBrightness
                window.attributes = attributes
            }
        }
    }
}

/**
 * Shows the localized add-to-wallet image. On click it hands the selected passenger and this
 * flight to GoogleWalletHelper.
 */
@Composable
internal fun GoogleWalletButton(
    host: BoardingPassViewModel,
    model: FlightModel2,
) {
    // Renders nothing unless availability is exactly true; a null value counts as unavailable.
    if (WalletAvailabilityChecker.isGoogleWalletServiceAvailable.value != true) return

    val context = LocalContext.current
    // Lower-cased before the lookup; a language without an entry in googleWalletLanguageImageRes
    // falls back to the English button image.
    val lang = OlssHelper.getLocaleString().lowercase()
    val image =
        BoardingPassViewModel.googleWalletLanguageImageRes[lang]
            ?: R.drawable.en_add_to_google_wallet_button

    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = Modifier
            .width(220.dp)
            .height(48.dp)
            .clickable {
                // Built on click, so it uses the passenger selected at that moment. The list holds
                // a single item for this flight, with the flight's departure time as the schedule.
                val boardingPassInfoList = listOf(
                    GoogleWalletBarCodeItemInfo(
                        passenger = host.selectedPassenger.value,
                        segment = model,
                        schedule = model.departureTime,
                    ),
                )
                // The booking token is null when the view model has no response model.
                val googleWalletHelper = GoogleWalletHelper(
                    host,
                    boardingPassInfoList,
                    context,
                    host.mbpResponseModel?.bookingToken,
                )
                googleWalletHelper.addToGoogleWalletService()
            },
    )
}

/**
 * Registers one screen capture callback per activity and reports screenshots of the current
 * passenger to the view model while isActive is true.
 */
@Composable
internal fun HandleScreenCaptureEffect(
    activity: Activity,
    host: BoardingPassViewModel,
    model: MbpPassengerModel,
    isActive: Boolean,
) {
    // rememberUpdatedState lets the long-lived callback read the latest passenger and flag without
    // re-registering when they change.
    val currentModel = rememberUpdatedState(model)
    val currentIsActive = rememberUpdatedState(isActive)

    // Keyed on the activity, so registration is repeated only for a new activity, and each
    // registration is undone on dispose.
    DisposableEffect(activity) {
        // The screen capture callback API exists only from API 34, so on older versions the effect
        // just returns an empty dispose.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return@DisposableEffect onDispose { }
        }
        val callback = Activity.ScreenCaptureCallback {
            if (currentIsActive.value) {
                host.onScreenCaptured(currentModel.value)
            }
        }
        activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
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
        // A tier tag needs showTierTag and a non-blank tier name. Otherwise a benefit tag from
        // benefitTagKey is shown when the passenger is not a tier member or the name is not a tier
        // name, and the priority code is not empty. Example: showTierTag true with a blank name
        // falls through to the second test.
        if (viewModel.showTierTag(passenger, tierName) && !tierName.isNullOrBlank()) {
            // The tier name is passed to every tag, because BenefitTag picks its colours from it.
            BenefitTag(BoardingPassViewModel.BenefitTagType.Tier, tierName)
        } else if ((!viewModel.isTierMember(passenger) || !viewModel.isTierName(tierName)) &&
            !passenger.ffpPriorityCodeOrEmpty.isNullOrEmpty()
        ) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.from(viewModel.benefitTagKey(passenger)), tierName)
        }
        // The lounge and fast track tags do not depend on the first choice, so a row can hold up
        // to three tags, 8dp apart.
        if (passenger.isLoungeDefaultMessage || !TextUtils.isEmpty(passenger.loungeName)) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.Lounge, tierName)
        }
        if (passenger.isAllowFastTrack) {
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
        // A null bitmap leaves an empty full-width column with no content.
        if (bitmap != null) {
            val painter = BitmapPainter(bitmap.asImageBitmap())
            val scale = ContentScale.Fit
            // The size applies to both sides, and Fit keeps the bitmap's aspect ratio inside that
            // square.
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
    // A null text is shown as empty; bindSummaryText applies the styling on every update.
    AndroidView(
        factory = ::CustomTextView,
        modifier = modifier,
        update = { view -> bindSummaryText(text.orEmpty(), view) }
    )
}

private fun LazyListScope.boardingPassListItem(
    listItem: FlightModel2,
    viewModel: BoardingPassViewModel
) {
    // Adds one lazy list item per call, and that item holds the whole flight section.
    item {
        BoardingPassFlightItem(listItem, viewModel)
    }
}

@Composable
fun PassengerInformation(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    // Not loading, so the box shows the five-column boarding information row for this passenger.
    CxLazyLoadingBox(
        isLoading = false,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        BoardingInformationRow(viewModel, passenger)
    }
}

@Composable
fun PassengerName(passenger: MbpPassengerModel) {
    // Not loading, so the box shows the passenger's full name header.
    CxLazyLoadingBox(
        isLoading = false,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        passengerHeader(passenger)
    }
}

/**
 * Sets the window to full brightness while in composition and restores the previous
 * brightness when disposed.
 */
private fun DisposableEffectScope.keepScreenBrightnessFull(window: Window): DisposableEffectResult {
    // Saved before the override so that dispose can put it back.
    val screenBrightness = window.attributes.screenBrightness
    val attributes = window.attributes
    // 1.0f is full brightness, and assigning the attributes back applies it.
    attributes.screenBrightness = 1.0f
    window.attributes = attributes
    return onDispose {
        // The attributes are read again at dispose, so other window attribute changes made in the
        // meantime survive and only the brightness is replaced.
        val restored = window.attributes
        restored.screenBrightness = screenBrightness
        window.attributes = restored
    }
}

@Composable
fun QrCodeImage(data: String?) {
    // Null or blank data draws nothing.
    if (!data.isNullOrBlank()) {
        val qrSize = 134.dp
        val density = LocalDensity.current.density
        // The bitmap is generated at the QR code's pixel size, so it is drawn at about one screen
        // pixel per bitmap pixel. Example: with density 2.75, 134 × 2.75 = 368.5, which floors to
        // 368 px per side.
        val size = floor(qrSize.value * density).toInt()
        // If the helper returns no bitmap, nothing is drawn.
        val bitmap = OlssHelper.createQrCodeBitmap(data, size, size) ?: return
        val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
        LazyLoadingBox(config = config, isLoading = false) {
            // Drawn at 134dp whatever the bitmap's pixel size.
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
    // Every attribute is set on each call, so a reused view takes on the new style completely. The
    // line height is given in dp and the size in sp.
    view.text = text
    view.lineHeight = CommonUtils.dp2px(view.context, lineHeight)
    view.setTypeface(view.context.getString(typefaceRes))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    view.textAlignment = textAlignment
    view.setTextColor(view.context.getColor(textColorRes))
    // Only the strike-through bit changes: OR sets it, AND with its inverse clears it, and all
    // other paint flags are kept.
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
    // Not loading. The text shown is the passenger's security number text, which updateBenefitText
    // passes through viewModel.displayValue.
    val konfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    LazyLoadingBox(config = konfig, isLoading = false) {
        BenefitText(viewModel, passenger, passenger.securityNumberText)
    }
}

@Composable
fun PagerScope.BoardingPassPagerItem(
    passengers: List<MbpPassengerModel>?,
    viewModel: BoardingPassViewModel,
    page: Int,
) {
    // Nothing is drawn for a page index outside the list or for a null list.
    val passenger = passengers?.getOrNull(page) ?: return
    // The pass type chooses the gradient of the top bar. It is also passed into BoardingPassCard
    // as text2, where FlightBenefit uses it as the tier name for the tags.
    val boardingPassType = viewModel.getBoardingPassType(passenger)
    Column(modifier = Modifier.fillMaxWidth()) {
        // The bar gets 16dp horizontal padding, so it is 16dp narrower on each side than the
        // full-width card beneath it.
        TopIndicatorBar(
            com.jallenex.mobile.module.boardingGuide.MembershipTier.getTierColors(
                boardingPassType,
                LocalContext.current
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
    // The corner radius equals the 8dp height, so the top corners are rounded as deeply as the bar
    // is tall.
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
    // The insets controller is created once per window and view pair rather than on every
    // recomposition.
    val requestLocation = remember(window, insets) {
        WindowCompat.getInsetsController(window, insets)
    }
    // Runs again each time either sheet flag changes. The status bar is transparent with dark
    // icons in both cases. Only the navigation bar colour differs: transparent while a sheet is
    // open, the page background otherwise.
    LaunchedEffect(infoBottomSheetVisible, shareBottomSheetVisible) {
        if (infoBottomSheetVisible || shareBottomSheetVisible) {
            window.statusBarColor = Color.Transparent.toArgb()
            // true asks for dark icons, which are readable on a light background.
            requestLocation.isAppearanceLightStatusBars = true
            window.navigationBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightNavigationBars = true
        } else {
            window.statusBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightStatusBars = true
            // With no sheet open, the navigation bar matches the page background colour.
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
    BoardingPassFlightContent(flightModel, viewModel)
}

@Composable
fun LazyItemScope.BoardingPassFlightItem(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    BoardingPassFlightContent(flightModel, viewModel)
}

/**
 * Reads the Boolean state through readDidNudge.
 */
fun isStateEnabled(state: MutableState<Boolean>): Boolean =
    readDidNudge(state)

fun readDidNudge(state: MutableState<Boolean>): Boolean = state.value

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
    // The terminal image is used only for a non-blank terminal that the view model approves;
    // otherwise the route row sits on the page background.
    if (!terminal.isNullOrBlank() && viewModel.shouldShowTerminalImage(passenger, terminal)) {
        // The terminal picture sits behind the origin/destination section
        Box(modifier = Modifier.fillMaxWidth()) {
            // Drawn first in the Box, so the route row that follows is painted over it; the 92dp
            // height matches the height of FlightOdContainer.
            Image(
                painter = painterResource(BoardingPassViewModel.TerminalImage.imageSourceFor(terminal)),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().background(Color.White).height(92.dp),
                contentScale = ContentScale.FillWidth
            )
            FlightOD(
                viewModel,
                passenger,
                Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp)
            )
        }
    } else {
        FlightOD(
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
 * Writes through writeDidNudge and returns Unit.
 */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) =
    writeDidNudge(state, value)

fun writeDidNudge(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Asks the view model to refresh the page.
 */
fun onSubmitClick(viewModel: BoardingPassViewModel) {
    viewModel.refreshPage()
}

@Composable
fun BoardingPassDetailsBody(
    viewModel: BoardingPassViewModel,
    activity: Activity,
    onClose: () -> Unit,
    toastState: State<Boolean>,
    sheetState: State<Boolean>
) {
    // toastState carries the share-sheet visibility and sheetState the info-sheet visibility; they
    // are read as the showToast and showSheet flags.
    BoardingPassDetailsBottomSheets(viewModel, isRefreshing(toastState), isRefreshing(sheetState))
    BoardingPassScreen(activity, onClose, viewModel)
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity. Activity itself
 * is a ContextWrapper, so the check sits inside the loop. A context that is neither an Activity
 * nor a wrapper gives null. Example: a ContextThemeWrapper around an Activity resolves in one
 * step.
 */
fun Context.activityOrNull(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

@Composable
fun RestartBoardingPassDetailsBottomSheets(viewModel: BoardingPassViewModel, showToast: Boolean, showSheet: Boolean) {
    BoardingPassDetailsBottomSheets(viewModel, showToast, showSheet)
}

@Composable
fun RestartBoardingPassDetailsPage(navController: NavHostController, viewModel: BoardingPassViewModel, onBack: () -> Unit) {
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
    // The view model's displayValue turns the raw text into what is shown for this passenger. The
    // styling is line height 18, 12sp, centred and grey.
    view.text = viewModel.displayValue(passenger, text)
    view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
    view.setTypeface(view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    view.setTextColor(view.context.getColor(R.color.boarding_pass_details_page_66686A))
}

/**
 * Delegates opening the flight to the view model with the given context.
 */
fun onFlightClick(viewModel: BoardingPassViewModel, context: Context, flightModel: FlightModel2) {
    viewModel.openFlight(context, flightModel)
}

@Composable
fun LazyLoadingScope.BenefitText(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String) {
    // fillMaxWidth followed by wrapContentWidth centres the wrap-width text view across the full
    // width.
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

/**
 * Shows the shared toast content from BoardingPassDetailsPageLambdas through the page controller.
 */
fun showToast(controller: LumiToastView.Controller) {
    controller.show(content = BoardingPassDetailsPageLambdas.lumiToastLambda)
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
        // Glide loads the passenger's logo into a 180×21dp slot, scaled to fit. While it loads,
        // the placeholder is chosen by isOperatedByKa.
        GlideImage(
            model = passenger.logoRes,
            contentDescription = "",
            modifier = Modifier.height(21.dp).width(180.dp),
            contentScale = ContentScale.Fit,
            loading = placeholder(
                if (passenger.mbpFlightItemModel.isOperatedByKa) R.drawable.icn_kalogo_full_en else R.drawable.icn_bp_cx_logo
            )
        )
        // An end-aligned column with the flight number above the flight date text from the view
        // model.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            AndroidText(
                passenger.mbpFlightNo,
                22f,
                com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
                16f,
                R.color.boarding_pass_details_page_2D2D2D,
                6
            )
            AndroidText(
                viewModel.flightDateText(passenger.mbpFlightItemModel),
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
    viewModel.hideBottomSheet()
}

@Composable
fun RestartForceMaxScreenBrightnessEffect(window: Window) {
    ForceMaxScreenBrightnessEffect(window)
}

@Composable
fun LazyLoadingScope.SeatBadge(seat: BoardingPassViewModel.CabinClass) {
    // wrapContentWidth lets the 150×22dp badge keep its size and centres it. The clip and
    // background come before the size modifiers but still cover that 150×22dp box.
    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .clip(RoundedCornerShape(4.dp))
            .background(seat.getHorizontalBackgroundBrush())
            .height(22.dp)
            .width(150.dp),
        contentAlignment = Alignment.Center
    ) {
        // getTextColor supplies a colour resource id, which AndroidText resolves through the
        // context.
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
    // Five equal-width columns: boarding, terminal, gate, group and seat. The first is
    // start-aligned, the last end-aligned and the middle three centred.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The boarding time can be selected only when isUpdateInfoShown is true.
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.boarding"),
            viewModel.formatTime(
                passenger.mbpFlightItemModel.boardingTime
            ),
            Modifier.weight(1f),
            Alignment.Start,
            5,
            passenger.mbpFlightItemModel.isUpdateInfoShown
        )
        // A missing terminal, gate or group shows as '-'.
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.terminal"),
            passenger.mbpFlightItemModel.originShortTerminal ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.gate"),
            passenger.mbpFlightItemModel.boardingGate ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.group"),
            passenger.mbpFlightItemModel.boardingGroupZone ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.seat"),
            passenger.seatNumberOrDash,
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

/**
 * Hosts a CustomTextView sized to its content; every recomposition runs applyTextStyle again with
 * the current arguments.
 */
@Composable
fun AndroidText(
    text: String,
    lineHeight: Float,
    fontRes: Int,
    textSize: Float,
    colorRes: Int,
    maxLines: Int = 5,
    androidTextSelectionEnabled: Boolean = false,
) {
    AndroidView(
        factory = ::CustomTextView,
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        update = { view: CustomTextView ->
            applyTextStyle(
                text,
                lineHeight,
                fontRes,
                textSize,
                maxLines,
                colorRes,
                androidTextSelectionEnabled,
                view
            )
        }
    )
}

/**
 * Text, line height (dp), font, size (sp), line cap and colour of an [AndroidText] view; the text can be
 * selected only when asked for.
 */
fun applyTextStyle(
    text: String,
    lineHeight: Float,
    fontRes: Int,
    textSize: Float,
    maxLines: Int,
    colorRes: Int,
    androidTextSelectionEnabled: Boolean,
    view: CustomTextView,
) {
    view.text = text
    // The line height is given in dp and converted to pixels; the text size is in sp, so it
    // follows the user's font scale.
    view.lineHeight = CommonUtils.dp2px(view.context, lineHeight)
    view.setTypeface(view.context.getString(fontRes))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    view.maxLines = maxLines
    // Together with maxLines, text longer than the line cap ends in an ellipsis.
    view.ellipsize = android.text.TextUtils.TruncateAt.END
    view.setTextColor(view.context.getColor(colorRes))
    view.setTextIsSelectable(androidTextSelectionEnabled)
}

@Composable
fun BoardingInformationUpdate(
    text: String,
    text2: String,
    modifier: Modifier,
    alignment: Alignment.Horizontal,
    fontMaxLines: Int,
    androidTextSelectionEnabled: Boolean,
) {
    // Forwards all arguments unchanged.
    BoardingInformation(
        text,
        text2,
        modifier,
        alignment,
        fontMaxLines,
        androidTextSelectionEnabled
    )
}

@Composable
fun BenefitTag(tagType: BoardingPassViewModel.BenefitTagType, text: String?) {
    val context: Context = LocalContext.current
    val tierStyle = BoardingPassViewModel.TierStyle
    // Tier tags take their background, icon, label and text colour from the tier name. Other tags
    // use the benefit colours for that name, with their own icon and label.
    val brush: Brush = if (tagType.isTierTag) tierStyle.tierBackground(text, context)
        else tierStyle.benefitBackground(text, context)
    val resId: Int = if (tagType.isTierTag) tierStyle.tierIconRes(text) else tagType.iconRes
    val iconColor: Color = tierStyle.benefitIconColor(text, context)
    val label: String = if (tagType.isTierTag) tierStyle.tierLabel(text) else tagType.label
    val tierLabelTextColor: Color = if (tagType.isTierTag) tierStyle.tierTextColor(text, context)
        else tierStyle.benefitTextColor(text, context)
    // A resource id of 0 means no leading icon. The icon colour is applied only to non-tier tags,
    // so tier icons keep their own colours.
    LumiTagView(
        size = LumiTagView.Size.Large,
        leadingIcon = if (resId == 0) null else Graphic.Local(resId, ""),
        leadingIconColor = if (!tagType.isTierTag) iconColor else null,
        text = label,
        textColor = tierLabelTextColor,
        background = Background.Gradient(brush),
    )
}

@Composable
fun BoardingPassSectionUpdate(
    pagerState: PagerState,
    host: BoardingPassViewModel,
    mbpFlightModel: FlightModel2,
) {
    BoardingPassPager(pagerState, host, mbpFlightModel)
}

/** A label over its value; the value line can be selected when asked for. */
@Composable
fun BoardingInformation(
    text: String,
    text2: String,
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    fontMaxLines: Int = 4,
    androidTextSelectionEnabled: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment,
    ) {
        // The label line is grey, 12sp and not selectable; both lines share the same line cap.
        AndroidText(
            text,
            18.0f,
            com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular,
            12.0f,
            R.color.boarding_pass_details_page_66686A,
            fontMaxLines,
            false
        )
        // The value line is darker 16sp text and is selectable when requested.
        AndroidText(
            text2,
            22.0f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            16.0f,
            R.color.boarding_pass_details_page_2D2D2D,
            fontMaxLines,
            androidTextSelectionEnabled
        )
    }
}

@Composable
fun BoardingPassContentUpdate(
    mbpFlightModel: FlightModel2?,
    host: BoardingPassViewModel,
) {
    BoardingPassContent(mbpFlightModel, host)
}

/**
 * The pass card: flight, route, passenger name, benefits and passenger details on top; cabin class, QR
 * code and security information below; the info button in the bottom end corner.
 */
@Composable
fun BoardingPassCard(host: BoardingPassViewModel, passenger: MbpPassengerModel, text2: String?) {
    val ambientShadowColor = colorResource(R.color.boarding_pass_details_card_shadow_ambient_color)
    val spotShadowColor = colorResource(R.color.boarding_pass_details_card_shadow_spot_color)
    val smallSpacing = 8.dp
    val largeSpacing = 16.dp
    // The card has a fixed 518dp height. Its layer rounds only the top corners and clips, while
    // the white background is drawn with 8dp corners on all four sides.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(518.dp)
            .graphicsLayer { configureCardBackground(ambientShadowColor, spotShadowColor, this) }
            .background(Color.White, RoundedCornerShape(smallSpacing)),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween pushes the lower section to the bottom of the card, 8dp above its edge,
        // whatever height the upper section takes.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = smallSpacing),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Upper section: flight, route, passenger name, benefits and passenger details
            Column {
                FlightInformation(host, passenger)
                FlightOdContainer(host, passenger, text2)
                Spacer(Modifier.height(largeSpacing))
                PassengerName(passenger)
                // The extra 8dp spacer is added only when there is visible text2 or a flight benefit.
                if (text2 != null && !text2.isBlank() || host.hasFlightBenefit(passenger)) {
                    // Reached when text2 is non-blank or the passenger has a flight benefit; in
                    // the test above, && binds tighter than ||.
                    Spacer(Modifier.height(smallSpacing))
                }
                FlightBenefit(host, passenger, text2)
                Spacer(Modifier.height(largeSpacing))
                PassengerInformation(host, passenger)
            }
            // Lower section: cabin class, QR code and security information
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The cabin class bar and its 8dp gap appear only when the view model says so.
                if (host.shouldShowCabinClass(passenger)) {
                    CabinClass(host, passenger)
                    Spacer(Modifier.height(smallSpacing))
                }
                // A null or blank bar code string leaves no QR image, but the 8dp spacer after it
                // is still added.
                QrCodeImage(passenger.barCodeString)
                Spacer(Modifier.height(smallSpacing))
                SecurityTsaOwInfo(host, passenger, text2)
            }
        }
        val context: Context = LocalContext.current
        // Overlays the bottom-end corner of the card at 40dp; a click opens the information sheet
        // through onContextReady.
        IconButton(
            onClick = { onContextReady(host, context) },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 6.dp, bottom = 10.dp)
                .size(40.dp),
            content = BoardingPassDetailsPageLambdas.infoIconLambda
        )
    }
}

@Composable
fun ActivityPassUpdate(
    activity: Activity,
    lightStatusBars: Boolean,
    lightNavigationBars: Boolean,
) {
    // Both flags are passed on by position as the info-sheet and share-sheet visibility flags.
    UpdateSystemBarsEffect(activity, lightStatusBars, lightNavigationBars)
}

/** The card's layer: top corners rounded, 16dp shadow in the given colours. */
fun configureCardBackground(ambientShadowColor: Color, spotShadowColor: Color, scope: GraphicsLayerScope) {
    scope.drawTopRoundedBackground(ambientShadowColor, spotShadowColor)
}

/** The info button of a card opens the pass's information sheet. */
fun onContextReady(host: BoardingPassViewModel, context: Context) {
    host.showInfoBottomSheet()
}

/** The flight's passes under the top bar; a spinner until the flight is there. */
@Composable
fun BoardingPassContent(flightModel: FlightModel2?, host: BoardingPassViewModel) {
    if (flightModel == null) {
        BoardingPassLoadingIndicator()
        return
    }
    // verticalScroll lets the fixed-height card and the rows around it scroll when together they
    // are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoardingPassFlightContent(flightModel, host)
    }
}

/**
 * The boarding pass details page: full screen brightness, system bar colours that follow the open
 * sheets, the share reminder on screenshots, the passes and their two sheets (information and share).
 */
@Composable
fun BoardingPassDetailsPage(navController: NavHostController, viewModel: BoardingPassViewModel, onBack: () -> Unit) {
    // Without an Activity in the context chain, the page composes nothing.
    val activity = LocalContext.current.activityOrNull() ?: return
    val shareSheetState = viewModel.isShareBottomSheetVisible.collectAsState()
    val infoSheetState = viewModel.isInfoBottomSheetVisible.collectAsState()
    val passenger = viewModel.observeCurrentPax().collectAsState()
    // Each effect below lasts as long as the page stays in composition and undoes its change on
    // dispose.
    ForceMaxScreenBrightnessEffect(activity.window)
    UpdateSystemBarsEffect(activity, infoSheetState.value, shareSheetState.value)
    // The capture effect is in composition only while a current passenger exists, so a null
    // passenger disposes it and unregisters the callback.
    passenger.value?.let { HandleScreenCaptureEffect(activity, viewModel, it, true) }
    // The toast layout wraps the whole body, so LocalToastController is available where the share
    // sheet reads it.
    LumiToastView.Layout(modifier = Modifier.fillMaxSize()) {
        BoardingPassDetailsBody(viewModel, activity, onBack, shareSheetState, infoSheetState)
    }
}

/** A screenshot refreshes the page as returning to it does, unless a load is already showing. */
private fun refreshPageOnResume(
    viewModel: BoardingPassViewModel,
    shouldScreenShowLoadingIndicator: State<Boolean>,
    showBusyLoading: State<Boolean>
) {
    // Refreshes only when neither the loading indicator nor the busy loading flag is showing, so a
    // screenshot taken during a load does not start another one.
    if (!shouldScreenShowLoadingIndicator.value && !showBusyLoading.value) {
        viewModel.refreshPage()
    }
}
