/*
 * Builds the fare breakdown screen in Compose as a scrollable column of optional cards stacked
 * above a fixed bottom bar that shows the passenger count and the price. The cards are a promotion
 * banner, booking on hold, flight ticket, payment surcharge and confirmation total. Each section
 * reads the shared BelraVexContentState and decides for itself whether to appear, mostly from
 * nullable fields and fareOpenFrom. Both entry points, BelraVexContent and belraVexContent, go
 * through belraVexMainContent and bottomBar; only the first installs a back handler and only the
 * second forwards a promotion click. The bottom bar measures its price text up front so it can
 * stack the amounts when they do not fit beside the passenger count.
 */
package app.fare.breakdown

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose.interceptScrollState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BohExtrasState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import uicomponent.extensions.cardShadow

import app.belraVex.components.PaymentSurchargeCell
import app.belraVex.components.PerPaxText
import app.belraVex.components.PromotionDiscountSection
import app.belraVex.components.FareTotalSection
import app.belraVex.components.BookingOnHoldSegment
import app.belraVex.components.PaxSegment
import app.belraVex.components.TravelExtrasSegment

import app.booking.passenger.PassengerType
import localization.LocalizedStrings
import uicomponent.promotion.TspPromotionBanner
import app.theme.TravelUIComponentTheme

/**
 * The fare breakdown sheet: the scrolling breakdown sections above the total bar. Segment and
 * category taps go to onLinkClick and onItemClick; back goes to onBackClick.
 */
@Composable
fun BelraVexContent(
    belraVexState: BelraVexContentState,
    onLinkClick: ((PassengerType, BelraVexCategory) -> Unit)? = null,
    onItemClick: ((BelraVexCategory) -> Unit)? = null,
    onBackClick: () -> Unit = {},
) {
    // The handler stays enabled while this is composed, so with the default empty onBackClick a
    // system back press is consumed and nothing happens.
    BackHandler(onBack = onBackClick)
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling part all height left after the bottom bar is measured.
        // The bar therefore stays pinned while the sections scroll. The scroll state is remembered
        // here, so it lives and resets with this call.
        belraVexMainContent(
            modifier = Modifier.weight(1f),
            state = belraVexState,
            scrollState = rememberScrollState(),
            onSegmentClick = onLinkClick,
            onCategoryClick = onItemClick,
            onPromotionClick = null
        )
        bottomBar(belraVexState)
    }
}

/**
 * Lays out the breakdown sections in a fixed order inside one scrolling column. The caller owns
 * scrollState so the same instance can drive both verticalScroll and interceptScrollState.
 */
@Composable
fun belraVexMainContent(
    modifier: Modifier = Modifier,
    state: BelraVexContentState,
    scrollState: ScrollState,
    onSegmentClick: ((PassengerType, BelraVexCategory) -> Unit)?,
    onCategoryClick: ((BelraVexCategory) -> Unit)?,
    onPromotionClick: (() -> Unit)?
) {
    // The caller's modifier comes first so the weight from the parent Column still applies. The
    // background is set before verticalScroll, so it fills the visible area rather than scrolling
    // with the content. interceptScrollState gets the same state object that verticalScroll
    // updates.
    val interceptModifier = modifier
        .background(colorResource(id = TravelUIComponentTheme.colors.screenBackground))
        .fillMaxWidth()
        .verticalScroll(scrollState)
        .interceptScrollState(scrollState)

    Column(
        modifier = interceptModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This order is the on-screen order. Each section call emits nothing when its own
        // condition fails, so any subset of cards can appear.
        promotionBannerSection(state, onPromotionClick)
        bookingOnHoldSection(state)
        flightTicketSection(state, onSegmentClick, onCategoryClick)
        paymentSurchargeSection(state)
        confirmationTotalSection(state)
        // The trailing gap keeps the last card off the bottom bar when the column is scrolled to
        // its end.
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space24))
    }
}

/**
 * Shown only when paymentSurcharge is non-null. The card has no top padding, so the 8dp spacer
 * above it is its only gap from the card before it.
 */
@Composable
fun paymentSurchargeSection(state: BelraVexContentState) {
    state.paymentSurcharge?.let { total ->
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        Card(
            modifier = Modifier
                .padding(
                    start = DesignSystem.spacings.space24,
                    end = DesignSystem.spacings.space24
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .cardShadow(),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = TravelUIComponentTheme.colors.cardBackground)
            )
        ) {
            PaymentSurchargeCell(total)
        }
    }
}

