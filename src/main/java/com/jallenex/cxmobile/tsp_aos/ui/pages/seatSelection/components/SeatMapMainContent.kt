/*
 * Renders the seat-selection body for a flight segment inside a pager that only code can move, and
 * switches each page between a full seat-map layout and a lighter edge layout.
 * SeatMapMainContentView reads flight info, passenger cards, filter state, config and seat map
 * from the given segment state, then cross-fades between the two layouts on showEdgeView. The
 * normal path stacks a header, an infant hint, a notification hint, the scrollable seat map with a
 * toast overlay, and the passenger card panel. Depending on the page state, the edge path shows an
 * error with a retry button, a loading skeleton, or only the notification hint. Seat taps, filter
 * choices and passenger edits all leave through callbacks, and the caller-owned list state is
 * scrolled back to the top when the segment index changes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.seatmap.SeatMapView
import app.seatmap2.SeatMapUiModel
import app.seatmap4.SeatType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SMPaxCardPanel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanelState
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastHost
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentConfigState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import localization.LocalizedStrings
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState
import theme.Theme
import themecolor.toColor

/**
 * Length of the cross-fade between the edge layout and the normal layout, in milliseconds, passed
 * to tween.
 */
private const val CROSSFADE_DURATION_MS = 300

/**
 * Entry point of the file. It does no data work and only routes the segment's sub-states and the
 * caller's callbacks to the chosen layout. The page content renders nothing unless both flight
 * info and passenger card state are present.
 */
