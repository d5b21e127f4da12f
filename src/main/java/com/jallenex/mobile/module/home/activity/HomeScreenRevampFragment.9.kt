package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerChildItem
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenSwippableContainer
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import minibooking.MiniBookingPanel
import routing.CommonRoutingDataModel
import kotlin.math.sqrt

class HomeScreenRevampFragment : TLBaseFragment() {

    // ─── Composables ────────────────────────────────────────────────

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GreetingSection(
        modifier: Modifier = Modifier,
        pullRefreshState: PullRefreshState,
        fragmentState: ContentState
    ) {
        val isContentLoadCompleted by homeViewModel.isContentLoadCompleted.collectAsState()
        val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
        val halfScreenWidth = screenWidth / 2

        // The remembered initial value is overwritten on every recomposition by the line below; it
        // only seeds the state.
        var headerHeight by remember { mutableStateOf(halfScreenWidth) }
        // The header grows with the square root of the pull-to-refresh progress.
        headerHeight = halfScreenWidth + sqrt(pullRefreshState.progress) * 40.dp

        var bannerHeight by remember { mutableStateOf(0.dp) }

        val quickLinksSegments by homeViewModel.quickLinksSegments.collectAsState()
        val quickLinksBackgroundImage by homeViewModel.quickLinksBackgroundImage.collectAsState()
        val isOfflineBanner by homeViewModel.isOfflineBanner.collectAsState()

        // The header reports its banner height back through this callback; the panel offset and
        // spacer below depend on it, so a change triggers recomposition of this section.
        HomeTopHeaderScreen(modifier, headerHeight, isContentLoadCompleted) { bannerHeight = it }

        val isMiniBookingPanelEnabled =
            MessageHandler.getMessage("newHomescreen.minibookingpanel.toggle").equals("TRUE", true)

        if (!QueueConfigStore.isEnabled() && isMiniBookingPanelEnabled) {
            // The panel is shown only when there are no quick links, and not while loading with
            // the offline banner up. A null quick-link list counts as empty.
            if ((quickLinksSegments.quickLinks?.size ?: 0) == 0 &&
                (fragmentState != ContentState.LOADING || !isOfflineBanner)
            ) {
                // The mini booking panel is pulled up 16 dp into the header by default, and only
                // pushed down 6 dp once content has loaded and the banner reported by the header
                // is taller than 40 dp. Converted to pixels here because offset takes an
                // IntOffset.
                val panelOffsetPx = with(LocalDensity.current) {
                    (if (isContentLoadCompleted && bannerHeight > 40.dp) 6 else -16).dp.roundToPx()
                }
                // Skipped entirely when the fragment is detached and has no context, since both
                // click handlers need one.
                context?.let { context ->
                    MiniBookingPanel(
                        modifier.offset { IntOffset(0, panelOffsetPx) },
                        quickLinksBackgroundImage,
                        homeViewModel.miniBookingPanelText.value ?: "",
                        { onMiniBookingPanelClick(context) },
                        { onMiniBookingPanelSearchClick(context) }
                    )
                }
            }
        }

        // Must mirror the panel condition above so the gap below matches where the panel sits: 21
        // dp under a pushed-down panel, 2 dp under an overlapping one, 18 dp when no panel
        // condition holds. This check does not look at QueueConfigStore, so a queue-enabled state
        // can still yield 21 or 2 dp.
        val spacerHeight = if (isMiniBookingPanelEnabled && quickLinksBackgroundImage.isNotEmpty()) {
            if ((quickLinksSegments.quickLinks?.size ?: 0) == 0 &&
                (fragmentState != ContentState.LOADING || !isOfflineBanner)
            ) {
                if (isContentLoadCompleted && bannerHeight > 40.dp) 21.dp else 2.dp
            } else 18.dp
        } else 18.dp

        Spacer(Modifier.height(spacerHeight))
    }

