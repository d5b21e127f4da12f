/*
 * Renders a trip planning events screen: TripPlanningEventsPage keeps the selected tab, starts a
 * flight price fetch for the departure date and port code, and collects the view model's
 * destination response and price display state as Compose state. It then composes one
 * TripPlanningExploreCard per card of the selected tab, passing the same response and state to
 * each card. Each card draws its image and texts from the ExploreCardModel, then a price row whose
 * content depends on the display state and on whether the response holds an event card whose
 * destination equals the card's destPortCode. Tapping the price row or the CTA button calls
 * onExploreButtonTapped with the card and its position in the selected tab's list.
 */
package com.jallenex.mobile.module.home.compose

import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.TripPlanningViewModel
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningEventDestinationResponse
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.HtmlLinkTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.BoundedGlideImage
import java.text.DecimalFormat

/**
 * Compose: Trip Planning Explore Card
 *
 * Image on top, then category, destination, event name and description,
 * and below a divider the flight price (by display state) and a CTA button.
 */
@Composable
fun TripPlanningExploreCard(
    card: ExploreCardModel,
    index: Int,
    onExploreButtonTapped: (ExploreCardModel, Int) -> Unit,
    destinationResponse: TripPlanningEventDestinationResponse,
    priceDisplayState: TripPlanningViewModel.DisplayState
) {
    // Screen width in dp, taken from the window container size. Half of it is passed to BoundedGlideImage
    // as the image size. For example, a 1080 px wide window at density 3 gives 360.dp, so the
    // image gets 180.dp.
    val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    // The same value is used both as the shadow elevation and as the corner radius of every
    // rounded shape in the card, so changing it changes both.
    val cardRadius = 8.dp

    // Shadow comes before clip in the modifier chain: the shadow, drawn with clip = false, sits
    // outside the rounded clip, so it is not cut off by the clip applied after it. The transparent
    // background lets the white top section and the white price row show their own backgrounds.
    Box(
        modifier = Modifier
            .shadow(cardRadius, RoundedCornerShape(cardRadius), clip = false)
            .clip(RoundedCornerShape(cardRadius))
            .background(Color.Transparent)
    ) {
        // Stacks the white image and text section, the divider and the price row; the divider has
        // no background of its own, so the Box's transparent background shows at its 16.dp side
        // insets.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Background before clip gives the top block a white rounded shape, and the clip then
            // trims the image and text inside it to the same corners.
            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(cardRadius))
                    .clip(RoundedCornerShape(cardRadius))
            ) {
                // ── Image section ────────────────────────────────────────────────────
                BoundedGlideImage(
                    card.image,
                    screenWidth / 2f,
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f)
                        .clip(RoundedCornerShape(topStart = cardRadius, topEnd = cardRadius)),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.ic_card_placeholder
                )

                // ── Text section ─────────────────────────────────────────────────────
                Column(modifier = Modifier.padding(16.dp)) {
                    // Category row with vertical divider separator
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Category and destination are each limited to one line and ellipsized, so
                        // long values cannot make the 12.sp row grow taller.
                        Text(
                            text = card.eventCategory,
                            color = colorResource(R.color.secondary_navigation_section_title_color),
                            fontSize = 12.sp,
                            fontFamily = Font(R.font.cathay_sans_regular).toFontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The 8.dp gaps on both sides of the 1×13.dp bar space it evenly between
                        // the category text and the location icon.
                        Spacer(modifier = Modifier.width(8.dp))
                        // A 1.dp wide, 13.dp tall filled box acts as the vertical separator
                        // between category and location.
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .height(13.dp)
                                .background(colorResource(R.color.cx_lrp_text_color_black))
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            painter = painterResource(R.drawable.ic_location),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = card.destination,
                            color = colorResource(R.color.cx_lrp_text_color_black),
                            fontSize = 12.sp,
                            fontFamily = Font(R.font.cathay_sans_regular).toFontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // Gap between the category row and the event name.
                    Spacer(modifier = Modifier.height(8.dp))
                    // Event name
                    Text(
                        text = card.eventName,
                        color = colorResource(R.color.cx_lrp_text_color_black),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Font(R.font.gt_walsheim_regular).toFontFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Gap between the event name and the description, which may take up to three
                    // lines.
                    Spacer(modifier = Modifier.height(4.dp))
                    // Description
                    Text(
                        text = card.description,
                        color = colorResource(R.color.cx_lrp_text_color_black),
                        fontSize = 14.sp,
                        fontFamily = Font(R.font.cathay_sans_regular).toFontFamily(),
                        lineHeight = 22.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }

            // The 16.dp start and end insets match the text section's padding, so the line spans
            // only the text width.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = colorResource(R.color.general_divider_grey)
            )

            // ── Price + CTA row (tapping the row acts like the CTA) ──────────────
            Row(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(cardRadius))
                    .height(66.dp)
                    .fillMaxWidth()
                    .pointerInput(card, index, onExploreButtonTapped) {
                        // Tapping anywhere in the price row fires the same callback as the CTA
                        // button. The pointerInput is keyed on the card, index and callback, so
                        // this gesture block restarts when any of them changes and uses the
                        // current ones.
                        detectTapGestures(onTap = { onExploreButtonTapped(card, index) })
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the price column all the width left after the CTA button's
                // fixed 100.dp and its 16.dp end padding.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // LOADING shows an animation and SUCCESS shows the price only when a matching
                    // event card exists. Any other state shows nothing, but the row keeps its
                    // fixed 66.dp height and the CTA button stays visible.
                    when (priceDisplayState) {
                        TripPlanningViewModel.DisplayState.LOADING -> {
                            // The factory runs only when the view is first created, so the
                            // animation starts once and loops. The empty update block means
                            // recompositions leave the running animation untouched.
                            AndroidView(
                                factory = { context ->
                                    LottieAnimationView(context).apply {
                                        // Loaded by path from the app's assets, so renaming or
                                        // moving the JSON file breaks the loading indicator.
                                        setAnimation("lottieAnimation/trip_planning_card_price_loading.json")
                                        repeatCount = LottieDrawable.INFINITE
                                        playAnimation()
                                    }
                                },
                                modifier = Modifier.wrapContentHeight(),
                                update = { }
                            )
                        }
                        TripPlanningViewModel.DisplayState.SUCCESS -> {
                            // Only render the price section if the response carries data for this card
                            val eventCard = destinationResponse.eventCards?.firstOrNull {
                                // The first event card whose destination equals this card's
                                // destPortCode wins. A null eventCards list or no match leaves
                                // eventCard null, and the price column stays empty.
                                it.destination == card.destPortCode
                            }
                            if (eventCard != null) {
                                // Label text shown above the price, read from the message bundle
                                // by key.
                                val messageInfoLabel = MessageHandler.getMessage("tripplanning.eventNative.flightpricefrom")
                                Text(
                                    text = messageInfoLabel,
                                    color = colorResource(R.color.cx_lrp_text_color_black),
                                    fontSize = 12.sp,
                                    fontFamily = Font(R.font.gt_walsheim_regular).toFontFamily()
                                )
                                // Fills the price template by replacing the {{currency}} and
                                // {{price}} placeholders. DecimalFormat("#,###") adds thousands
                                // separators and drops the fraction, rounding half to even. For
                                // example, currency HKD with a fare of 2499.6 yields the texts
                                // "HKD" and "2,500". A template without these placeholders is
                                // returned unchanged.
                                val messageInfo = MessageHandler.getMessage("tripplanning.eventNative.flightprice")
                                val price = messageInfo
                                    .replace("{{currency}}", eventCard.currency)
                                    .replace("{{price}}", DecimalFormat("#,###").format(eventCard.totalFare.toFloat()))
                                // The HtmlLinkTextView is created once, but update runs again on
                                // recomposition and rebuilds the HTMLLinkFormatter with the
                                // current price string. This way a changed fare or currency
                                // reaches the existing view. The formatter is given the bold font
                                // name as its highlight typeface before init() is called.
                                AndroidView(
                                    factory = { ctx ->
                                        HtmlLinkTextView(ctx)
                                    },
                                    update = { htmlLinkTextView ->
                                        htmlLinkTextView.setCustomStyle(CustomTextView.CustomStyle.H5)
                                        val formatter = HTMLLinkFormatter(htmlLinkTextView.context, price, htmlLinkTextView, true)
                                        formatter.setChangeBoldTextFace(true)
                                        formatter.setHighlightTextTypeface(
                                            htmlLinkTextView.context.getString(R.string.font_gt_walsheim_bold)
                                        ).init()
                                    }
                                )
                            }
                        }
                        else -> { /* Price section hidden */ }
                    }
                }

                // ── CTA button ───────────────────────────────────────────────────────
                CXCtaButton(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .width(100.dp)
                        .height(38.dp),
                    theme = ButtonTheme.PRIMARY,
                    enabled = true,
                    text = card.frontendDate,
                    onClick = {
                        onExploreButtonTapped(card, index)
                    }
                )
            }
        }
    }
}