@Composable
internal fun SeatMapMainContentView(
    state: LazyListState,
    segmentState: SeatMapSegmentState,
    segmentCount: Int,
    showEdgeView: Boolean,
    segmentIndex: Int = 0,
    onSeatTypeSelected: (SeatType?) -> Unit,
    onFilterChanged: (String, Boolean) -> Unit,
    onPaxSelected: (String) -> Unit,
    onPaxChanged: (String) -> Unit,
    onClose: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
) {
    // maxOf keeps at least one page, so a segmentCount of 0 still gives the pager a single page to
    // host the content instead of an empty pager.
    val pagerState = rememberPagerState(pageCount = { maxOf(segmentCount, 1) })

    // Keyed on segmentCount, so it re-runs whenever the count changes. If the pager sits on a page
    // that no longer exists, it animates back to page 0. Example: the pager is on page 2 and the
    // count drops from 3 to 2, so 2 >= 2 and the pager moves to 0. A count of 0 is skipped by the
    // first check.
    LaunchedEffect(segmentCount) {
        if (segmentCount > 0 && pagerState.currentPage >= segmentCount) {
            pagerState.animateScrollToPage(0)
        }
    }

    HorizontalPager(
        modifier = Modifier.fillMaxSize(),
        state = pagerState,
        userScrollEnabled = false,
    ) {
        // Every page reads the same segmentState, the segment the screen has selected, so the user
        // does not swipe the pager; the screen switches segments and passes the selected one in.
        val flightInfo = segmentState.flightInfoState
        val paxCard = segmentState.paxCardPanelState
        val filterState = segmentState.seatFilterState
        val config = segmentState.segmentConfigState
        val seatMap = segmentState.seatMap

        // When either value is null, the page stays blank. The edge view's skeleton therefore
        // never shows while either of them is still missing.
        if (flightInfo != null && paxCard != null) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Theme.colors.backgroundPrimary.toColor()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Crossfade key is showEdgeView, so flipping it animates between the two
                // layouts over CROSSFADE_DURATION_MS. It is the only switch between them.
                Crossfade(
                    targetState = showEdgeView,
                    animationSpec = tween(CROSSFADE_DURATION_MS),
                ) { isEdgeView ->
                    if (isEdgeView) {
                        SeatMapEdgeView(
                            config = config,
                            flightInfo = flightInfo,
                            filterState = filterState,
                            layerAction = segmentState.segmentConfigState.pageState,
                            paxCard = paxCard,
                            onSeatTypeSelected = onSeatTypeSelected,
                            onPaxSelected = onPaxSelected,
                            onRetry = onRetry,
                        )
                    } else {
                        SeatMapNormalView(
                            state = state,
                            config = config,
                            flightInfo = flightInfo,
                            filterState = filterState,
                            seatMap = seatMap,
                            paxCard = paxCard,
                            infantText = segmentState.infantHintLabel,
                            onFilterChanged = onFilterChanged,
                            onSeatTypeSelected = onSeatTypeSelected,
                            onPaxSelected = onPaxSelected,
                            onPaxChanged = onPaxChanged,
                            segmentIndex = segmentIndex,
                            onClose = onClose,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Normal layout: the seat map area fills the remaining height and the passenger card panel sits
 * beneath it at its own height.
 */
@Composable
private fun SeatMapNormalView(
    modifier: Modifier = Modifier,
    state: LazyListState,
    config: SeatMapSegmentConfigState,
    flightInfo: FlightInfoPanelState,
    filterState: SMSeatFilteringPanelState?,
    seatMap: SeatMapUiModel?,
    paxCard: PaxCardPanelState,
    infantText: String,
    onFilterChanged: (String, Boolean) -> Unit,
    onSeatTypeSelected: (SeatType?) -> Unit,
    onPaxSelected: (String) -> Unit,
    onPaxChanged: (String) -> Unit,
    segmentIndex: Int = 0,
    onClose: (() -> Unit)? = null,
) {
    // Runs on entering composition and on each change of segmentIndex. Because the LazyListState
    // belongs to the caller and is shared across segments, this resets to the first item at offset
    // 0. Without it, a newly shown segment would open at the previous scroll position. It also
    // runs when the cross-fade brings this view back from the edge layout.
    LaunchedEffect(segmentIndex) {
        state.scrollToItem(0, 0)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this area all height left after the passenger panel is measured, so the
        // panel stays pinned at the bottom.
        SeatMapContentArea(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = state,
            config = config,
            flightInfo = flightInfo,
            filterState = filterState,
            seatMap = seatMap,
            segmentText = infantText,
            onFilterChanged = onFilterChanged,
            onSeatTypeSelected = onSeatTypeSelected,
            onClose = onClose,
        )

        SMPaxCardPanel(
            state = paxCard,
            onEdit = onPaxSelected,
            onRemove = onPaxChanged,
        )
    }
}

/**
 * Shows the top section and the seat map only as a pair. Both depend on the seat map being
 * present.
 */
@Composable
private fun SeatMapContentArea(
    modifier: Modifier = Modifier,
    state: LazyListState,
    config: SeatMapSegmentConfigState,
    flightInfo: FlightInfoPanelState,
    filterState: SMSeatFilteringPanelState?,
    seatMap: SeatMapUiModel?,
    segmentText: String,
    onFilterChanged: (String, Boolean) -> Unit,
    onSeatTypeSelected: (SeatType?) -> Unit,
    onClose: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null seat map, this column stays empty: no header, no hints and no map, even
        // though flight info is available.
        seatMap?.let {
            SeatMapTopLayoutContent(
                config = config,
                flightInfo = flightInfo,
                filterState = filterState,
                infantText = segmentText,
                onSeatTypeSelected = onSeatTypeSelected,
                onClose = onClose,
            )

            // The Box layers the toast host over the seat map, so toasts appear at the bottom
            // centre on top of the seats rather than pushing them down.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                SeatMapView(
                    items = seatMap,
                    state = state,
                    onItemClick = { seat ->
                        // A tap toggles the seat: an unselected seat is selected, a selected one removed.
                        onFilterChanged(seat.seatNumber, !seat.isSelected)
                    },
                )
                ToastHost(Modifier.fillMaxSize(), alignment = Alignment.BottomCenter)
            }
        }
    }
}

/**
 * Edge layout with three states chosen by layerAction: DismissAction shows a centred error,
 * ShowAction shows the header in loading mode plus a skeleton and passenger cards, and any other
 * action shows the header and the notification hint.
 */
@Composable
private fun SeatMapEdgeView(
    modifier: Modifier = Modifier,
    config: SeatMapSegmentConfigState,
    flightInfo: FlightInfoPanelState,
    filterState: SMSeatFilteringPanelState?,
    layerAction: SeatLayerAction,
    paxCard: PaxCardPanelState,
    onSeatTypeSelected: (SeatType?) -> Unit,
    onPaxSelected: (String) -> Unit,
    onRetry: (() -> Unit)? = null,
) {
    // The error replaces the whole edge layout, header included. Its reload button calls onRetry,
    // and with a null onRetry the button does nothing.
    if (layerAction == SeatLayerAction.ConfirmableAction.DismissAction) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LumiHalfPageErrorView(
                Modifier.padding(horizontal = 48.dp),
                title = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.title"),
                body = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.content"),
                primaryButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.fullPage.reload"),
                primaryEnabled = true,
                primaryAction = { onRetry?.invoke() },
            )
        }
    } else {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SeatMapHeader(
                flightInfo = flightInfo,
                seatFilteringState = filterState,
                isFilterEnabled = config.isFilterEnabled,
                isLoading = layerAction == SeatLayerAction.ShowAction,
                onFilterSelected = onSeatTypeSelected,
            )

            if (layerAction == SeatLayerAction.ShowAction) {
                TSPSkeletonLoadingView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    state = TSPSkeletonLoadingViewState(
                        isLoading = true,
                    ),
                )
                // onRemove is an empty lambda, so passengers can be edited but not removed while
                // the skeleton is shown.
                SMPaxCardPanel(
                    state = paxCard,
                    onEdit = onPaxSelected,
                    onRemove = {},
                )
            } else {
                // The Box takes the remaining height even when there is no notification hint, so
                // the header stays at the top of the page.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    if (config.notificationHintConfig != null) {
                        NotificationHint(state = config)
                    }
                }
            }
        }
    }
}

