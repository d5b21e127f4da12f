/*
 * Draws a boarding guide summary screen in Jetpack Compose. The screen has a tier-tinted header, a
 * top bar, a flight card with one tab per segment, a scrolling list of next-step, tip and
 * passenger sections, and a last-update footer with an optional refresh action.
 * BoardingGuideSummaryPage collects the view model's StateFlows and keeps only the selected tab
 * index locally. It sends the segment at that index back to the view model whenever the tab
 * changes or loading ends. FlightCard, CreateSegmentsForFlightCard and ownTabIndicatorOffset share
 * a MutableFloatState: the selected tab's text width is written during layout by MeasureWidthOf
 * and read to size and centre an animated indicator. The small helpers at the end convert pixels
 * to dp and choose colour resources for time texts.
 */
package com.jallenex.mobile.module.boardingGuide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.olss.bookingService.dataModel.Segment
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoading
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import journey.JourneyRouterService
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

/**
 * The opt-in covers the pull-refresh API. The lint suppression covers the derivedStateOf calls
 * below, which are not wrapped in remember, so each recomposition builds a fresh derived state
 * from the current values.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun BoardingGuideSummaryPage(
    navigateController: NavHostController,
    viewModel: BoardingGuideSummaryViewModel = viewModel(),
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onOpenInAppBrowserClick: (String, String) -> Unit
) {
    val context = LocalContext.current
    // The page requires LocalContext to be the Activity itself, because the window is needed below
    // to make the system bars transparent and recolour them.
    val window = (context as Activity).window
    val view = LocalView.current
    // Remembered so the insets controller is created once for this window and view, not on every
    // recomposition.
    val windowInsetsController = remember { WindowCompat.getInsetsController(window, view) }
    // Each collectAsState turns a view model flow into Compose state, so any new emission
    // recomposes the parts of the page that read it.
    val isLoading by viewModel.isLoading.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val showBottomRefreshView by viewModel.showBottomRefreshView.collectAsState()
    val isNavigateErrorPage by viewModel.isNavigateErrorPage.collectAsState()
    val hasNewMessage by viewModel.hasReminderMessage.collectAsState()
    val updateTime by viewModel.lastUpdateTime.collectAsState()
    val showJourneyButton by viewModel.isShareVisible.collectAsState()
    val segments by viewModel.segments.collectAsState()
    val passengers by viewModel.passengers.collectAsState()
    val currentPax by viewModel.currentPax.collectAsState()
    // The selected segment index lives here rather than in the view model; it starts at the first
    // segment and changes only through the FlightCard tab callback.
    var selectedTab by remember { mutableIntStateOf(0) }
    // getOrNull yields null when segments is empty or the index is past the end, for example if a
    // refresh returns fewer segments than before.
    val currentSegment by derivedStateOf { segments.getOrNull(selectedTab) }

    // Keyed on Unit, so it starts once and collects for as long as the page stays composed.
    // collectLatest cancels a still-running handler when a newer event arrives.
    LaunchedEffect(Unit) {
        viewModel.pageOnClickEvent.collectLatest { event ->
            BoardingGuideActionHandler(context, onOpenInAppBrowserClick, event)
        }
    }

    // Runs on first composition with index 0 and again on every tab change, so the view model
    // always knows which segment is shown.
    LaunchedEffect(selectedTab) {
        viewModel.setCurrentSegment(currentSegment)
    }

    // The selectedTab effect may have run while segments were still empty and sent null.
    // Re-sending once isLoading turns false hands the view model the real segment at the current
    // index.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            viewModel.setCurrentSegment(currentSegment)
        }
    }

    // Resetting the flag after navigating matters because the effect restarts only when its key
    // changes; without the reset, a later error could not trigger navigation again.
    LaunchedEffect(isNavigateErrorPage) {
        if (isNavigateErrorPage) {
            navigateController.navigate("errorPage")
            viewModel.dismissNavigateErrorPage()
        }
    }

    // Empty string when no segment is selected; this is the id passed to the journey route from
    // the top bar.
    val journeyId by derivedStateOf { currentSegment?.journeyId ?: "" }
    // Falls back to the GR tier code when there is no current passenger, so the header tint and
    // the window effect always have a tier.
    val memberTier by derivedStateOf { currentPax?.memberTier ?: MembershipTier.GR.code }
    // Width in pixels of the currently selected tab text, used to size the indicator
    val tabWidth = remember { mutableFloatStateOf(0f) }
    // Captured here and passed into FlightCard so the measured tab width in pixels can be turned
    // into dp for the indicator.
    val density = LocalDensity.current

    // Keyed on memberTier, so the window setup is applied again whenever the tier changes. The
    // window stops fitting system windows so the header draws behind a transparent status bar with
    // light icons. The navigation bar takes the page background colour with dark icons.
    LaunchedEffect(memberTier) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.Transparent.toArgb()
        windowInsetsController.isAppearanceLightStatusBars = false
        window.navigationBarColor =
            Color(ContextCompat.getColor(context, R.color.boarding_guide_page_background)).toArgb()
        windowInsetsController.isAppearanceLightNavigationBars = true
    }

    // The refresh indicator follows isRefreshing from the view model; a pull only asks the view
    // model to refresh and does not set that flag here.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.onPullRefresh(context) }
    )
    // These flows feed the list sections below; their values are read inside the LazyColumn items.
    val whatToDoNextState by viewModel.nextBestActionHeaderUiState.collectAsState()
    val whatToDoNextStatus by viewModel.nextBestActionBodyUiState.collectAsState()
    val passengerItems by viewModel.boardingPassUiStates.collectAsState()
    viewModel.currentPaxBoardingPassUiStates.collectAsState()
    val cards by viewModel.tipsMessageList.collectAsState()

    // pullRefresh on the outer Box receives the nested scroll from the LazyColumn, so pulling down
    // at the top of the list starts a refresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(colorResource(R.color.boarding_guide_page_background))
    ) {
        // Header background tinted by the passenger's member tier
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(154.dp)
                .clip(RoundedCornerShape(bottomStart = 36.dp, bottomEnd = 0.dp))
                .background(MembershipTier.getTierColors(memberTier.uppercase(Locale.ROOT), context))
                .zIndex(0f)
        )
        // zIndex 1 draws this column over the 154dp header background, so the top bar and the top
        // of the flight card sit on the tinted area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
        ) {
            // The journey action passes journeyId, which is the empty string when no segment is
            // selected.
            TopBarWithStatusBar(
                hasNewMessage = hasNewMessage,
                showJourneyButton = showJourneyButton,
                onBackClick = onBackClick,
                onShareClick = onShareClick,
                onJourneyClick = {
                    Router.get(JourneyRouterService::class.java).open(context, "", journeyId)
                }
            )
            // The tab callback writes straight into selectedTab, which recomposes the card and
            // restarts the selectedTab effect above.
            FlightCard(isLoading, segments, selectedTab, tabWidth, density) { selectedTab = it }
            // weight(1f) gives the list all remaining height. The 72dp bottom padding leaves room
            // for the update-time footer, which is aligned to the bottom of the outer Box and
            // drawn over this area.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(bottom = 72.dp)
            ) {
                // The list has a fixed order: next steps, then tips only when there are some, then
                // passengers, then a bottom spacer.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        Spacer(Modifier.height(24.dp))
                        Text(
                            text = MessageHandler.getMessage("mmb.boardingguide.summary.whatToDoNext"),
                            modifier = Modifier.padding(horizontal = 24.dp),
                            color = colorResource(R.color.boarding_guide_page_common_text_color_gray),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                            lineHeight = 26.sp
                        )
                        Spacer(Modifier.height(12.dp))
                        // Uses the BLOCK loading style and is driven by the same isLoading flag as
                        // the flight card and footer.
                        LazyLoading(
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            isLoading = isLoading,
                            config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
                        ) {
                            WhatToDoNextView(whatToDoNextState, whatToDoNextStatus)
                        }
                        Spacer(Modifier.height(24.dp))
                    }
                    // The whole tips item and its spacer are skipped when there are no cards, so
                    // no empty gap remains.
                    if (cards.isNotEmpty()) {
                        item {
                            TipsMessageView(isLoading, cards)
                            Spacer(Modifier.height(24.dp))
                        }
                    }
                    item {
                        Text(
                            text = MessageHandler.getMessage("mmb.boardingguide.summary.passengers"),
                            modifier = Modifier.padding(horizontal = 24.dp),
                            color = colorResource(R.color.boarding_guide_page_common_text_color_gray),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                            lineHeight = 26.sp
                        )
                        Spacer(Modifier.height(12.dp))
                        // The first callback ignores both arguments and refreshes the booking. The
                        // second treats passengers and passengerItems as parallel lists indexed
                        // alike.
                        YourBoardingPassView(
                            isLoading,
                            passengerItems,
                            viewModel,
                            { _, _ -> viewModel.refreshBooking(context) },
                            { index ->
                                passengers.getOrNull(index)?.let { viewModel.setCurrentPax(it) }
                                // Each list is checked on its own with getOrNull, so an index
                                // valid in only one list updates just that list's selection.
                                passengerItems.getOrNull(index)?.let {
                                    viewModel.setCurrentPaxBoardingPassUiState(it)
                                }
                            }
                        )
                        // The bottom sheet is placed inside the passenger item and gets the whole
                        // view model, from which it reads its own state.
                        BoardingPassBottomSheet(viewModel)
                    }
                    item {
                        Spacer(Modifier.height(24.dp))
                    }
                }
            }
        }
        // Declared after the Column so it draws above the content, centred at the top of the page.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
        // The footer floats at the bottom of the outer Box above the navigation bar inset, over
        // the 72dp gap the list leaves free.
        LazyLoading(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
            isLoading = isLoading,
            config = CxLazyLoading.createConfig(CxLazyLoading.Style.TEXT)
        ) {
            BottomUpdateTimeSection(context, showBottomRefreshView, updateTime, viewModel)
        }
    }
}

/**
 * Turns the refresh flag into icons and a click handler for BottomUpdateTime. With showRefresh
 * false, both icons and the handler are null, so only the text appears. The {{time}} placeholder
 * is filled with updateTime, or "-" when it is empty.
 */