/**
 * Compose: Trip Planning Events Page
 *
 * Tab bar whose content lists the explore cards of the selected tab, with the
 * result count, an empty-state text and a disclaimer.
 */
@Composable
fun TripPlanningEventsPage(
    title: String,
    tabs: List<Pair<String, Int>>,
    eventCardsByTab: Map<Int, List<ExploreCardModel>>,
    onBackClick: () -> Unit,
    onExploreButtonTapped: (ExploreCardModel, Int) -> Unit,
    initialTabIndex: Int = 0,
    tripPlanningEventFlightPriceViewModel: TripPlanningViewModel,
    departureDate: String? = tripPlanningEventFlightPriceViewModel.getDefaultDepartureDate(),
    defaultPortCode: String
) {
    // remember has no key, so initialTabIndex is read only on the first composition and later
    // changes to it are ignored. The same MutableIntState is passed to TabToolBar, so the toolbar
    // reads it and the tab callback writes it.
    val selectedTabIndex = remember { mutableIntStateOf(initialTabIndex) }

    // Fetches again whenever departureDate or defaultPortCode changes. The effect is cancelled
    // when the page leaves composition. departureDate falls back to the view model's default date
    // when the caller omits it.
    LaunchedEffect(departureDate, defaultPortCode) {
        tripPlanningEventFlightPriceViewModel.fetchEventFlightPrice(defaultPortCode, departureDate)
    }

    // Both flows are requested for the same port code and date as the fetch. collectAsState
    // recomposes the page on each new value, and every card gets the same response and display
    // state.
    val destinationResponse by tripPlanningEventFlightPriceViewModel
        .getEventDestinationResponse(defaultPortCode, departureDate)
        .collectAsState()
    val priceDisplayState by tripPlanningEventFlightPriceViewModel
        .getPriceDisplayState(defaultPortCode, departureDate)
        .collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        // The tab callback parses the tab id string into an Int and falls back to 0 when it is
        // null or not numeric. The resulting value is used as the key into eventCardsByTab, and a
        // missing key gives an empty list, which shows the empty-state text.
        TabToolBar(
            title,
            { onBackClick() },
            { selectedTabIndex.intValue = it?.toIntOrNull() ?: 0 },
            tabs,
            selectedTabIndex,
            selectedTabTextColor = colorResource(R.color.text_field_border_green),
            tabTextColor = colorResource(R.color.cx_lrp_text_color_black),
            titleFont = Font(R.font.gt_walsheim_regular).toFontFamily(),
            tabFont = Font(R.font.gt_walsheim_regular).toFontFamily(),
            content = {
                val cards = eventCardsByTab[selectedTabIndex.intValue] ?: emptyList()
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.new_home_screen_bg_color))
                ) {
                    // An empty disclaimer hides the disclaimer block below.
                    val disclaimer = MessageHandler.getMessage("tripplanning.eventNative.disclaimer")
                    // The {{numOfReuslt}} placeholder, spelled as in the message template, is
                    // replaced with the card count. For example, three cards in the selected tab
                    // insert "3".
                    val resultText = MessageHandler.getMessage("tripplanning.eventNative.result")
                        .replace("{{numOfReuslt}}", cards.size.toString())
                    Text(
                        text = resultText,
                        modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 8.dp),
                        color = colorResource(R.color.cx_lrp_text_color_black),
                        fontSize = 14.sp,
                        fontFamily = Font(R.font.cathay_sans_regular).toFontFamily(),
                        lineHeight = 22.sp
                    )
                    // A plain Column composes every card of the tab at once, with no lazy loading.
                    // The index passed to each card is its position within the selected tab's
                    // list, not across all tabs.
                    if (cards.isNotEmpty()) {
                        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                            // Each card gets the same callback, response and display state; only
                            // the card and its index differ.
                            cards.forEachIndexed { index, card ->
                                TripPlanningExploreCard(
                                    card,
                                    index,
                                    onExploreButtonTapped,
                                    destinationResponse,
                                    priceDisplayState
                                )
                                // A 16.dp gap follows every card, including the last one, before
                                // the disclaimer or bottom spacer.
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    } else {
                        // Empty state text
                        AndroidView(
                            factory = ::CustomTextView,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 32.dp, bottom = 44.dp),
                            update = { view ->
                                view.lineHeight = CommonUtils.dp2px(view.context, 22f)
                                view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
                                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
                                TextBinder.setHtmlLinkText(
                                    view,
                                    MessageHandler.getMessage("tripplanning.eventNative.noevent")
                                )
                            }
                        )
                    }
                    // The disclaimer appears only when it has text and the tab has cards.
                    // Otherwise a 28.dp spacer ends the content, so an empty tab shows the
                    // no-event text followed by that spacer.
                    if (disclaimer.isNotEmpty() && cards.isNotEmpty()) {
                        // Line height is set in pixels via dp2px(16f) and text size in sp (10), so
                        // the disclaimer is styled smaller than the 14.sp result and empty-state
                        // texts.
                        AndroidView(
                            factory = ::CustomTextView,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 16.dp, bottom = 44.dp),
                            update = { view ->
                                view.lineHeight = CommonUtils.dp2px(view.context, 16f)
                                view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
                                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
                                view.text = disclaimer
                            }
                        )
                    } else {
                        // Bottom spacing used when no disclaimer is shown.
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }
            },
            titleFontSize = 24.sp,
            backgroundColor = colorResource(R.color.new_home_screen_bg_color),
            indicatorHeight = 4.dp,
        )
    }
}
