/*
 * Renders the bus booking summary: a direction tab bar when two options are selected, a scrollable
 * card for the chosen bound (or an empty message) and a bottom bar with the passenger count and
 * total price. LTMSBusSelectionSummaryContent reads the BusSummaryUiState once and passes pieces
 * of it down to stateless child composables. The only callback is onDirectionSelected, fired from
 * the tab bar; the caller must feed the new direction back through summary.selectedBound for the
 * card to change. The route header measures its own text and places line breaks around the bus
 * icon, recomposing once its real width is known.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIcon
import com.jallenex.cxmobile.tsp_aos.R
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTotalPriceRowContainer
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryPassenger
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryUiState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.lanvotro.instrument.lanvoTroEncrypt
import extensions.cardShadow
import modifiers.wrapBold
import app.inlinetext.InlineIconConfig
import app.inlinetext.InlineTextWithIcon
import localization.LocalizedStrings
import app.fare.model.PaxType

@Composable
fun LTMSBusSelectionSummaryContent(
    summary: BusSummaryUiState,
    modifier: Modifier = Modifier,
    onDirectionSelected: (BusDirection) -> Unit = {},
) {
    // Can be null, and that null is what switches the body to EmptySummaryMessage instead of
    // SummaryCard.
    val summaryBound = summary.getOptionForBound(summary.selectedBound)
    // Any count other than 2 (0, 1 or more than 2) counts as single direction, so the sheet wraps
    // its content height instead of filling the screen.
    val hasSingleDirection = summary.selectedOptions.size != 2
    val bodyModifier = if (hasSingleDirection) {
        modifier.fillMaxWidth().wrapContentHeight()
    } else {
        modifier.fillMaxSize()
    }

    Column(
        modifier = bodyModifier.background(DesignSystem.colors.backgroundNeutralWhite),
        verticalArrangement = Arrangement.Top,
    ) {
        // The tab bar only appears for exactly two options; its two tabs map to OUTBOUND and
        // INBOUND.
        if (summary.selectedOptions.size == 2) {
            SummaryTabBar(
                selectedDirection = summary.selectedBound,
                onDirectionSelected = onDirectionSelected,
            )
        }

        // In full-size mode the weight fills the leftover height, which pins the bottom bar to the
        // bottom. In wrap mode fill is false, so the column takes only the height it needs, up to
        // what is left.
        Column(
            modifier = Modifier
                .weight(1f, fill = !hasSingleDirection)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(DesignSystem.spacings.space24),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        ) {
            if (summaryBound == null) {
                EmptySummaryMessage()
            } else {
                SummaryCard(bound = summaryBound)
            }
        }

        // The passenger count shown here is summary.segmentCount, not the size of any bound's
        // passenger list.
        ButtonTextBottomBar(
            leadingContent = {
                TspTotalPriceRowContainer(
                    topContent = {
                        PassengerCountText(count = summary.segmentCount)
                    },
                    bottomContent = {
                        TotalPriceText(
                            currency = summary.currency,
                            amount = summary.amount,
                        )
                    },
                )
            },
        )
    }
}

/**
 * Uses the plural key only when count is above 1, so 1 gives "1 passenger" style text and 3 the
 * plural; 0 or a negative count also takes the singular key.
 */
@Composable
fun PassengerCountText(count: Int) {
    Box(
        modifier = Modifier.height(22.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The 22sp line height inside a 22dp box, with font padding removed and centered line
        // height, keeps the text vertically centered against the price below.
        Text(
            text = "$count ${
                LocalizedStrings.getLocalizedString(
                    if (count > 1) "tsp.mobile.busResultPage.summaryPrice.passengers"
                    else "tsp.mobile.busResultPage.summaryPrice.passenger"
                )
            }",
            style = DesignSystem.typography.subtitle1.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                platformStyle = summaryNoFontPaddingStyle,
                lineHeightStyle = summaryCenteredLineHeightStyle,
            ),
        )
    }
}

/**
 * The price text is chosen by case. A null price shows the infant no-ticket text for an INFANT
 * passenger and the free text for anyone else. A value of "0" or a rawValue of 0.0 shows the free
 * text. Otherwise the currency code is shown in regular weight directly followed by the value in
 * bold, with no space added between them.
 */