@Composable
fun BottomUpdateTimeSection(
    context: Context,
    showRefresh: Boolean,
    updateTime: String,
    viewModel: BoardingGuideSummaryViewModel
) {
    BottomUpdateTime(
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = if (showRefresh) painterResource(R.drawable.icon_boarding_guide_bottom_alert) else null,
        text = MessageHandler.getMessage("mmb.boardingguide.lastUpdateTime")
            .replace("{{time}}", if (updateTime.isEmpty()) "-" else updateTime),
        refreshIcon = if (showRefresh) painterResource(R.drawable.icon_boarding_guide_bottom_refresh) else null,
        onRefreshClick = if (showRefresh) {
            {
                // With a connection the view model reloads. Without one, the context is cast to
                // BoardingGuideSummaryActivity, so this section needs that activity as its host.
                if (LrpNetworkUtils.isNetworkConnected(context)) {
                    viewModel.refreshBoardingGuideLoading(context)
                } else {
                    (context as BoardingGuideSummaryActivity).showNetworkLostBanner()
                }
            }
        } else {
            // A null handler, together with the null refresh icon, makes BottomUpdateTime omit the
            // refresh action entirely.
            null
        }
    )
}

/**
 * Shows the segment tabs only when there are at least two segments; with zero or one segment, only
 * the info card is drawn. Elevation drops to 0dp while loading so the shadow does not outline the
 * loading placeholder.
 */
