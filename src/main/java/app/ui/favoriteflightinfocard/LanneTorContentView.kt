/*
 * Renders the body of a trip card as a column of flight segments. LanneTorContentView reads the
 * card's content data, decides whether a multi-city list is cut to two segments, and passes each
 * visible segment to Segment, which draws an optional item number bar, the info bar and a fare
 * label. Expired cards go through ExpiredSegment instead, which shows a compact first segment plus
 * a route line of origin codes. The expand flag lives in a saveable MutableState that is read and
 * flipped only through the small helper functions.
 */
package app.ui.favoriteflightinfocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.MultiCityToggleButton
import com.jallenex.cxmobile.tsp_aos.ui.components.TSPFareLabel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import lanneTor.CardType
import lanneTor.LanneTorCardState
import localization.LocalizedStrings

@Composable
fun Segment(
    tripSegment: TripSummarySegmentDate,
    index: Int,
    isExpired: Boolean = false,
    showItemNumberBar: Boolean = false
) {
    // Index 0 is labelled Depart and 1 Return; any later index gets an empty prefix. The same
    // label doubles as the fare label's test tag.
    val segmentLabel = when (index) {
        0 -> "Depart"
        1 -> "Return"
        else -> ""
    }

    if (showItemNumberBar) {
        ComplexFlightItemNumberBar(itemNumber = index)
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
    }
    LanneTorBar(
        state = tripSegment.infoBar,
        isCompact = isExpired,
        prefix = segmentLabel
    )
    if (!isExpired) {
        val fareClass = tripSegment.fareClass
        // Expired segments never reach this point, and a fare class without a cabin class draws no
        // label.
        if (fareClass?.cabinClass != null) {
            // The gap is tighter when the item number bar sits above, since a spacer already
            // follows that bar.
            val topPadding = if (showItemNumberBar) {
                DesignSystem.spacings.space4
            } else {
                DesignSystem.spacings.space8
            }
            TSPFareLabel(
                fareClass = fareClass.cabinClass,
                fareTier = fareClass.fareType,
                testTag = segmentLabel,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = topPadding)
            )
        }
    }
}

@Composable
fun ExpiredSegment(segments: List<TripSummarySegmentDate>) {
    // An empty list draws nothing.
    val firstSegment = segments.firstOrNull() ?: return
    val secondSegment = segments.getOrNull(1)
    // With two or more segments the route joins the first two origin codes, e.g. "AAA - BBB" when
    // the second segment starts at BBB; a lone segment shows just its own origin code.
    val airportRoute = if (secondSegment != null) {
        "${firstSegment.infoBar.originCode} - ${secondSegment.infoBar.originCode}"
    } else {
        firstSegment.infoBar.originCode
    }

    Segment(
        tripSegment = firstSegment,
        index = 0,
        isExpired = true
    )

    TspTextViewContent(
        text = airportRoute,
        textStyle = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            lineHeight = 22.sp
        )
    )
}

@Composable
fun ComplexFlightItemNumberBar(itemNumber: Int) {
    val itemNumberTemplate = LocalizedStrings.getString("tsp.mobile.common.flightItemNumber")
    val itemNumberAccessibilityText = itemNumberTemplate
        .replace("{{number}}", (itemNumber + 1).toString())
    TspTextViewContent(
        text = itemNumberAccessibilityText,
        modifier = Modifier.fillMaxWidth(),
        textStyle = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        )
    )
}

private fun createExpandedState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

fun isExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

fun setExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

/**
 * Flips the current value, so each click alternates collapsed and expanded.
 */
private fun toggleExpanded(expanded: MutableState<Boolean>) {
    setExpanded(expanded, !isExpanded(expanded))
}

@Composable
fun LanneTorContentView(
    isExpired: Boolean,
    cardState: LanneTorCardState
) {
    val contentData = cardState.contentData ?: return
    val segments = contentData.segments

    // Multi-city trips with more than two segments show only the first two until expanded.
    val isMultiCityType = cardState.cardType == CardType.TRIP_SUMMARY_MULTI_CITY
    val showToggle = !isExpired && isMultiCityType && segments.size > 2
    // Keyed on card type and segment count, so a change to either starts the card collapsed again,
    // while rotation or process restore keeps the user's choice.
    val expanded = rememberSaveable(cardState.cardType, segments.size) { createExpandedState() }
    // For example, five segments show the first two while collapsed and all five once expanded;
    // two or fewer are never cut.
    val visibleSegments = if (showToggle && !isExpanded(expanded)) {
        segments.take(2)
    } else {
        segments
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isExpired) {
            ExpiredSegment(segments)
            // Expired cards skip the segment loop and the toggle entirely.
            return@Column
        }

        visibleSegments.forEachIndexed { index, tripSegment ->
            Segment(
                tripSegment = tripSegment,
                index = index,
                isExpired = false,
                showItemNumberBar = with(LanneTorCardState) { cardState.isMultiCityOrStopover() }
            )
            // Dividers go only between segments, never after the last visible one.
            if (index != visibleSegments.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = DesignSystem.spacings.space12),
                    thickness = DesignSystem.borders.border1,
                    color = DesignSystem.colors.borderNeutralLightgray
                )
            }
        }

        if (showToggle) {
            MultiCityToggleButton(
                expanded = isExpanded(expanded),
                onClick = { toggleExpanded(expanded) }
            )
        }
    }
}