@Composable
fun PassengerSummaryRow(index: Int, passenger: BusSummaryPassenger) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the name take the remaining width and wrap, so a long name never pushes
        // the price out of the row.
        PassengerNameText(
            passenger = passenger,
            index = index,
            modifier = Modifier.weight(1f).lanvoTroEncrypt(),
        )

        val regularStyle = DesignSystem.typography.title2.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
        ).toSpanStyle()
        val boldStyle = DesignSystem.typography.title2.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Bold,
        ).toSpanStyle()
        val converted = passenger.price

        val amount = buildAnnotatedString {
            when {
                converted == null ->
                    if (passenger.passengerType == PaxType.INFANT)
                        withStyle(regularStyle) {
                            append(LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.infantNoTicketRequired"))
                        }
                    else
                        withStyle(boldStyle) {
                            append(LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.free"))
                        }

                // Either check alone is enough, so a formatted value such as "0.00" still counts
                // as free when rawValue is 0.0.
                converted.value == "0" || converted.rawValue == 0.0 ->
                    withStyle(boldStyle) {
                        append(LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.free"))
                    }

                else -> {
                    withStyle(regularStyle) { append(converted.code) }
                    withStyle(boldStyle) { append(converted.value) }
                }
            }
        }

        Text(text = amount)
    }
}

/**
 * A blank displayName falls back to the localized passenger word plus the 1-based position, so
 * index 0 becomes "... 1". The result then gets the localized type suffix from
 * formatPassengerLabel.
 */
@Composable
fun PassengerNameText(passenger: BusSummaryPassenger, index: Int, modifier: Modifier = Modifier) {
    val passengerName = passenger.displayName
    val passengerNameValue = if (passengerName.isBlank()) {
        "${LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.passengerContactButton.passenger")} ${index + 1}"
    } else {
        passengerName
    }
    var passengerLabel = formatPassengerLabel(passengerNameValue, passenger.passengerType.textKey)

    // An empty tier string is treated like null, so no icon id is appended and no icon is
    // supplied.
    val tier = passenger.ffpTierLevel?.takeIf { it.isNotEmpty() }
    val tierIconContent = if (tier != null) {
        // The inline id at the end of the label is where the tier icon is drawn.
        passengerLabel += FFP_TIER_INLINE_ID
        // The config id must equal the text appended to the label, or InlineTextWithIcon has
        // nothing to match the icon to.
        val iconSize = 20.dp
        val painter = painterResource(getTierIcon(tier))
        listOf(
            InlineIconConfig(
                painter = painter,
                size = iconSize,
                contentDescription = null,
                id = FFP_TIER_INLINE_ID,
            )
        )
    } else {
        null
    }

    InlineTextWithIcon(
        text = passengerLabel,
        modifier = modifier,
        style = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
        ),
        inlineIcons = tierIconContent ?: emptyList(),
        iconSpacing = DesignSystem.spacings.space4,
    )
}

/**
 * The card has two stacked sections: an orange header with route, schedule, pickup and drop-off,
 * and a white list of passenger rows.
 */
@Composable
fun SummaryCard(bound: BusSummaryBound) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow(),
        shape = RoundedCornerShape(DesignSystem.radii.radius8),
        colors = CardDefaults.cardColors(containerColor = DesignSystem.colors.contentNeutralInverse),
        border = BorderStroke(1.dp, DesignSystem.colors.borderNeutralLightgray),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DesignSystem.colors.backgroundNeutralOrange)
                    .padding(DesignSystem.spacings.space16),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            ) {
                SummaryRouteRow(bound = bound)
                SummaryScheduleRow(bound = bound)
                SummaryLocationRow(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.pickupLocation"),
                    location = bound.origin.address,
                )
                SummaryLocationRow(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.dropoffLocation"),
                    location = bound.destination.address,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DesignSystem.spacings.space16),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
            ) {
                // A divider goes before every row except the first, so n passengers get n - 1
                // dividers; an empty list leaves the section with padding only.
                bound.passengers.forEachIndexed { index, passenger ->
                    if (index > 0) Divider(color = DesignSystem.colors.dividerSecondary)
                    PassengerSummaryRow(index = index, passenger = passenger)
                }
            }
        }
    }
}

@Composable
fun EmptySummaryMessage() {
    Text(
        text = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.emptyMessage"),
        modifier = Modifier.fillMaxWidth(),
        style = DesignSystem.typography.body1.copy(color = DesignSystem.colors.contentNeutralPrimary),
    )
}

/**
 * The origin and destination names are passed as the departure and arrival codes; fillMaxWidth
 * makes the measured width equal the card's inner width.
 */