@Composable
fun promotionBannerSection(
    state: BelraVexContentState,
    onPromotionClick: (() -> Unit)?
) {
    val promotionBannerUiState = state.promotionBannerUiState
    // The banner state is copied to a local first so this null check smart-casts it for the call
    // below. The banner needs both the flag and a non-null state.
    if (state.showPromotionBanner && promotionBannerUiState != null) {
        TspPromotionBanner(
            modifier = Modifier
                .background(colorResource(id = TravelUIComponentTheme.colors.screenBackground))
                .padding(
                    start = DesignSystem.spacings.space24,
                    top = DesignSystem.spacings.space24,
                    end = DesignSystem.spacings.space24
                ),
            state = promotionBannerUiState,
            onClick = onPromotionClick
        )
    }
}

/**
 * Builds the flight ticket card: a header, one PaxSegment per passenger segment, an optional
 * promotion discount, the travel extras block and, outside booking confirmation, the divider and
 * total row.
 */
@Composable
fun flightTicketCardSection(
    state: BelraVexContentState,
    onSegmentClick: ((PassengerType, BelraVexCategory) -> Unit)?,
    onCategoryClick: ((BelraVexCategory) -> Unit)?
) {
    Card(
        modifier = Modifier
            .padding(
                start = DesignSystem.spacings.space24,
                top = DesignSystem.spacings.space24,
                end = DesignSystem.spacings.space24
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .cardShadow(),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = TravelUIComponentTheme.colors.cardBackground)
        )
    ) {
        titleBar(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.flightTicket"))
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        // Segments render in list order. An empty list leaves only the header and spacer.
        state.paxSegments.forEach { paxSegment ->
            PaxSegment(paxSegment, onSegmentClick)
        }

        state.promotionDiscount?.let { discount ->
            PromotionDiscountSection(discount)
        }

        // remember is keyed on the travelExtras list, so the scan reruns only when that list
        // changes.
        val hasTravelExtras = remember(state.travelExtras) {
            state.travelExtras.any { !it.carrierSurcharges.isNullOrEmpty() }
        }
        // The header appears when at least one entry has non-empty carrierSurcharges. Once it
        // shows, every entry is passed to TravelExtrasSegment, including entries without
        // surcharges.
        if (hasTravelExtras) {
            titleBar(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.travelExtras"))
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))

            state.travelExtras.forEach { extras ->
                TravelExtrasSegment(state = extras, onCategoryClick = onCategoryClick)
            }
        }

        // The per-passenger line comes from the first segment that has a perPaxPrice. If
        // showPerPax is false or no segment has one, pax is null and totalPriceRow adds no per-pax
        // text.
        val perPaxSegment: PaxSegmentState? =
            if (state.showPerPax) state.paxSegments.firstOrNull { it.perPaxPrice != null } else null
        // On booking confirmation confirmationTotalSection shows the total in its own card, so the
        // divider and total row are left out here to avoid showing it twice.
        if (state.fareOpenFrom != SummarySection.BOOKING_CONFIRMATION) {
            HorizontalDivider(
                modifier = Modifier,
                color = colorResource(id = TravelUIComponentTheme.colors.divider)
            )
            totalPriceRow(state, perPaxSegment)
        }
    }
}

/**
 * Right-aligned amount block. isBottomLine puts each amount on its own line in the Column;
 * otherwise they sit side by side in a Row. showSubtotal puts the fee before the subtitle instead
 * of after it. The fare total title is drawn only when showAsiaMiles is set.
 */
@Composable
fun smartPriceAmountBlock(
    modifier: Modifier = Modifier,
    showAsiaMiles: Boolean,
    title: AnnotatedString,
    subtitle: AnnotatedString,
    fee: AnnotatedString?,
    style: TextStyle,
    isBottomLine: Boolean,
    showSubtotal: Boolean = false
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        if (showAsiaMiles) {
            AutoFitText(
                text = title,
                minFontSize = 4.sp,
                maxLines = 1,
                fontSizePrecision = 0.1f
            )
        }
        if (isBottomLine) {
            if (showSubtotal) {
                fee?.let { amountText(it, style) }
                amountText(subtitle, style)
            } else {
                amountText(subtitle, style)
                fee?.let { amountText(it, style) }
            }
        } else {
            Row(verticalAlignment = Alignment.Bottom) {
                if (showSubtotal) {
                    fee?.let { amountText(it, style) }
                    amountText(subtitle, style)
                } else {
                    amountText(subtitle, style)
                    fee?.let { amountText(it, style) }
                }
            }
        }
    }
}

