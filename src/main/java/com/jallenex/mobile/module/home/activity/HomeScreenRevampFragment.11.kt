package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.SearchResultState
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.utils.BoundedGlideImage
import com.jallenex.mobile.utils.rememberBoundedLocalGraphics
import com.jallenex.mobile.utils.AnalyticsTracker
import app.messages.BookingMessageType
import app.messages.StatusMessageDataModel

class HomeScreenRevampFragment : TLBaseFragment() {
    companion object {
    }

    fun trackZendeBexOrRegisterTokenClick(isSingleTokenEnrolled: Boolean) {
        // A single enrolled token means the button acts as bag drop; otherwise it leads to token
        // registration, so the event id follows the same split.
        val eventId = if (isSingleTokenEnrolled) {
            "BAG_DROP_NOW_BTN::CLICK"
        } else {
            "REGISTER_FLT_TOKEN_BTN::CLICK"
        }
        AnalyticsTracker.trackEvent(eventId, pageName)
    }

    @Composable
    fun HandleTrendingDestinationsDisplay(
        modifier: Modifier,
        state: SearchResultState
    ) {
        // Only the HIDE state suppresses the section; every other SearchResultState shows trending
        // destinations.
        when{
            state ==SearchResultState.HIDE ->{}
            else ->{
                    SetUpTrendingDestination(modifier = modifier, onClick = {setUpViewModel(destinationsNavigator)}
                    )
                }
        }
    }

    @Composable
    fun HomeQuickLink(
        modifier: Modifier = Modifier,
        imageUrl: String,
        linkText: String,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image with background
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A 48dp circle with a 1dp border framing a 32dp image, which leaves 8dp of white
                // around the icon on each side.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.neutral_400),
                            shape = CircleShape
                        )
                        .background(
                            color = colorResource(R.color.cx_white),
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                ) {
                    // The flight-status icon shows while loading and a separate failed placeholder
                    // shows if the image cannot load; linkText doubles as the accessibility
                    // description.
                    BoundedGlideImage(
                        imageUrl = imageUrl,
                        heightToWidthRatio = 32.dp,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp),
                        maxWidth = 32.dp,
                        contentDescription = linkText,
                        placeholder = R.drawable.ic_travel_tool_flight_status,
                        error = R.drawable.ic_traveltool_failed_placeholder
                    )

                }
            }

            // Text with top margin
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.padding(top = 8.dp),
                update = { tv ->
                    tv.styleLinkText(linkText)
                }
            )
        }
    }

    /** Status message taggings */
    fun trackStatusMessageClick(
        statusMessageDataModel: StatusMessageDataModel,
        isBodyClick: Boolean
    ) {
        // TransferStandby status messages never send a click event; every other message type is
        // tagged below.
        if (statusMessageDataModel.bookingStatusMessageType == BookingMessageType.TransferStandby) {
            return
        }
        // The event id embeds the message type's taggingType, so a body click and a link click on
        // the same message report as separate events (…_BODY_LINK vs …_LINK).
        val eventId = if (isBodyClick) String.format("CLICK|APP/GENERAL/HOME-SCREEN::STATUS_MSG::%s_BODY_LINK::CLICK", statusMessageDataModel.bookingStatusMessageType.taggingType)
        else String.format(
            "CLICK|APP/GENERAL/HOME-SCREEN::STATUS_MSG::%s_LINK::CLICK",
            statusMessageDataModel.bookingStatusMessageType.taggingType
        )
        AnalyticsTracker.trackEvent(eventId, pageName)
    }

    @Composable
    fun SetUpStayUpToDateWithACMC(modifier: Modifier) {
        // Information cards are shown only when the remote toggle is on and there is content
        val isInformationCardFeatureOn =
            MessageHandler.getConfigValue("cxmobile.homescreen.informationcard.toggle")
                .equals("TRUE", ignoreCase = true)
        val informationCardList = getHomeViewModel().getStayUpToDateList()
        // Both the remote toggle and a non-empty list are required; otherwise nothing is emitted,
        // including the section title.
        if (isInformationCardFeatureOn && informationCardList.isNotEmpty()) {
            // Captured here so the click handler below gets the activity without calling
            // requireActivity() at click time.
            val context = requireActivity()
            // Keyed on the list so the URL list is rebuilt only when the card list changes, not on
            // every recomposition.
            val imageList = remember(informationCardList) {
                informationCardList.map { it.displayModel.imageURL }
            }
            // Each card spans two grid columns; the image height is two thirds of that width, e.g.
            // a 150dp card gets a 100dp image height.
            val cardWidth = LumiGridSystem.getColumns(2).toDp()
            val loadedImages = rememberBoundedLocalGraphics(
                urls = imageList,
                heightToWidthRatio = 2F * cardWidth / 3f,
                placeHolder = R.drawable.placeholder,
                maxWidth = cardWidth,
            )
            // Used for any card whose image is missing from the loaded list
            val placeholderGraphic = Graphic.Local(R.drawable.placeholder, null)
            // Cards are paired with images by position, so cardParams keeps the order of
            // informationCardList; an index with no loaded image falls back to the placeholder
            // instead of throwing.
            val cardParams = informationCardList.mapIndexed { index, item ->
                buildCardParams(
                    item = item,
                    graphic = loadedImages.getOrElse(index) { placeholderGraphic }
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // The title is a CustomTextView styled by styleInfoCardTitle; the caller's
                // modifier applies here rather than to the outer Column.
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 16.dp),
                    update = { tv ->
                        tv.styleInfoCardTitle()
                    }
                )

                // Body below title
                LumiVerticalSmallCardsView(
                    cardParams = cardParams,
                    modifier = Modifier.fillMaxWidth(),
                    layout = LumiVerticalSmallCardsView.Layout.Carousel(),
                    onCardClick = { index ->
                        openTrendingItem(
                            list = informationCardList,
                            fragment = this@HomeScreenRevampFragment,
                            activity = context,
                            index = index
                        )
                    }
                )
            }
        }

    }


}