@Composable
fun SummaryRouteRow(bound: BusSummaryBound) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SummaryRouteStationText(
            departureCode = bound.origin.name,
            arrivalCode = bound.destination.name,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Lays out "departure [space][bus icon][space] arrival" and may insert one line break on either
 * side of the icon. availableWidth starts at 0, so the first pass assumes everything fits.
 * onSizeChanged then stores the real width, and the change to that state triggers a second pass
 * with correct breaks.
 */
@Composable
fun SummaryRouteStationText(
    departureCode: String,
    arrivalCode: String,
    modifier: Modifier = Modifier,
) {
    val routeTextStyle = DesignSystem.typography.title1.copy(
        color = DesignSystem.colors.contentNeutralPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
    )
    val localDensity = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    var availableWidth by remember { mutableIntStateOf(0) }

    // Break before the bus icon when the departure code alone does not fit,
    // otherwise break after it when the whole route does not fit on one line.
    val departureWidth = textMeasurer.measure(departureCode, routeTextStyle, maxLines = 1).size.width +
        with(localDensity) { 24.dp.toPx() }
    // The 24dp added above covers one 4sp spacer plus the 20sp icon. Zero width means not yet
    // measured, which is treated as fitting.
    val departureFits = availableWidth == 0 || departureWidth <= availableWidth
    val routeWidth = textMeasurer.measure(departureCode + arrivalCode, routeTextStyle, maxLines = 1).size.width +
        with(localDensity) { 28.dp.toPx() }
    // The 28dp covers the icon plus both spacers. For example, at density 3 with 300px available:
    // a 150px departure plus 72px fits, but adding a 120px arrival and 84px gives 354px, which
    // does not fit, so the break goes after the icon.
    val routeFits = availableWidth == 0 || routeWidth <= availableWidth
    val departureBreak = if (departureFits) "" else "\n"
    // The arrival break is only considered when the departure fits, so the text never gets two
    // breaks.
    val arrivalBreak = if (departureFits && !routeFits) "\n" else ""

    val routeText = buildAnnotatedString {
        withStyle(routeTextStyle.toSpanStyle()) { append(departureCode) }
        append(departureBreak)
        // The spacer is skipped on whichever side has the break, so no line starts or ends with a
        // gap next to the icon.
        if (departureBreak == "") appendInlineContent(SPACER_INLINE_ID, " ")
        appendInlineContent(BUS_ICON_INLINE_ID, " ")
        if (arrivalBreak == "") appendInlineContent(SPACER_INLINE_ID, " ")
        append(arrivalBreak)
        withStyle(routeTextStyle.toSpanStyle()) { append(arrivalCode) }
    }
    // Its keys must match BUS_ICON_INLINE_ID and SPACER_INLINE_ID used above, or the placeholders
    // render empty.
    val inlineContent = routeInlineContent()

    Text(
        text = routeText,
        modifier = modifier.onSizeChanged { availableWidth = it.width },
        inlineContent = inlineContent,
    )
}


@Composable
fun SummaryLocationRow(label: String, location: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    ) {
        Text(
            text = label,
            style = DesignSystem.typography.subtitle3.copy(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                fontSize = 10.sp,
            ),
        )
        // Int.MAX_VALUE puts no cap on the number of lines, so a long address wraps in full.
        Text(
            text = location,
            maxLines = Int.MAX_VALUE,
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                fontSize = 14.sp,
            ),
        )
    }
}

/**
 * FlowRow wraps its three items onto new lines when the width runs out. The date carries a divider
 * after it and the company name a divider before it, so the divider stays beside the time.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SummaryScheduleRow(bound: BusSummaryBound) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        SummaryScheduleGroup(
            text = bound.date,
            showBottomBorder = true,
        )
        SummaryScheduleTimeRow(bound = bound)
        SummaryScheduleGroup(
            text = bound.origin.companyName,
            showTopBorder = true,
        )
    }
}

/**
 * The departure and arrival times are joined with " - ", and the day offset is top-aligned so it
 * sits like a superscript after the arrival time.
 */
@Composable
fun SummaryScheduleTimeRow(bound: BusSummaryBound) {
    Row(verticalAlignment = Alignment.Top) {
        SummaryScheduleText(text = "${bound.departureTime} - ${bound.arrivalTime}")
        // The arrival day offset is drawn only when present, to avoid an empty trailing text slot.
        if (bound.arrivalTimeDayDiff.isNotEmpty()) {
            Text(
                text = bound.arrivalTimeDayDiff,
                modifier = Modifier.align(Alignment.Top),
                textAlign = TextAlign.End,
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                ),
            )
        }
    }
}

/**
 * showTopBorder draws the divider before the text and showBottomBorder draws it after; both can be
 * set. The 22dp row height matches SummaryScheduleText so the 12dp divider centers against the
 * text.
 */
@Composable
fun SummaryScheduleGroup(text: String, showTopBorder: Boolean = false, showBottomBorder: Boolean = false) {
    Row(
        modifier = Modifier.height(22.dp),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showTopBorder) SummaryScheduleDivider()
        SummaryScheduleText(text = text)
        if (showBottomBorder) SummaryScheduleDivider()
    }
}

