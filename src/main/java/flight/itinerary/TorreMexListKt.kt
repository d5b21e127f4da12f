/*
 * Draws a vertical list of flight segments with Jetpack Compose. TorreMexList walks the items of a
 * TorreMexListState in order and passes each one to TorreMexListItem, placing a themed divider
 * only between neighbours. Each item stacks three parts: a check icon with the flight label, a row
 * of route, date and times, and a fare label built from the cabin class and fare tier. The state
 * supplies all text already formatted, so the only formatting done here is joining the two times.
 */
package flight.itinerary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TSPFareLabel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import theme.Theme

/**
 * The outer column pads the sides and top with the 16 spacing token, but takes its bottom padding
 * from UiUtils.getAdaptiveBottomPadding instead of a fixed value.
 */
@Composable
fun TorreMexList(
    state: TorreMexListState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space16,
                bottom = UiUtils.getAdaptiveBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item fills the width; an empty items list renders only the padded, empty column.
        state.items.forEachIndexed { index, item ->
            TorreMexListItem(
                item = item,
                modifier = Modifier.fillMaxWidth()
            )
            // Skipping the divider after the last index gives n items n - 1 dividers, so three
            // segments yield two; the divider's vertical padding of 16 sets the gap between
            // entries.
            if (index != state.items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = DesignSystem.spacings.space16),
                    thickness = 1.dp,
                    color = colorResource(Theme.colors.linePrimary)
                )
            }
        }
    }
}

/**
 * Lays out one segment as a column and takes its modifier from the caller, which is how
 * TorreMexList supplies the full-width sizing.
 */
@Composable
fun TorreMexListItem(
    item: TorreMexListItemState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription leaves this decorative icon out of accessibility, so the
            // flight label text carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            TspTextViewContent(
                text = item.flightLabel,
                textStyle = DesignSystem.typography.subtitle1
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TspTextViewContent(
                text = item.originCode,
                textStyle = DesignSystem.typography.subtitle1
            )
            Image(
                painter = painterResource(R.drawable.ic_aircraft_dark_gray),
                contentDescription = null,
                modifier = Modifier
                    .size(DesignSystem.spacings.space24)
                    .padding(horizontal = DesignSystem.spacings.space4)
            )
            TspTextViewContent(
                text = item.destinationCode,
                textStyle = DesignSystem.typography.subtitle1
            )
            // These 16-high dividers separate route, date and times within the row, and the
            // horizontal padding of 8 on each side spaces the neighbouring texts.
            VerticalDivider(
                modifier = Modifier
                    .height(DesignSystem.spacings.space16)
                    .padding(horizontal = DesignSystem.spacings.space8),
                thickness = 1.dp,
                color = colorResource(Theme.colors.linePrimary)
            )
            TspTextViewContent(
                text = item.dateText,
                textStyle = DesignSystem.typography.subtitle1
            )
            VerticalDivider(
                modifier = Modifier
                    .height(DesignSystem.spacings.space16)
                    .padding(horizontal = DesignSystem.spacings.space8),
                thickness = 1.dp,
                color = colorResource(Theme.colors.linePrimary)
            )
            // Departure and arrival are joined with a spaced hyphen, so '09:10' and '13:45' show
            // as '09:10 - 13:45'.
            TspTextViewContent(
                text = "${item.departureTime} - ${item.arrivalTime}",
                textStyle = DesignSystem.typography.subtitle1
            )
            // The day-difference text appears only when arrivalDayDiff is non-null, and it aligns
            // to the top of the row rather than the centre, so it sits raised beside the arrival
            // time.
            item.arrivalDayDiff?.let { diff ->
                TspTextViewContent(
                    text = diff,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(start = DesignSystem.spacings.space2),
                    textStyle = Theme.textStyles.body.copy(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        lineHeight = 20.sp
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The fare label has a fixed 26 dp height and receives fareType as its fareTier, which may
        // be null.
        TSPFareLabel(
            modifier = Modifier.height(26.dp),
            fareClass = item.cabinClass,
            fareTier = item.fareType,
        )
    }
}