@Composable
fun FlightCard(
    isLoading: Boolean,
    segments: List<Segment>,
    selectedIndex: Int,
    tabWidth: MutableFloatState,
    density: Density,
    onTabClick: (Int) -> Unit
) {
    var currentIndex = selectedIndex
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 0.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = if (isLoading) 0.dp else 8.dp
    ) {
        Column {
            if (segments.size > 1) {
                LazyLoading(
                    isLoading = isLoading,
                    config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
                ) {
                    // The indicator lambda receives the position of every tab. getOrNull means a
                    // selected index past the last tab draws no indicator instead of throwing.
                    TabRow(
                        selectedTabIndex = currentIndex,
                        backgroundColor = colorResource(R.color.boarding_guide_page_background),
                        contentColor = Color.White,
                        indicator = { tabPositions ->
                            val currentTabPosition = tabPositions.getOrNull(currentIndex)
                            if (currentTabPosition != null) {
                                // The indicator width comes from the shared tabWidth, converted
                                // from pixels to dp. For example, 180px at density 3.0 gives 60dp.
                                TabRowDefaults.Indicator(
                                    modifier = Modifier
                                        .ownTabIndicatorOffset(
                                            currentTabPosition,
                                            tabWidth.floatValue.pxToDp(density.density)
                                        )
                                        .height(4.dp)
                                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                                    color = colorResource(R.color.boarding_guide_page_primary_content)
                                )
                            }
                        },
                        tabs = {
                            CreateSegmentsForFlightCard(segments, currentIndex, tabWidth, onTabClick)
                        }
                    )
                }
            }
            LazyLoading(
                isLoading = isLoading,
                config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
            ) {
                // A null segment from an out-of-range index, or from an empty list, makes
                // FlightInfoCard show "-" placeholders.
                FlightInfoCard(segments.getOrNull(currentIndex))
            }
        }
    }
}

