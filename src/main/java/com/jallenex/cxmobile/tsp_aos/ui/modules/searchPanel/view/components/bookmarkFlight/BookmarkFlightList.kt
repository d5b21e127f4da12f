/*
 * Renders a two-tab list of bookmarked flights, with available flights on the first tab and
 * expired ones on the second, all read from a single BookmarkFlightListState held in a Compose
 * State. BookmarkFlightList owns the tab bar and pager and passes each page to FavoriteFlightList
 * with an isExpired flag. FavoriteFlightList picks that tab's error message and flight list, then
 * shows one of four things: a loading placeholder, an error page, an empty page, or the cards.
 * User actions are not handled here; heart, buy-now and remove-all taps and page switches are
 * passed up through optional callbacks. While loading or while interaction is blocked, an overlay
 * swallows touches, and back presses are held while interaction is blocked.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.bookmarkFlight

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import bookmark.BookmarkFlightListState
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose.interceptLazyListState
import com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard.LanneTorCard
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.tsp.R
import lanneTor.LanneTorCardState
import extensions.clickableWithoutEffect
import kotlinx.coroutines.launch
import localization.LocalizedStrings

/**
 * The lint suppression relates to the endless awaitPointerEventScope loop in the touch-blocking
 * overlay near the end of this function.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun BookmarkFlightList(
    lanneTorState: State<BookmarkFlightListState>,
    globalInteractionState: GlobalInteractionState,
    onRemoveAllClick: (() -> Unit)? = null,
    onItemHeartClick: ((Int) -> Unit)? = null,
    onItemBuyNowClick: ((Int) -> Unit)? = null,
    onPageSwitch: ((Int) -> Unit)? = null
) {
    // The labels are rebuilt on every recomposition. The available label's "{{amount}}"
    // placeholder is replaced with flightCount, so a count of 3 puts 3 in the label; the expired
    // label carries no count.
    val tabs = listOf(
        TabBarState.NormalTabBarState(
            LocalizedStrings.getLocalizedString(
                "tsp.mobile.bookmarkFlight.favoriteFlightList.tab.available"
            ).replace("{{amount}}", lanneTorState.value.flightCount.toString())
        ),
        TabBarState.NormalTabBarState(
            LocalizedStrings.getLocalizedString(
                "tsp.mobile.bookmarkFlight.favoriteFlightList.tab.expired"
            )
        )
    )
    // The pager starts on page 0, the available tab. Its page count comes from tabs, so there are
    // two pages.
    val pagerState = rememberPagerState(0) { tabs.size }
    val coroutineScope = rememberCoroutineScope()
    val tabChanged = pagerState.currentPage
    // Keyed on the current page, so onPageSwitch runs once with 0 on first composition and again
    // only when the page actually changes, not on other recompositions.
    LaunchedEffect(tabChanged) {
        onPageSwitch?.invoke(pagerState.currentPage)
    }
    val isBlockedInteraction = globalInteractionState.isUserInteractionBlocked
    // While interaction is blocked, this handler takes back presses and does nothing with them.
    // When it is disabled, back presses fall through to other handlers.
    BackHandler(enabled = isBlockedInteraction) {
        // block back
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize()) {
            TabBar(
                tabs,
                pagerState.currentPage,
                onTabClicked = {
                    coroutineScope.launch {
                        // scrollToPage suspends, so it runs in the remembered scope; it jumps
                        // without animation, and the resulting currentPage change triggers the
                        // effect above.
                        pagerState.scrollToPage(it)
                    }
                }
            )
            // With user scrolling off, pages change only through the tab bar.
            // beyondViewportPageCount keeps the off-screen page composed, so each page's list
            // state survives tab switches.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                beyondViewportPageCount = 2,
                userScrollEnabled = false
            ) { page ->
                when (page) {
                    // Page 0 shows available flights; any other page index shows expired flights.
                    0 -> FavoriteFlightList(
                        lanneTorState,
                        false,
                        onRemoveAllClick,
                        onItemHeartClick,
                        onItemBuyNowClick
                    )

                    else -> FavoriteFlightList(
                        lanneTorState,
                        true,
                        onRemoveAllClick,
                        onItemHeartClick,
                        onItemBuyNowClick
                    )
                }
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top of it. The pointer loop
        // never exits on its own and ends only when this Box leaves composition, which happens
        // once both flags are false.
        if (globalInteractionState.isUserInteractionBlocked || lanneTorState.value.isLoading) {
            // Swallows every pointer event so the content underneath can't be touched
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                val event = awaitPointerEvent()
                                event.changes.forEach { change ->
                                    change.consume()
                                }
                            }
                        }
                    }
            )
        }
    }
}

@Composable
fun FavoriteFlightList(
    lanneTorState: State<BookmarkFlightListState>,
    isExpired: Boolean,
    onRemoveAllClick: (() -> Unit)?,
    onItemHeartClick: ((Int) -> Unit)?,
    onItemBuyNowClick: ((Int) -> Unit)?
) {
    // Each page gets its own list state, so scroll positions are kept separately per tab.
    val lazyListState = rememberLazyListState()
    // When a new non-empty error message arrives, the list jumps to item 0, where the banner sits.
    // Because the effect is keyed on the string, the same message arriving again does not scroll a
    // second time.
    if (isExpired) {
        LaunchedEffect(lanneTorState.value.errorBannerMsgExpired) {
            if (lanneTorState.value.errorBannerMsgExpired.isNotEmpty()) {
                lazyListState.scrollToItem(0)
            }
        }
    } else {
        LaunchedEffect(lanneTorState.value.errorBannerMsgAvailable) {
            if (lanneTorState.value.errorBannerMsgAvailable.isNotEmpty()) {
                lazyListState.scrollToItem(0)
            }
        }
    }
    val errorMessage = if (isExpired) {
        lanneTorState.value.errorBannerMsgExpired
    } else {
        lanneTorState.value.errorBannerMsgAvailable
    }
    // A null respond yields a null list, which leads to the error page below; a non-null empty
    // list leads to the empty page instead.
    val flightList = if (isExpired) {
        lanneTorState.value.respond?.expiredFavorFlights
    } else {
        lanneTorState.value.respond?.availableFavorFlights
    }
    // The placeholder appears only while loading with nothing to show. If items already exist
    // during a load, the real cards stay visible, each marked as loading.
    val isLoadingWithoutItems =
        flightList.isNullOrEmpty() && lanneTorState.value.isLoading

    LazyColumn(
        modifier = Modifier
            .padding(horizontal = DesignSystem.spacings.space24)
            .fillMaxSize()
            .interceptLazyListState(lazyListState),
        state = lazyListState,
        verticalArrangement = Arrangement.Top
    ) {
        // The banner is always the first item, so scrollToItem(0) reveals it; an empty message
        // renders nothing there.
        item { FlightErrorBanner(errorMessage) }
        if (isLoadingWithoutItems) {
            item {
                EmptyLoading(isExpired, onRemoveAllClick, onItemHeartClick, onItemBuyNowClick)
            }
        } else if (flightList == null) {
            item { FlightErrorPage() }
        } else if (flightList.isEmpty()) {
            item { FlightEmptyPage(isExpired) }
        } else {
            item { FlightListHeader(isExpired, onRemoveAllClick) }
            // Each card's state comes from the element's first and is copied with the screen-wide
            // loading flag. Only the card whose index equals heartLoadingIndex plays the heart
            // animation, and a null heartData stays null. The index given to the callbacks is the
            // position within this tab's list only, so the caller must know which tab it came
            // from.
            itemsIndexed(flightList) { index, lanneTorCardState ->
                val isLoading = lanneTorState.value.isLoading

                val isPlayAnimation =
                    lanneTorState.value.heartLoadingIndex == index
                val historyItem = lanneTorCardState.first
                val item = historyItem.copy(
                    isLoading = isLoading,
                    heartData = historyItem.heartData?.copy(
                        isInitialAnimation = isPlayAnimation
                    )
                )
                FlightListContent(
                    item,
                    isExpired,
                    onBuyNowClick = { onItemBuyNowClick?.invoke(index) },
                    onHeartClick = { onItemHeartClick?.invoke(index) })
            }
        }
    }
}

/**
 * Shows the header and one skeleton card built from LanneTorCardState with only isLoading set.
 * Taps on that card report index 0.
 */