    @Composable
    fun SetUpQuickLinkSection(modifier: Modifier) {
        // Feature toggle read as text; any value other than a case-insensitive "TRUE", including a
        // missing message, hides the whole section.
        if (!MessageHandler.getMessage("newHomescreen.QuickLinks.toggle").equals("TRUE", true)) {
            return
        }

        val quickLinksContainerStatus by homeViewModel.quickLinksContainerStatus.collectAsState()
        val quickLinksTitle = remember { homeViewModel.quickLinksTitle }
        val quickLinks: List<Pair<CommonRoutingDataModel, String>> = homeViewModel.quickLinks
        val quickLinkItems = ArrayList<HomeScreenContainerChildItem>()

        // Wrapped in rememberUpdatedState so item click lambdas always call the current
        // onQuickLinkClick with the "QUICKLINKS_BANNER" source tag.
        val currentOnQuickLinkClick by rememberUpdatedState({ link: CommonRoutingDataModel, index: Int, title: String ->
            onQuickLinkClick("QUICKLINKS_BANNER", link, index, title)
        })

        // Returns before any layout so an empty list draws no title either. This sits after the
        // rememberUpdatedState call so that call runs on every composition regardless of the list.
        if (quickLinks.isEmpty()) {
            return
        }

        // More than three links are shown in a swipeable carousel.
        if (quickLinks.size > 3) {
            quickLinkItems.clear()
            quickLinks.mapIndexed { index, (link, title) ->
                val currentLink by rememberUpdatedState(link)
                val cardHeight = 104.dp
                val cardWidth = 114.dp
                // The first card gets the margin for index 1 and later cards the margin for index
                // 0, so the leading card lines up with the page margin.
                val itemWidth =
                    (if (index == 0) LumiGridSystem.getMargins(1) else LumiGridSystem.getMargins(0)).toDp()
                val shadowHeight = LumiGridSystem.getMargins(1).toDp()

                quickLinkItems.add(
                    HomeScreenContainerChildItem(
                        {
                            QuickLinkItem(
                                Modifier,
                                link.displayName,
                                link.iconUrl,
                                { currentOnQuickLinkClick(currentLink, index, title) }
                            )
                        },
                        cardWidth,
                        cardHeight,
                        itemWidth,
                        shadowHeight
                    )
                )
            }
        }

        Column(Modifier.wrapContentHeight().fillMaxWidth()) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 16.dp),
                update = { it.text = quickLinksTitle }
            )

            // Three or fewer links share the row equally by weight instead of scrolling.
            if (quickLinks.size <= 3) {
                Row(
                    modifier = modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    quickLinks.mapIndexed { index, (link, title) ->
                        val currentLink by rememberUpdatedState(link)
                        QuickLinkItem(
                            Modifier.weight(1f),
                            link.displayName,
                            link.iconUrl,
                            { currentOnQuickLinkClick(currentLink, index, title) }
                        )
                    }
                }
            } else {
                HomeScreenSwippableContainer(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    quickLinkItems,
                    { Box(Modifier.size(8.dp).background(Color.DarkGray, CircleShape)) },
                    { Box(Modifier.size(8.dp).background(Color.LightGray, CircleShape)) },
                    { },
                    quickLinksContainerStatus
                )
            }
        }
    }

    @Composable
    fun applyLumiGridSystem(modifier: Modifier): Modifier = modifier.padding(
        horizontal = LumiGridSystem.getMargins(1).toDp(),
        vertical = 0.dp
    )

    /* Maps an inspiration item to the parameters of a Lumi vertical small card. */
    fun toCardParams(
        item: InspirationItemModel,
        graphic: Graphic.Local?
    ): LumiVerticalSmallCardsView.CardParams =
        LumiVerticalSmallCardsView.CardParams(
            imageSrc = graphic,
            tag = item.customConfigTag?.let {
                LumiVerticalSmallCardsView.TagParams(
                    label = it
                )

            },
            title = item.title,
            body = item.content,
            time = item.customConfigTime,
            highlight = item.customConfigPrice?.let {
                LumiVerticalSmallCardsView.HighlightParams(
                    value = it
                )

            },
        )

    companion object
}