/**
 * Top section above the seat map: header, infant hint and notification hint, stacked in that
 * order. Each hint decides for itself whether to appear.
 */
@Composable
private fun SeatMapTopLayoutContent(
    config: SeatMapSegmentConfigState,
    flightInfo: FlightInfoPanelState,
    filterState: SMSeatFilteringPanelState?,
    infantText: String,
    onSeatTypeSelected: (SeatType?) -> Unit,
    onClose: (() -> Unit)? = null,
) {
    // The column has its own background and wraps its content height, so the seat map below it
    // receives the rest of the space.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Theme.colors.backgroundPrimary.toColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Header ──
        SeatMapHeader(
            flightInfo = flightInfo,
            seatFilteringState = filterState,
            isFilterEnabled = config.isFilterEnabled,
            onFilterSelected = onSeatTypeSelected,
            onMisaLioClick = onClose,
        )

        // ── Infant Hint ──
        InfantHintSection(
            config = config,
            infantText = infantText,
            onSeatTypeSelected = onSeatTypeSelected,
        )

        // ── Notification Hint ──
        NotificationHintSection(config = config)
    }
}

/**
 * Shown only when the config asks for the infant hint. Tapping it flips the infant seat filter
 * through onSeatTypeSelected and ignores both lambda arguments.
 */
@Composable
private fun InfantHintSection(
    config: SeatMapSegmentConfigState,
    infantText: String,
    onSeatTypeSelected: (SeatType?) -> Unit,
) {
    if (config.isDisplayInfantHint) {
        InfantHint(
            message = infantText,
            function = { _, _ ->
                onSeatTypeSelected(toInfantFilter(config.isInfantSeatFiltered))
            },
        )
    }
}

@Composable
private fun NotificationHintSection(config: SeatMapSegmentConfigState) {
    // The same null check guards the hint in the edge layout, so both layouts show it under the
    // same condition.
    if (config.notificationHintConfig != null) {
        NotificationHint(state = config)
    }
}

/**
 * Maps the current filter flag to the next filter to apply. true gives null, which clears the
 * filter, and false gives SeatType.INFANT. Repeated taps therefore alternate between filtering to
 * infant seats and showing all seats.
 */
private fun toInfantFilter(isCurrentlyFiltered: Boolean): SeatType? =
    if (isCurrentlyFiltered) null else SeatType.INFANT