/**
 * Shared by every amount so each stays on one unwrapped line. Text that is too wide is clipped
 * rather than wrapped, because overflow is left at its default.
 */
@Composable
private fun amountText(text: AnnotatedString, style: TextStyle) {
    Text(
        text = text,
        textAlign = TextAlign.End,
        softWrap = false,
        maxLines = 1,
        style = style
    )
}

/**
 * Builds the bottom bar's price line. It assembles the fare total, amount and fee strings,
 * measures them off-screen against the bar width, then lets smartPriceAmountBlock draw them side
 * by side or stacked.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun smartPriceLayout(
    modifier: Modifier = Modifier,
    title: String,
    symbol: String,
    integer: String,
    decimal: String,
    feeIcon: String?,
    feeInteger: String,
    feeDecimal: String,
    showAsiaMiles: Boolean,
    isBottomLine: Boolean
) {
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()

    // Both helpers measure one unwrapped, unconstrained line, so size.width is the text's natural
    // width in pixels. That width is what the fit check below compares.
    fun layoutPlainText(text: String, style: TextStyle): TextLayoutResult {
        return measurer.measure(
            text = text,
            style = style,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1
        )
    }

    fun layoutAnnotatedText(text: AnnotatedString, style: TextStyle): TextLayoutResult {
        return measurer.measure(
            text = text,
            style = style,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1
        )
    }

    // titleStyle is used for the fare total figures, valueStyle for the passenger count,
    // colorSpaceText for labels and symbols, and colorNeutralGreen for the main and fee amounts.
    val titleStyle = DesignSystem.typography.subtitle1.copy(
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )

    val valueStyle = DesignSystem.typography.body2.copy(
        color = DesignSystem.colors.contentNeutralPrimary
    )
    val colorSpaceText = DesignSystem.typography.body2.copy(
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )
    val colorNeutralGreen = DesignSystem.typography.title1.copy(
        color = DesignSystem.colors.backgroundBrandGreenDefault,
        lineHeight = 26.sp
    )

    // The label and a space are followed by feeInteger in regular weight and feeDecimal in bold.
    // For example, feeInteger "HKD" and feeDecimal "1,200" give "<label> HKD1,200", since no space
    // is added between the two.
    val fareTotalText = buildAnnotatedString {
        withStyle(colorSpaceText.toSpanStyle()) {
            append(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.flightFareTotal"))
            append(" ")
        }
        withStyle(titleStyle.toSpanStyle()) {
            append(feeInteger)
        }
        withStyle(titleStyle.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
            append(feeDecimal)
        }
    }

    val subtitleText = buildAnnotatedString {
        // An empty fee icon yields no fee text below, so the symbol stays on the amount.
        if (isBottomLine && !feeIcon.isNullOrEmpty()) {
            // With a fee on a bottom line, the symbol moves onto the fee text and this amount
            // starts with "+". With symbol "Total", code "HKD", value "1,200" and feeIcon "500",
            // showSubtotal then prints the fee first as "Total <glyph>500" and then "+HKD1,200".
            // Without a bottom line, it prints "Total HKD1,200" and then "+<glyph>500".
            append("+")
        } else {
            withStyle(colorSpaceText.toSpanStyle()) {
                append("$symbol ")
            }
        }
        append(integer)
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(decimal)
        }
    }

    // A null or empty feeIcon gives no fee text at all. In that case stackAmounts stays false and
    // only the subtitle is drawn.
    val feeText = if (!feeIcon.isNullOrEmpty()) {
        buildAnnotatedString {
            if (!isBottomLine) {
                append("+")
            } else {
                withStyle(colorSpaceText.toSpanStyle()) {
                    append("$symbol ")
                }
            }
            // Glyph drawn from the icon font
            withStyle(
                SpanStyle(
                    fontFamily = FontFamily(
                        Font(R.font.cx_lrp_icon_sun)
                    )
                )
            ) {
                append("A")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(feeIcon)
            }
        }
    } else {
        null
    }

    BoxWithConstraints(modifier = modifier) {
        // maxWidth comes from the incoming constraints, so the fit check uses the width the bar
        // actually receives, not the screen width.
        val maxWidthPx = with(density) { maxWidth.roundToPx() }
        val spacingPx = with(density) { DesignSystem.spacings.space16.roundToPx() }

        // The keys include the width and density, so measurements are redone when the bar resizes
        // or the density changes. AnnotatedString compares by content, so rebuilding an identical
        // string each composition still hits the cache.
        val titleResult = remember(title, valueStyle, maxWidthPx, density) {
            layoutPlainText(title, valueStyle)
        }
        val subtitleResult = remember(subtitleText, colorNeutralGreen, maxWidthPx, density) {
            layoutAnnotatedText(subtitleText, colorNeutralGreen)
        }
        // feeResult is null exactly when feeText is null, and the width sum below then counts the
        // fee as 0.
        val feeResult = if (feeText == null) {
            null
        } else {
            remember(feeText, colorNeutralGreen, maxWidthPx, density) {
                layoutAnnotatedText(feeText, colorNeutralGreen)
            }
        }

        // Stack the amounts when they do not fit on one line beside the title
        val availableWidth = maxWidthPx - titleResult.size.width
        // Worked example: maxWidthPx 1000, title 400 and spacing 48 give an available width of 600
        // and a limit of 552. A subtitle of 350 plus a fee of 250 is 600, which exceeds 552, so
        // the amounts stack. coerceAtLeast(0) keeps the limit from going negative when the title
        // alone is wider than the bar.
        val amountsWidth = subtitleResult.size.width + (feeResult?.size?.width ?: 0)
        val stackAmounts = feeResult != null && amountsWidth > (availableWidth - spacingPx).coerceAtLeast(0)

        // The title is followed by a fixed 16dp gap and then a weighted spacer that pushes the
        // amount block to the end edge. The block is aligned to the row's bottom.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                softWrap = false,
                maxLines = 1,
                style = valueStyle
            )
            Spacer(modifier = Modifier.width(DesignSystem.spacings.space16))
            Spacer(modifier = Modifier.weight(1f))
            // The parameters swap roles here. The measured stackAmounts becomes the block's
            // isBottomLine, which picks the layout, and this function's isBottomLine becomes
            // showSubtotal, which picks the order.
            smartPriceAmountBlock(
                modifier = Modifier.align(Alignment.Bottom),
                showAsiaMiles = showAsiaMiles,
                title = fareTotalText,
                subtitle = subtitleText,
                fee = feeText,
                style = colorNeutralGreen,
                isBottomLine = stackAmounts,
                showSubtotal = isBottomLine
            )
        }
    }
}

/**
 * Full-width shaded header strip used by the flight ticket and booking on hold cards. The text has
 * start padding only, none at the end.
 */
