/*
 * Renders a bus review price summary as a card with a clickable header, one row per passenger and
 * a total row beneath. LTMSBusReviewPriceSummaryCard lays out the card and hands each
 * BusSummaryPassenger to LTMSBusReviewPassengerPriceRow. That row pairs a name built by
 * formatPassengerName and buildPassengerNameWithIcons with a price from LTMSBusReviewPriceText.
 * The card then passes data.totalPrice to LTMSBusReviewTotalPriceContent. All visible text comes
 * from LocalizedStrings keys, and each price string passes its value through wrapBold before
 * BasicFormatted draws it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIcon
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryPassenger
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.lanvotro.instrument.lanvoTroEncrypt
import app.raltevex.busreview.BusReviewUiState
import app.pricing.BasicPrice
import app.fare.model.PaxType
import app.inlinetext.InlineIconConfig
import app.inlinetext.InlineTextWithIcon
import extensions.cardShadow
import modifiers.wrapBold
import localization.LocalizedStrings

@Composable
fun LTMSBusReviewPriceSummaryCard(
    data: BusReviewUiState,
    onClick: () -> Unit
) {
    // With no passengers the whole card is skipped, even if totalPrice is set.
    if (data.passengers.isEmpty()) return

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow(),
        shape = RoundedCornerShape(DesignSystem.radii.radius8),
        colors = CardDefaults.cardColors(
            containerColor = DesignSystem.colors.backgroundNeutralWhite
        )
    ) {
        // The title is looked up once and used both as the visible text and as the header row's
        // merged content description.
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.priceSummary.title")
        Column {
            // Only this header row calls onClick; the passenger and total rows below have no click
            // handling.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .semantics(mergeDescendants = true) {
                        contentDescription = title
                        role = Role.Button
                    }
                    .padding(DesignSystem.spacings.space16),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Within the merged row, this Text sets an empty content description and the arrow
                // icon sets null, so the row's own title and Button role describe the header.
                Text(
                    text = title,
                    modifier = Modifier.semantics { contentDescription = "" },
                    style = DesignSystem.typography.title2.copy(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                    ),
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.width(24.dp),
                    tint = DesignSystem.colors.contentNeutralPrimary
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16),
                color = DesignSystem.colors.dividerSecondary
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DesignSystem.spacings.space16),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
            ) {
                // Dividers go only before the second and later passengers, so three passengers get
                // two dividers. The spacedBy gap of space16 also applies around each divider.
                data.passengers.forEachIndexed { index, passenger ->
                    if (index > 0){
                        HorizontalDivider(
                            color = DesignSystem.colors.dividerSecondary
                        )
                    }
                    LTMSBusReviewPassengerPriceRow(passenger)
                }
                // The total follows the last passenger directly, with no divider in between.
                LTMSBusReviewTotalPriceContent(data.totalPrice)
            }
        }
    }
}

@Composable
fun LTMSBusReviewPassengerNameText(
    passenger: BusSummaryPassenger,
    modifier: Modifier = Modifier
) {
    // The result is destructured by position: the marked text first, then its icon list.
    val (textWithMarker, icons) = buildPassengerNameWithIcons(passenger)

    InlineTextWithIcon(
        text = textWithMarker,
        modifier = modifier,
        style = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        ),
        icons = icons,
        iconSpacing = DesignSystem.spacings.space4
    )
}

@Composable
fun LTMSBusReviewPassengerPriceRow(passenger: BusSummaryPassenger) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the name take only the width left after the unweighted price text is
        // measured, so the price stays at the row's end.
        LTMSBusReviewPassengerNameText(
            passenger = passenger,
            modifier = Modifier.weight(1f)
                .lanvoTroEncrypt()
        )
        LTMSBusReviewPriceText(passenger)
    }
}

@Composable
fun LTMSBusReviewPriceText(passenger: BusSummaryPassenger) {
    val priceText =
        // If price is null, show the infant no-ticket-required text or "free" depending on passenger type
        passenger.price?.let { price ->
            when {
                // A zero price, either numerically or as the string "0", shows the free label
                // instead of a currency amount.
                price.rawValue == 0.0 || price.value == "0" -> 
                    LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.free")
                else -> price.code + price.value.wrapBold()
            }
        } ?: run {
            // This branch runs only when price is null.
            when (passenger.passengerType) {
                PaxType.infant -> LocalizedStrings.getLocalizedString(
                    "tsp.mobile.busReviewPage.infantNoTicketRequired"
                )
                else -> LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.free")
            }
        }

    LumiTextView.BasicFormatted(
        text = priceText,
        style = DesignSystem.typography.title2.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        ),
    )
}

@Composable
fun LTMSBusReviewTotalPriceContent(price: BasicPrice?) {
    // A null total draws nothing, while the passenger rows above still render.
    if (price == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DesignSystem.colors.backgroundNeutralLightgray,
                shape = RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .padding(DesignSystem.spacings.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth together with TextAlign.End pushes the total text to the right edge of the
        // grey box.
        LumiTextView.BasicFormatted(
            modifier = Modifier.fillMaxWidth(),
            positioning = TextPositioning(androidx.compose.ui.text.style.TextAlign.End),
            text =
                LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.priceSummary.totalPrefix")
                    .plus(price.code.takeIf { it.isNotBlank() }?.let { " +$it" } ?: "")
                    .plus(" ")
                    .plus(price.value.wrapBold()),
            style = DesignSystem.typography.header2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )
    }
}

@Composable
fun buildPassengerNameWithIcons(passenger: BusSummaryPassenger): PassengerNameWithIcons {
    val name = formatPassengerName(passenger)
    val ffpTierLevel = passenger.ffpTierLevel
    // Marker in the text that is replaced by the member tier icon
    val memberKey = "{{memberCard}}"
    // A null or empty tier level yields the bare name and an empty icon list, so no marker ever
    // appears in the text.
    return if (!ffpTierLevel.isNullOrEmpty()) {
        // The marker is appended directly after the name. The InlineIconConfig id below must equal
        // this marker string for InlineTextWithIcon to place the tier icon, with iconSpacing
        // supplying the gap.
        val textWithMarker = "$name$memberKey"
        val painter = painterResource(id = getTierIcon(ffpTierLevel))
        PassengerNameWithIcons(
            text = textWithMarker,
            icons = listOf(
                InlineIconConfig(
                    id = memberKey,
                    painter = painter,
                    size = 20.dp,
                    contentDescription = null
                )
            )
        )
    } else {
        PassengerNameWithIcons(
            text = name,
            icons = emptyList()
        )
    }

}

/**
 * This is plain, not composable; its result is the display name followed by the localized type
 * text in parentheses, for example "X (Adult)".
 */
fun formatPassengerName(passenger: BusSummaryPassenger): String {
    val typeText = LocalizedStrings.getLocalizedString(passenger.passengerType.textKey)
    return "${passenger.displayName} ($typeText)"
}