@Composable
fun EmptyLoading(
    isExpired: Boolean,
    onRemoveAllClick: (() -> Unit)?,
    onItemHeartClick: ((Int) -> Unit)?,
    onItemBuyNowClick: ((Int) -> Unit)?
) {
    FlightListHeader(isExpired, onRemoveAllClick)
    val defaultState = LanneTorCardState(isLoading = true)
    FlightListContent(
        defaultState,
        isExpired,
        onBuyNowClick = { onItemBuyNowClick?.invoke(0) },
        onHeartClick = { onItemHeartClick?.invoke(0) })
}

@Composable
fun FlightListContent(
    state: LanneTorCardState,
    isExpired: Boolean,
    onBuyNowClick: (() -> Unit)?,
    onHeartClick: (() -> Unit)?
) {
    // Null callbacks are wrapped so that taps on the card do nothing rather than fail.
    LanneTorCard(
        state = state,
        isExpired = isExpired,
        onHeartIconClick = { onHeartClick?.invoke() },
        onBookNowClick = { onBuyNowClick?.invoke() })
    FlightListSpace()
}

@Composable
fun FlightListHeader(isExpired: Boolean, onRemoveAll: (() -> Unit)?) {
    // The header is laid out as a 16 spacer, the hint text, the remove-all row on the expired tab
    // only (preceded by an 8 gap), and a closing 16 spacer.
    FlightListSpace()

    val headerRes = if (isExpired) {
        "tsp.mobile.bookmarkFlight.favoriteFlightList.expired.hint.normal"
    } else {
        "tsp.mobile.bookmarkFlight.favoriteFlightList.available.hint.normal"
    }
    Text(
        LocalizedStrings.getLocalizedString(headerRes),
        style = DesignSystem.typography.body2.copy(
            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            fontWeight = FontWeight.SemiBold
        )
    )
    if (isExpired) {
        FlightListSpace(DesignSystem.spacings.space8)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickableWithoutEffect {
                // The whole row, icon and label together, is the tap target for remove-all.
                onRemoveAll?.invoke()
            }
        ) {
            // The icon has no content description. Its end padding sits inside the 24 size, so the
            // drawn graphic is narrower than 24.
            Image(
                painterResource(R.drawable.ic_bookmark_flight_list_expired_remove_all),
                null,
                modifier = Modifier
                    .size(DesignSystem.spacings.space24)
                    .padding(end = DesignSystem.spacings.space4)
            )
            Text(
                LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.favoriteFlightList.expired.removeAll"),
                style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentBrandJadeDefault)
            )
        }
    }
    FlightListSpace()
}