@Composable
fun titleBar(text: String = "") {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.background_payment_light))
        ) {
            Text(
                modifier = Modifier.padding(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space8,
                    bottom = DesignSystem.spacings.space8
                ),
                text = text,
                style = TravelUIComponentTheme.typography.title.copy(
                    color = colorResource(id = TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
            )
        }
    }
}

/**
 * finalTotalPrice is used when present, otherwise totalPrice. Its code is drawn regular and its
 * value bold, and orEmpty turns a missing part into nothing. The price has a fixed 139dp,
 * end-aligned slot, so a long price wraps within that width. Per-passenger text follows only when
 * pax is non-null.
 */
@Composable
fun totalPriceRow(state: BelraVexContentState, pax: PaxSegmentState?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(DesignSystem.spacings.space16)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val totalPriceString = buildAnnotatedString {
                append((state.finalTotalPrice ?: state.totalPrice).code.orEmpty())
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append((state.finalTotalPrice ?: state.totalPrice).value.orEmpty())
                }
            }
            Text(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.AncillaryTotal"),
                style = TravelUIComponentTheme.typography.body.copy(
                    color = colorResource(id = TravelUIComponentTheme.colors.totalPriceText),
                    lineHeight = 22.sp
                )
            )
            Text(
                text = totalPriceString,
                modifier = Modifier.width(139.dp),
                textAlign = TextAlign.End,
                style = TravelUIComponentTheme.typography.body.copy(
                    color = colorResource(id = TravelUIComponentTheme.colors.totalPriceText),
                    lineHeight = 22.sp
                )
            )
        }

        pax?.let {
            PerPaxText(it.perPaxPrice, it.paxType)
        }
    }
}

/**
 * Counts above 1 use the plural key, and anything else uses the singular key. Text that does not
 * parse counts as 0, so "3" gives "3 " plus the plural title, while "1", "0" or "abc" keep the raw
 * text with the singular title.
 */
fun formatPassengerCount(totalNumOfPax: String): String {
    val total = totalNumOfPax.toIntOrNull() ?: 0
    val baseKey = if (total > 1) {
        "tsp.mobile.searchPanel.selectCabinAndPassenger.passengerTitle"
    } else {
        "tsp.mobile.searchPanel.selectCabinAndPassenger.passengerTitleSingular"
    }
    return "$totalNumOfPax ${LocalizedStrings.getLocalizedString(baseKey)}"
}

