/*
 * Renders one passenger's summary card for a seat or baggage overview in Jetpack Compose.
 * OverviewPaxCard stacks three parts from top to bottom. First comes a header row with the name
 * and, outside infant mode, a price or status column. Next is an accompanying infant line, which
 * only seat passengers have. Last is a row of selection details. The runtime subtype of
 * PassengerInfo and whether statusText is empty pick each branch: a non-empty status replaces both
 * the price and the selection details. Nothing is remembered between recompositions, so every part
 * is derived from the passenger each time.
 */
package app.lansanor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIconOrNull
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SMBabyNameWithIcon
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.lanvotro.instrument.lanvoTroMask
import app.inlinetext.InlineIconConfig
import app.inlinetext.InlineTextWithIcon
import app.passenger2.PassengerInfo
import app.passenger2.PassengerInfo.BaggageSummaryPaxInfo
import app.passenger2.PassengerInfo.SeatSummaryPaxInfo
import extensions.replaceAll
import localization.LocalizedStrings
import theme.Theme

@Composable
internal fun OverviewPaxCard(
    passenger: PassengerInfo,
    contentDescription: String? = null,
    isInfantMode: Boolean = false
) {
    // The header and infant sections receive contentDescription and isInfantMode unchanged, while
    // the details section reads only the passenger.
    Column(modifier = Modifier
        .fillMaxWidth()
    ) {
        PassengerHeaderRow(
            passenger = passenger,
            contentDescription = contentDescription,
            isInfantMode = isInfantMode
        )
        AccompanyingInfantSection(
            passenger = passenger,
            contentDescription = contentDescription,
            isInfantMode = isInfantMode
        )
        SelectionDetailsSection(passenger)
    }
}

@Composable
fun PassengerHeaderRow(
    passenger: PassengerInfo,
    contentDescription: String?,
    isInfantMode: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // In infant mode the name takes all the remaining width through weight, and the price
        // column is dropped. Otherwise the name is fixed at 200dp, followed by an 8dp gap and the
        // 88dp price column, so the row needs about 296dp before SpaceBetween spreads the parts
        // apart.
        val nameColumnModifier = if (isInfantMode) Modifier.weight(1f) else Modifier.width(200.dp)
        PassengerNameSection(
            passenger = passenger,
            contentDescription = contentDescription,
            modifier = nameColumnModifier
        )
        if (!isInfantMode) {
            Spacer(Modifier.width(8.dp))
            PriceOrStatusSection(passenger)
        }
    }
}

@Composable
fun PassengerNameSection(
    passenger: PassengerInfo,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Only a baggage passenger flagged as an infant gets the baby name component. A false or
        // null flag, and every seat passenger, falls through to the name with an optional tier
        // icon.
        if (passenger is BaggageSummaryPaxInfo && passenger.isInfant == true) {
            SMBabyNameWithIcon(
                infantName = passenger.passengerName,
                modifier = Modifier.lanvoTroMask(),
                maxLines = 10
            )
        } else {
            // The "{{memberCard}}" placeholder in the text is rendered as the tier icon
            val (text, inlineContent) = getTierIconOrNull(passenger.ffpTierLevel?.takeIf { it.isNotEmpty() })
                ?.let { iconRes ->
                    passenger.passengerName + "{{memberCard}}" to listOf(
                        InlineIconConfig(
                            painter = painterResource(iconRes),
                            size = 20.dp,
                            null,
                            id = "{{memberCard}}"
                        )
                    )
                } ?: (passenger.passengerName to emptyList())

            // When getTierIconOrNull resolves an icon for a non-empty tier, the text becomes the
            // name followed by the placeholder, paired with one 20dp icon config whose id matches
            // it. An empty or null tier, or an unresolved icon, leaves the bare name with an empty
            // icon list.
            InlineTextWithIcon(
                text = text,
                inlineContent = inlineContent,
                modifier = Modifier.lanvoTroMask(),
                style = DesignSystem.typography.subtitle1.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 10,
                iconSpacing = DesignSystem.spacings.space4
            )
        }
    }
}