/**
 * Emits one Tab per segment, labelled with the carrier code directly followed by the flight
 * number; "AB" and "123" give "AB123". The selected tab uses bold text in the primary colour and
 * the others regular text in the secondary colour. Only the selected tab's text goes through
 * MeasureWidthOf, so tabWidth always holds the width of the current selection.
 */
@Composable
fun CreateSegmentsForFlightCard(segments: List<Segment>, selectedIndex: Int, tabWidth: MutableFloatState, onTabClick: (Int) -> Unit) {
    val currentIndex = selectedIndex
    segments.forEachIndexed { index, segment ->
        Tab(
            selected = currentIndex == index,
            onClick = { onTabClick(index) },
            modifier = Modifier.wrapContentWidth(),
            text = {
                val tabText: @Composable () -> Unit = {
                    Text(
                        text = "${segment.carrierCode}${segment.flightNumber}",
                        modifier = Modifier.wrapContentWidth(),
                        color = if (currentIndex == index) {
                            colorResource(R.color.boarding_guide_page_primary_content)
                        } else {
                            colorResource(R.color.boarding_guide_page_secondary_content)
                        },
                        fontSize = 16.sp,
                        fontFamily = if (currentIndex == index) {
                            FontFamily(Font(R.font.gt_walsheim_bold))
                        } else {
                            FontFamily(Font(R.font.gt_walsheim_regular))
                        },
                        lineHeight = 24.sp
                    )
                }
                if (index == currentIndex) {
                    // Only the selected tab reports its width for the indicator
                    MeasureWidthOf(setWidth = { tabWidth.floatValue = it.toFloat() }) {
                        tabText()
                    }
                } else {
                    tabText()
                }
            }
        )
    }
}

/**
 * statusBarsPadding pushes the bar below the status bar, which the page draws over edge to edge.
 * The back button sits at the start, the logo in the centre, and the action icons at the end.
 */