@Composable
fun FlightListSpace(space: Dp = DesignSystem.spacings.space16) {
    // Defaults to the 16 spacing used between cards and around the header.
    Spacer(Modifier.height(space))
}

@Composable
fun FlightErrorBanner(errorMessage: String) {
    // An empty message renders nothing at all, not even the leading spacer, so no gap is left at
    // the top of the list.
    if (errorMessage.isNotEmpty()) {
        FlightListSpace()
        LumiMessageView(
            preset = LumiMessageViewPreset.Error,
            message = errorMessage,
            icon = LumiMessageViewPreset.Error.icon,
            onCloseClick = null
        )
    }
}

@Composable
fun FlightEmptyPage(isExpired: Boolean) {
    // The empty-state text differs per tab; there is no title here, unlike the error page.
    val text = if (isExpired) {
        LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.favoriteFlightList.expired.hint.empty")
    } else {
        LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.favoriteFlightList.available.hint.empty")
    }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        FlightListSpace(DesignSystem.spacings.space24)
        LumiHalfPageErrorView(
            modifier = Modifier.fillMaxWidth(),
            graphic = LumiHalfPageErrorView.DefaultGraphic,
            body = text
        )
    }
}

@Composable
fun FlightErrorPage() {
    // Reuses the seat-selection technical-error strings. This page is shown when the response or
    // its list for this tab is null and nothing is loading.
    val title = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.title")
    val content = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.content")
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        FlightListSpace(DesignSystem.spacings.space24)
        LumiHalfPageErrorView(
            modifier = Modifier.fillMaxWidth(),
            graphic = LumiHalfPageErrorView.DefaultGraphic,
            title = title,
            body = content
        )
    }
}