/**
 * Draws the booking on hold card only when bohExtras is non-null. The same field switches the
 * bottom bar to its holding fee label.
 */
@Composable
fun bookingOnHoldSection(state: BelraVexContentState) {
    state.bohExtras?.let { bookingOnHoldCard(it) }
}

@Composable
fun bookingOnHoldCard(state: BohExtrasState) {
    Card(
        modifier = Modifier
            .padding(
                start = DesignSystem.spacings.space24,
                top = DesignSystem.spacings.space24,
                end = DesignSystem.spacings.space24
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .cardShadow(),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = TravelUIComponentTheme.colors.cardBackground)
        )
    ) {
        titleBar(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.bookingOnHoldTicket"))
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        BookingOnHoldSegment(state = state)
    }
}

/**
 * Appears only when the sheet is opened from booking confirmation. This is the mirror case of the
 * total row skipped in flightTicketCardSection.
 */
@Composable
fun confirmationTotalSection(state: BelraVexContentState) {
    if (state.fareOpenFrom == SummarySection.BOOKING_CONFIRMATION) {
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        Card(
            modifier = Modifier
                .padding(
                    start = DesignSystem.spacings.space24,
                    end = DesignSystem.spacings.space24
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .cardShadow(),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = TravelUIComponentTheme.colors.confirmationCardBackground)
            )
        ) {
            FareTotalSection(state = state)
        }
    }
}

/**
 * Same layout as BelraVexContent, but it registers no back handler and forwards onPromotionClick
 * to the banner. Its scroll state is remembered here and resets with this call.
 */
@Composable
fun belraVexContent(
    state: BelraVexContentState,
    onSegmentClick: ((PassengerType, BelraVexCategory) -> Unit)? = null,
    onCategoryClick: ((BelraVexCategory) -> Unit)? = null,
    onPromotionClick: (() -> Unit)? = null
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        belraVexMainContent(
            modifier = Modifier.weight(1f),
            state = state,
            scrollState = scrollState,
            onSegmentClick = onSegmentClick,
            onCategoryClick = onCategoryClick,
            onPromotionClick = onPromotionClick
        )
        bottomBar(state)
    }
}

@Composable
fun flightTicketSection(
    state: BelraVexContentState,
    onSegmentClick: ((PassengerType, BelraVexCategory) -> Unit)?,
    onCategoryClick: ((BelraVexCategory) -> Unit)?
) {
    // The card is skipped only when both conditions hold. Opened from any section other than
    // payment summary, it is drawn whatever showFlightTicketCard says.
    if (!state.showFlightTicketCard && state.fareOpenFrom == SummarySection.PAYMENT_SUMMARY) return

    flightTicketCardSection(state, onSegmentClick, onCategoryClick)
}

/**
 * Main price precedence is bottomBarPrice, then finalTotalPrice, then totalPrice. The fare total
 * figures always use finalTotalPrice or totalPrice, so they can differ from the main amount when
 * bottomBarPrice is set. The Asia Miles title needs bohExtras present and an opening section other
 * than payment summary, and confirmation controls the amount order.
 */
@Composable
fun bottomBar(state: BelraVexContentState) {
    val bottomBarPrice = state.bottomBarPrice
    val price = bottomBarPrice ?: state.finalTotalPrice ?: state.totalPrice
    val passengerCountText = formatPassengerCount(state.totalNumOfPax)
    val totalText = LocalizedStrings.getLocalizedString(
        if (state.bohExtras != null) "tsp.mobile.tripSummaryPage.belraVex.holdingFee" else "tsp.mobile.tripSummaryPage.total"
    )

    ButtonTextBottomBar(
        content = {
            smartPriceLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = TravelUIComponentTheme.colors.cardBackground)),
                title = passengerCountText,
                symbol = totalText,
                integer = price.code,
                decimal = price.value,
                feeIcon = state.asiaMilesAmount,
                feeInteger = (state.finalTotalPrice ?: state.totalPrice).code,
                feeDecimal = (state.finalTotalPrice ?: state.totalPrice).value,
                showAsiaMiles = state.fareOpenFrom != SummarySection.PAYMENT_SUMMARY && state.bohExtras != null,
                isBottomLine = state.fareOpenFrom == SummarySection.BOOKING_CONFIRMATION
            )
        }
    )
}