@Composable
fun TopBarWithStatusBar(
    hasNewMessage: Boolean,
    showJourneyButton: Boolean,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onJourneyClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "", tint = Color.White)
        }
        Icon(
            painter = painterResource(R.drawable.logo_cx_brushwing),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .width(16.dp)
                .height(19.dp),
            tint = Color.White
        )
        // The reminder button calls onShareClick. The share-icon button calls onJourneyClick and
        // appears only when showJourneyButton is true.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The drawable switches to its with-message variant when hasNewMessage is true.
            // Color.Unspecified keeps the drawable's own colours instead of tinting it white.
            IconButton(onClick = onShareClick) {
                Icon(
                    painter = painterResource(
                        if (hasNewMessage) R.drawable.icon_boarding_guide_reminder_with_message
                        else R.drawable.icon_boarding_guide_reminder
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            }
            if (showJourneyButton) {
                IconButton(onClick = onJourneyClick) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = "", tint = Color.White)
                }
            }
        }
    }
}

/**
 * Lays out three rows: flight and date, airports with times, and terminals with a status label.
 * Every field falls back to "-", or to an empty string, so a null segment still renders a full
 * card.
 */
@Composable
fun FlightInfoCard(segment: Segment?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The parts are joined with no separator. With a null segment the result is "" + "-" +
            // "" = "-".
            val carrierCode = segment?.carrierCode ?: ""
            val flightNumber = segment?.flightNumber ?: "-"
            val departureDate = segment?.departure?.dateDisplay?.stdBracketDate ?: ""
            Text(
                text = carrierCode + flightNumber + departureDate,
                color = colorResource(R.color.boarding_guide_page_secondary_content),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                lineHeight = 18.sp
            )
            // Left nullable on purpose: timeColorRes gives the red colour for both false and null,
            // so a missing flag shows in red.
            val isDateBlack = segment?.departure?.dateDisplay?.isBlack
            val date = segment?.departure?.dateDisplay?.date ?: "-"
            Text(
                text = date,
                color = colorResource(timeColorRes(isDateBlack)),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                lineHeight = 18.sp
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The departure and arrival groups weigh 1 each and the plane icon 0.2, so the icon
            // gets 0.2 / 2.2, about 9%, of the row width.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val isDepartureTimeBlack = segment?.departure?.timeDisplay?.isBlack
                Text(
                    text = segment?.departure?.port ?: "-",
                    color = colorResource(R.color.boarding_guide_page_primary_content),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                    lineHeight = 24.sp
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = segment?.departure?.timeDisplay?.time ?: "-",
                    color = colorResource(timeColorRes(isDepartureTimeBlack)),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                    lineHeight = 24.sp
                )
            }
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_boarding_guide_flight_icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = segment?.arrival?.port ?: "-",
                    color = colorResource(R.color.boarding_guide_page_primary_content),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                    lineHeight = 24.sp
                )
                Spacer(Modifier.width(4.dp))
                // The Box sizes to the time text. The day difference is aligned to its top end and
                // shifted 8dp right and 4dp up, and offset does not enlarge the Box, so the
                // superscript draws past its bounds.
                Box(modifier = Modifier.wrapContentSize()) {
                    val isArrivalTimeBlack = segment?.arrival?.timeDisplay?.isBlack
                    Text(
                        text = segment?.arrival?.timeDisplay?.time ?: "-",
                        color = colorResource(timeColorRes(isArrivalTimeBlack)),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                        lineHeight = 24.sp
                    )
                    // Day difference shown as a superscript next to the arrival time
                    Text(
                        text = segment?.arrival?.timeDisplay?.diff ?: "-",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(8.dp, (-4).dp),
                        color = colorResource(timeColorRes(isArrivalTimeBlack)),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                        lineHeight = 16.sp
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isNullOrEmpty maps both null and "" to "-". The chained safe call cannot be
            // smart-cast, so the value stays String? and toString() below yields a String.
            val departureTerminal =
                if (segment?.departure?.terminal.isNullOrEmpty()) "-" else segment?.departure?.terminal
            Text(
                text = departureTerminal.toString(),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = colorResource(R.color.boarding_guide_reminder_secondary_content),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            )
            // Three columns of equal weight put the status label in the centre, between the
            // start-aligned and end-aligned terminals.
            Text(
                text = MessageHandler.getMessage("mmb.boardingguide.flightStatus"),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = colorResource(R.color.boarding_guide_page_flight_status),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
            val arrivalTerminal =
                if (segment?.arrival?.terminal.isNullOrEmpty()) "-" else segment?.arrival?.terminal
            Text(
                text = arrivalTerminal.toString(),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = colorResource(R.color.boarding_guide_reminder_secondary_content),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                textAlign = TextAlign.End,
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * The leading icon is drawn whenever it is given. The refresh action needs both refreshIcon and
 * onRefreshClick; if either is null, it is left out.
 */
@Composable
fun BottomUpdateTime(
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    text: String,
    refreshIcon: Painter? = null,
    onRefreshClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            Icon(
                painter = leadingIcon,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(14.dp),
                tint = Color.Unspecified
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(R.color.boarding_guide_page_last_update_time),
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
            lineHeight = 16.sp
        )
        if (refreshIcon != null && onRefreshClick != null) {
            Spacer(Modifier.width(6.dp))
            // clickable sits on the inner Row, so tapping the refresh icon or its label both run
            // the handler.
            Row(
                modifier = Modifier.clickable { onRefreshClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = refreshIcon,
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(bottom = 2.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = MessageHandler.getMessage("mmb.boardingguide.summary.bottomRefresh"),
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.boarding_guide_page_flight_status),
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(R.font.cathay_sans_bold)),
                    lineHeight = 16.sp
                )
            }
        }
    }
}

/**
 * composed gives each use site its own animation state. The indicator's left edge and width each
 * move over 250ms with linear easing. The target offset centres the indicator under the text: left
 * + (tab width − text width) / 2. A tab at 100dp that is 120dp wide with 60dp of text gives 100 +
 * 30 = 130dp.
 */
fun Modifier.ownTabIndicatorOffset(currentTabPosition: TabPosition, currentTabWidth: Dp): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "ownTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Animates towards the new text width, so the indicator grows or shrinks smoothly when the
    // selection moves to a longer or shorter label.
    val animatedTabWidth by animateDpAsState(
        targetValue = currentTabWidth,
        animationSpec = tween(durationMillis = 250, easing = LinearEasing),
        label = ""
    )
    // Animates only the tab's left edge; the centring term is added to the animated value using
    // the target widths, not the animated width.
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = LinearEasing),
        label = ""
    )
    // Centre the indicator under the tab text rather than the whole tab
    val indicatorOffsetPx = with(LocalDensity.current) {
        (indicatorOffset + (currentTabPosition.width - currentTabWidth) / 2).roundToPx()
    }
    // fillMaxWidth, then wrapContentSize(BottomStart), places the indicator at the bottom-left of
    // the row. The pixel offset then moves it sideways, and the width is applied last so only the
    // indicator itself is narrowed.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset { IntOffset(indicatorOffsetPx, 0) }
        .width(animatedTabWidth)
}

/**
 * Measures its single child with the incoming constraints and reports the child's pixel width
 * during the measure pass, then takes exactly the child's size. check throws IllegalStateException
 * unless exactly one child is emitted; the tab text lambda emits one Text. The reported width is
 * written to state that the indicator reads in composition, so a change recomposes the indicator.
 */
@Composable
fun MeasureWidthOf(setWidth: (Int) -> Unit, content: @Composable () -> Unit) {
    Layout(content = content) { measurables, constraints ->
        check(measurables.size == 1)
        val placeable = measurables.last().measure(constraints)
        // Called on every measure pass, so the reported width follows changes in text, font or
        // constraints.
        setWidth(placeable.width)
        layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}

/**
 * Divides pixels by the density factor; 90f at density 2.5 gives 36dp.
 */
fun Float.pxToDp(density: Float): Dp = (this / density).dp

/**
 * Only an explicit true selects the secondary content colour; false and null both return the red
 * colour resource.
 */
fun timeColorRes(isBlack: Boolean?): Int {
    if (isBlack == true) {
        return R.color.boarding_guide_page_secondary_content
    }
    return R.color.boarding_guide_page_red_content
}