@Composable
fun SummaryScheduleText(text: String) {
    Text(
        modifier = Modifier.height(22.dp),
        text = text,
        style = DesignSystem.typography.body2.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            platformStyle = summaryNoFontPaddingStyle,
            lineHeightStyle = summaryCenteredLineHeightStyle,
        ),
    )
}

@Composable
fun SummaryScheduleDivider() {
    Spacer(
        modifier = Modifier
            .width(1.dp)
            .height(12.dp)
            .background(DesignSystem.colors.dividerSecondary),
    )
}

/**
 * Tab positions are fixed, with OUTBOUND at index 0 and INBOUND at index 1. indexOf gives -1 for
 * any other direction value.
 */
@Composable
fun SummaryTabBar(
    selectedDirection: BusDirection,
    onDirectionSelected: (BusDirection) -> Unit,
) {
    val directions = listOf(BusDirection.OUTBOUND, BusDirection.INBOUND)
    val selectedIndex = directions.indexOf(selectedDirection)
    val tabStates = listOf(
        TabBarState.NormalTabBarState(
            LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.departing"),
            2,
        ),
        TabBarState.NormalTabBarState(
            LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.returning"),
            2,
        ),
    )

    // Clicks map the index back through the same list, and getOrNull drops an index outside 0..1
    // instead of throwing.
    TabBar(
        tabs = tabStates,
        selectedTabIndex = selectedIndex,
        onTabClicked = { index ->
            directions.getOrNull(index)?.let(onDirectionSelected)
        },
        tabTextStyle = summaryTabTextStyle,
    )
}


/**
 * Shows the localized total label and then the amount in a 26dp row, with the label centered in
 * its own 22dp box.
 */
@Composable
fun TotalPriceText(currency: String, amount: String) {
    Row(
        modifier = Modifier.height(26.dp),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.height(22.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.totalPrice"),
                style = DesignSystem.typography.body2.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    platformStyle = summaryNoFontPaddingStyle,
                    lineHeightStyle = summaryCenteredLineHeightStyle,
                ),
            )
        }
        Row(
            modifier = Modifier.height(26.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank amount or exactly "0" shows the localized empty-price text; "120" becomes
            // the currency followed by the wrapBold-wrapped amount. Since the currency is
            // concatenated directly, any separator must already be part of the currency string.
            val amountValue = if (amount.isNotBlank() && amount != "0") {
                currency + amount.wrapBold()
            } else {
                LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.emptyPrice").wrapBold()
            }
            // BasicFormatted receives the string with its wrapBold markup, which is how the amount
            // gets its distinct styling inside one text.
            LumiTextView.BasicFormatted(
                text = amountValue,
                style = DesignSystem.typography.title2.copy(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontSize = 18.sp,
                    lineHeight = 26.sp,
                    platformStyle = summaryNoFontPaddingStyle,
                    lineHeightStyle = summaryCenteredLineHeightStyle,
                ),
            )
        }
    }
}

/**
 * Looks up the type key and wraps it in parentheses after the name, giving "Name (Type)". The key
 * is passed as given, with no check that it resolves.
 */
fun formatPassengerLabel(displayName: String, passengerTypeKey: String): String {
    val passengerType = LocalizedStrings.getLocalizedString(passengerTypeKey)
    return "$displayName ($passengerType)"
}

/**
 * These ids tie appended text to inline content: the bus and spacer ids to the routeInlineContent
 * map, and the tier id to InlineIconConfig.
 */
private const val BUS_ICON_INLINE_ID = "busIcon"
private const val FFP_TIER_INLINE_ID = "ffpTierIcon"
private const val SPACER_INLINE_ID = "spacer"

/**
 * Centered alignment with no trimming spreads the extra line height evenly above and below the
 * glyphs. Paired with the style below, this makes a 22sp line fill a 22dp box exactly.
 */
private val summaryCenteredLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)
/**
 * Turning off font padding makes the text height follow the line height alone, which the
 * fixed-height containers above rely on.
 */
private val summaryNoFontPaddingStyle = PlatformTextStyle(includeFontPadding = false)
private val summaryTabTextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
/**
 * The icon placeholder is 20sp square and the spacer is 4sp wide with empty content; these sizes
 * are what the 24dp and 28dp allowances in SummaryRouteStationText add to the measured text
 * widths.
 */
@Composable
fun routeInlineContent(): Map<String, InlineTextContent> = mapOf(
    BUS_ICON_INLINE_ID to InlineTextContent(
        Placeholder(width = 20.sp, height = 20.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.Center),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_bus),
            contentDescription = null,
        )
    },
    SPACER_INLINE_ID to InlineTextContent(
        Placeholder(width = 4.sp, height = 1.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.Center),
    ) { },
)