@Composable
fun PriceOrStatusSection(
    passenger: PassengerInfo
) {
    Row(
        modifier = Modifier.width(88.dp),
        horizontalArrangement = Arrangement.Absolute.Left
    ) {
        // An empty statusText means the passenger has a selection, so the price for the matching
        // subtype is shown. Only the two listed subtypes render a price here.
        if (passenger.statusText.isEmpty()) {
            when (passenger) {
                is SeatSummaryPaxInfo -> PaxPriceText(passenger.seatPrice)
                is BaggageSummaryPaxInfo -> PaxPriceText(passenger.baggagePrice)
            }
        } else {
            // A non-empty status takes the price's place, centered in the fixed 88dp column and
            // shown in semibold.
            val text = passenger.statusText

            Text(
                text = text,
                modifier = Modifier.semantics { testTag = "LansaNorOverviewPaxPrice" },
                textAlign = TextAlign.Center,
                style = Theme.typography.body.copy(
                    color = colorResource(Theme.colors.contentNeutralPrimary),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp
                )
            )
        }
    }
}

@Composable
fun SelectionDetailsSection(passenger: PassengerInfo) {
    // This uses the same empty-status check as PriceOrStatusSection, so a status message hides
    // both the price and the selection details together.
    if (passenger.statusText.isEmpty()) {
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (passenger) {
                is SeatSummaryPaxInfo -> SeatSelectionDetails(passenger)
                is BaggageSummaryPaxInfo -> BaggageSelectionDetails(passenger)
            }
        }
    }
}

@Composable
fun SeatSelectionDetails(passenger: SeatSummaryPaxInfo) {
    Text(
        text = passenger.selectedSeatNumber,
        modifier = Modifier.semantics { testTag = "LansaNorOverviewPaxPrice" },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Theme.typography.title.copy(
            color = colorResource(Theme.colors.seatText),
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp
        )
    )
    // SelectionDetailsBox draws nothing for an empty seat type, so the row then shows only the
    // bold seat number.
    Spacer(Modifier.width(4.dp))
    SelectionDetailsBox(passenger.selectedSeatType)
}

@Composable
fun BaggageSelectionDetails(passenger: BaggageSummaryPaxInfo) {
    // Nothing is rendered unless both the count and the weight are present. A count of exactly 1
    // picks the singular key, and every other count, zero included, picks the plural one. For
    // example, a count of 2 selects the plural string, and its count placeholder is replaced with
    // "2".
    if (passenger.baggageCount !== null && passenger.baggageWeight !== null) {
        val localizeStringKey =
            if (passenger.baggageCount == 1) {
                "tsp.mobile.overviewPage.summary.baggage.baggageInfo.singular"
            } else {
                "tsp.mobile.overviewPage.summary.baggage.baggageInfo.plural"
            }
        val translationsMap = mapOf(
            "{{baggageCount}}" to (passenger.baggageCount?.toString() ?: ""),
            "{{baggageWeight}}" to passenger.baggageWeight
        )
        SelectionDetailsBox(
            text = LocalizedStrings.getLocalizedString(localizeStringKey)
                .replaceAll(translationsMap)
        )
    }
}

@Composable
fun AccompanyingInfantSection(
    passenger: PassengerInfo,
    contentDescription: String?,
    isInfantMode: Boolean
) {
    // Only seat passengers carry an accompanying infant. The infant's name sits 4dp below the
    // header, full width in infant mode and otherwise 200dp, which matches the header's name
    // column.
    if (passenger is SeatSummaryPaxInfo) {
        passenger.accompanyInfant?.let {
            SMBabyNameWithIcon(
                infantName = it.infantName,
                modifier = Modifier
                    .lanvoTroMask()
                    .padding(top = 4.dp)
                    .then(
                        if (isInfantMode) Modifier.fillMaxWidth()
                        else Modifier.width(200.dp)
                    ),
                maxLines = 10
            )
        }
    }
}

@Composable
fun SelectionDetailsBox(text: String) {
    // The early return on empty text lets callers pass unchecked strings without producing an
    // empty chip.
    if (text.isEmpty()) {
        return
    }
    Box(
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(Theme.colors.selectionBoxBackground)),
        contentAlignment = Alignment.Center
    ) {
        // The chip text stays on a single line with 8dp horizontal and 4dp vertical padding. It
        // carries the same test tag as the price, status and seat number texts.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .semantics { testTag = "LansaNorOverviewPaxPrice" },
            maxLines = 1,
            style = Theme.typography.body.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 22.sp
            )
        )
    }
}
