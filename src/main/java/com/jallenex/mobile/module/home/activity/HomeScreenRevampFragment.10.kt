package com.jallenex.mobile.module.home.activity

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCard
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerChildItem
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenSwippableContainer
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.utils.BoundedGlideImage
import app.messages.StayUpToDateModel
import imaging.ImageSpec
import java.text.DecimalFormat

class HomeScreenRevampFragment : TLBaseFragment() {

    @Composable
    fun SetUpRecentSearch(modifier: Modifier) {
        // The toggle is compared with "TRUE" ignoring case, so any other value, including a
        // missing one, hides the section.
        val isShow =
            MessageHandler.getValue("newHomescreen.recentsearch.toggle")
                .equals("TRUE", ignoreCase = true)

        val containerStatus = HomeScreenContainerStatus.COMPLETED

        val recentSearchList by homeViewModel.recentSearchState.collectAsState()
        val cardSize = recentSearchList.size
        // With the toggle off or no recent searches, nothing is emitted, and the bottom padding is
        // not reserved.
        if (isShow && recentSearchList.isNotEmpty()) {
            Column(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = 32.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier =
                        modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                    update = { bindRecentSearchTitle(it) },
                )

                HomeScreenSwippableContainer(
                    modifier =
                        Modifier.fillMaxWidth().wrapContentHeight(),
                    children =
                        buildList {
                            recentSearchList.forEachIndexed { index, i ->
                                add(
                                    HomeScreenContainerChildItem(
                                        render = {
                                            renderRecentSearchItem(
                                                item = i,
                                                recentSearchList = recentSearchList,
                                                index = index,
                                            )
                                        },
                                        // view height
                                        viewHeightDp = 78.dp,
                                        // view image size
                                        imageHeightDp = 216.dp,
                                        startPaddingDp =
                                            if (index == 0) {
                                                LumiGridSystem.getMargins(1).toDp()
                                            } else {
                                                LumiGridSystem.getMargins(0).toDp()
                                            },
                                        endPaddingDp = LumiGridSystem.getMargins(1).toDp(),
                                    ),
                                )
                            }
                        },
                    {},
                    {},
                    emptyAction = { _ -> },
                    status = containerStatus,
                )
            }
        }
    }

    fun buildCardParams(
        item: StayUpToDateModel,
        graphic: Graphic.Local,
    ): LumiVerticalSmallCardsView.CardParams {
        return LumiVerticalSmallCardsView.CardParams(
            graphic = graphic,
            title = item.displayModel.title,
            description = item.displayModel.description,
            maxLines = 5,
        )
    }

    @Composable
    fun GreetingSectionHeader(
        modifier: Modifier,
        animation: Dp,
        isAnimated: Boolean,
        onAnimationPanCompleted: (Dp) -> Unit,
    ) {
        // The header height animates toward the given value instead of jumping to it.
        val animationDp by
            animateDpAsState(
                targetValue = animation,
                label = "",
            )
        val minHeight = 188f
        val imageHeightDp =
            with(LocalDensity.current) {
                // Image height is half the window width plus 40dp, floored at 188dp; e.g. a
                // 360dp-wide window gives 360 / 2 + 40 = 220dp, while a 280dp window gives 180dp
                // and is raised to 188dp.
                maxOf(minHeight.dp, LocalWindowInfo.current.containerSize.width.toDp() / 2f + 40.dp)
            } // make sure is large than 188
        // The raw dp value is passed on as the image's maximum height.
        val greetingImageSize = imageHeightDp.value
        Box(
            Modifier
                .fillMaxWidth()
                .height(animationDp)
                .heightIn(min = minHeight.dp)
                .clip(RoundedCornerShape(bottomStart = 48.dp)),
        ) {
            BoundedGlideImage(
                url =
                    CommonRoutingUtils.buildImageUrl(
                        HomeSectionType.GreetSection.type,
                        MessageHandler.getValue("newHomescreen.GreetingSection.image"),
                        ImageSpec.AspectRatio.TWO_TO_ONE,
                    ),
                maxHeightDp = greetingImageSize,
                modifier = Modifier.fillMaxSize(),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                errorDrawableResId = R.drawable.bg_loading_image_failed,
                placeholderDrawableResId = R.drawable.bg_greeting,
            )
            // The translucent dark layer sits above the image and below the footer so the footer
            // text stays readable over any picture.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Color(0xFF2D2D2D)
                            .copy(alpha = 0.6f),
                    ),
            )
            // The animated panel reports its measured height back through the callback; the static
            // footer reports nothing.
            if (isAnimated) {
                composeAnimatedPanel(modifier.align(Alignment.BottomStart)) { height ->
                    onAnimationPanCompleted(height)
                }
            } else {
                renderFooter(
                    modifier = modifier.align(Alignment.BottomStart),
                )
            }
        }
    }


    fun buildDestinationCardParams(
        cardItem: DestinationCard,
        graphic: Graphic.Local,
    ): LumiVerticalSmallCardsView.CardParams {
        // An outbound cabin that is empty or only whitespace falls back to the plain cabin field.
        val cabinRaw =
            cardItem.outboundCabin.ifBlank {
                cardItem.cabin
            }
        // The configured class selector text wins over the cabin from the card; the card's own
        // cabin is shown only when that key has no value.
        val cabin =
            MessageHandler.getValueWithDefault(
                key = "mmb.frmMmbFlightDetails.classSelector",
                defaultValue = cabinRaw,
            )
        // The price label and the formatted fare are both gated by this toggle, so turning it off
        // leaves both slots empty together.
        val isPriceShown =
            MessageHandler.getValue("newHomescreen.trendingdestinations.price.toggle")
                .equals("TRUE", ignoreCase = true)
        val price =
            if (isPriceShown) {
                MessageHandler.getValue("newHomescreen.trendingdestinations.price.from")
            } else {
                ""
            }
        val fromPriceValue =
            if (isPriceShown) {
                val cardPrice =
                    DecimalFormat("#,###").format(cardItem.totalFare.toFloat())
                "${cardItem.currency}" + " <b>$cardPrice</b>"
            } else {
                ""
            }
        // A tag appears only when the feature toggle is on and the card is marked recommended;
        // otherwise the card carries no tag.
        val tag =
            if (MessageHandler.getValue("newHomescreen.trendingdestinationsC360.toggle")
                    .equals("TRUE", ignoreCase = true) && cardItem.recommended
            ) {
                LumiVerticalSmallCardsView.TagParams(
                    text =
                        MessageHandler.getValue(
                            "newHomescreen.trendingdestinationsC360.label",
                        )!!,
                )
            } else {
                null
            }
        return LumiVerticalSmallCardsView.CardParams(
            graphic = graphic,
            tag = tag,
            description =
                cardItem.destinationCity?.name?.takeUnless { it.isBlank() }
                    ?: cardItem.destinationCity?.defaultName ?: "",
            price = cabin,
            time = price,
            cost = fromPriceValue,
        )
    }

    @Composable
    fun SetUpStatusMessage(modifier: Modifier) {
        val statusMessages by homeViewModel.statusMessageState.collectAsStateWithLifecycle()
        // With no status messages, no column is emitted at all.
        if (statusMessages.isNotEmpty()) {
            Column(
                modifier = modifier.wrapContentHeight().wrapContentWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                statusMessages.forEach { statusMessage ->
                    LumiMessageView(
                        modifier = Modifier.padding(top = 12.dp),
                        preset = statusMessage.preset,
                        icon = if (statusMessage.containIcon) statusMessage.preset.icon else null,
                        body = statusMessage.body,
                        styles = statusMessage.preset.containerColor,
                        buttonTitle = statusMessage.linkText,
                        inlineLinkOnClick = { click ->
                            openInlineLink(
                                statusMessage,
                                click,
                            )
                        },
                        onButtonClick = { routeOfferClick(statusMessage) },
                        bodyLine = null,
                    )
                }
            }
        }
    }

    /**
     * Height keeps a 3:4 width-to-height ratio; e.g. a 120dp-wide card gives 120 * 4 / 3 = 160dp.
     */
    fun calculateCardHeight(cardWidth: Float): Dp = (cardWidth * 4f).dp / 3f
}
