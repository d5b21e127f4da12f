package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeRoutingTypes
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.ui.newHomeScreen.GreetingSectionHeaderBar
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.utils.rememberImageGraphic
import com.jallenex.mobile.utils.rememberImageGraphics
import imaging.ImageSpec
import kotlinx.coroutines.launch

class HomeScreenRevampFragment : TLBaseFragment() {
    companion object

    lateinit var homeSnackBar: CxLrpSnackbar

    @Composable
    fun ListContent(pullRefreshState: PullRefreshState, contentState: ContentState) {
        val promotionBannerState = homeViewModel.promotionBannerState.collectAsState()
        val needScrollToTop by homeViewModel.scrollToTopTrigger.collectAsState()
        val travelGuideState = homeViewModel.travelGuideState.collectAsState()
        val importantInfo by homeViewModel.importantInfo.collectAsState()
        // Read directly on each recomposition rather than collected, so a config change shows up
        // only when this composable recomposes.
        val showTabBar = QueueConfigStore.isMmbHomeEnabled()
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        // Before the flow emits, the refresh action is treated as "0", which the header bar reads
        // as no refresh in progress.
        val refreshAction by homeViewModel.homeRefreshAction.collectAsState(initial = "0")

        // derivedStateOf lets readers recompose only when the scrolled flag flips, not on every
        // scroll offset change.
        val isScrolled = remember {
            derivedStateOf { isListScrolled(lazyListState) }
        }

        LaunchedEffect(Unit) {
            // Every new travel guide state re-applies the current first visible index and offset,
            // so the list stays where the user left it when that section changes size instead of
            // jumping to another item.
            snapshotFlow { travelGuideState.value }
                .collect {
                    lazyListState.scrollToItem(
                        lazyListState.firstVisibleItemIndex,
                        lazyListState.firstVisibleItemScrollOffset,
                    )
                }
        }

        // Keyed on the trigger value, so the effect restarts on every change; the scroll runs only
        // when the trigger becomes true.
        LaunchedEffect(needScrollToTop) {
            if (needScrollToTop) {
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(0)
                    // The trigger is reset only after the animated scroll finishes, so a new
                    // request made while scrolling is not lost and the next true value restarts
                    // this effect.
                    homeViewModel.setScrollToTop(false)
                }
            }
        }

        // The list state and the disposable scope are handed to createListStateEffect, which must
        // return the onDispose result for this effect.
        DisposableEffect(Unit) {
            createListStateEffect(this@HomeScreenRevampFragment, lazyListState, this)
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_home_screen_bg_color)),
            state = lazyListState,
            verticalArrangement = Arrangement.Top,
        ) {
            buildHomeLazyList(
                showTabBar,
                this@HomeScreenRevampFragment,
                pullRefreshState,
                contentState,
                promotionBannerState,
                this,
            )
        }

        // The header bar is emitted after the list so it draws on top of it; its second argument
        // is true whenever the refresh action is anything other than "0".
        GreetingSectionHeaderBar(
            isScrolled.value,
            refreshAction != "0",
            importantInfo,
        )
    }

    @Composable
    fun SetUpTipMessage(modifier: Modifier, msgPair: Pair<String, TipMessage.IconType>?) {

        val layoutModifier = modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(top = 16.dp, bottom = 32.dp)

        Column(
            modifier = layoutModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null pair nothing is drawn, but the column and its padding are still laid
            // out.
            msgPair?.let {
                TipMessage().ShowTipMessage(null, it.first, it.second, 0, false,
                    object : BasicHyperlinkCallback() {
                        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                            // A tapped link opens the web page, then the hyperlink tagging data is
                            // set and the tip message click is tracked with the tip's icon type
                            // and this page's name.
                            AppHyperlinkHandler(context, url, true).navigateToWebPage(0)
                            AppHyperlinkHandler.setTaggingDataForHyperLinkHandler(url, dataMobileUse, highlightText, false)
                            HomeScreenTagging.trackTipMessageClick(it.second, pageName)
                        }
                    })
            }
        }
    }

    @Composable
    fun createPromotionCardGraphic(promotionId: String): Graphic? {
        // A blank URL is turned into null, so a card with no usable image gets no graphic rather
        // than one loading an empty address.
        val cobrandedCardUrl: String? = CommonRoutingUtils.getImageUrl(HomeRoutingTypes.CobrandedCard.type, promotionId, ImageSpec.ImageType.ONE_TO_ONE_ICON, ImageSpec.ImageFormat.PNG_FORMAT).takeIf { it.isNotBlank() }
        val imagePlaceholder = R.drawable.ic_3_0_image_filled

        return if (cobrandedCardUrl == null) null else
            rememberImageGraphic(cobrandedCardUrl, 48.dp, imagePlaceholder, 48.dp)
    }

    @Composable
    fun SetUpTravelInspirationSession(modifier: Modifier) {
        val inspirationStatus by homeViewModel.inspirationContainerStatus.collectAsState()
        val inspirationState by homeViewModel.inspirationToggleState.collectAsState()

        // A null toggle counts as off, so the whole section is skipped until the toggle is
        // explicitly true.
        if (inspirationState.toggle != true) {
            return
        }

        val inspirationList = inspirationState.inspirationList.orEmpty()

        // This suffix is removed from each image URL before loading; a null URL becomes an empty
        // string so indexes stay aligned with inspirationList.
        val to_remove = "-t0.ete"
        // Keyed on the list, so URLs are rebuilt only when a new inspiration list arrives.
        val imageUrls = remember(inspirationList) {
            inspirationList.map { it.imageUrl?.replace(to_remove, "") ?: "" }
        }

        // The card width spans two grid columns plus the one gutter between them.
        val cardWidth = LumiGridSystem.getColumns(2).plus(LumiGridSystem.getGutters(1)).toDp()
        val imageGraphics = rememberImageGraphics(
            imageUrls,
            calculateCardImageSize(cardWidth),
            R.drawable.ic_card_placeholder,
            cardWidth,
        )
        val placeholderGraphic = Graphic.Local(R.drawable.ic_card_placeholder, null)

        // Cards without a loaded image fall back to the placeholder graphic.
        val itemsList = inspirationList.mapIndexed { index, item ->
            LumiVerticalOverlayCardsView.CardParams(
                imageGraphics.getOrElse(index) { placeholderGraphic },
                item.title,
                item.content,
            )
        }

        Column(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 16.dp),
                update = { view -> styleInspirationTitle(view) },
            )
            when (inspirationStatus) {
                HomeScreenContainerStatus.LOADING -> {
                    ShimmerBlock.LumiVerticalOverlayCardsView(
                        LumiVerticalOverlayCardsView.Layout.MediumCarousel()
                    )
                }
                // On error the title stays but no cards or shimmer are shown.
                HomeScreenContainerStatus.ERROR -> {
                }
                HomeScreenContainerStatus.COMPLETED -> {
                    LumiVerticalOverlayCardsView(
                        layout = LumiVerticalOverlayCardsView.Layout.MediumCarousel(),
                        cards = itemsList,
                        onCardClick = { position ->
                            openInspirationItem(this@HomeScreenRevampFragment, inspirationList, position)
                        },
                    )

                }
            }
        }
    }

    /**
     * The overlay is fully transparent while the pre-layout is in use and fully opaque otherwise.
     */
    fun getOverlayAlpha(isUsingPreLayout: Boolean) = if (isUsingPreLayout) 0f else 1f

    fun getMmbBookingModel() = com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel()
}
