/*
 * Draws one calendar day cell whose look is derived entirely from the shared selection state. The
 * date is tested against the selectable minimum and maximum, compared with the current segment's
 * selected date, checked against today, and compared with the flight date of the active segment.
 * Those flags pick the text colour, the weight, the highlight and the departure icon. Taps on
 * dates within range pass the date to the optional callback, and taps outside the range are
 * disabled.
 */
package calendar.ltms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.flight.calendar.CalendarDay
import app.flight.dates.LtmsSelectTravelDatesState
import app.flight.dates.getCurrentSegment
import app.flight.dates.getMaxSelectableDate
import app.flight.dates.getMinSelectableDate
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import modifiers.clickableWithoutEffect
import theme.Theme
import java.time.LocalDate

@Composable
fun LtmsCalendarDayItem(
    day: CalendarDay,
    state: State<LtmsSelectTravelDatesState>,
    onDateSelected: ((LocalDate) -> Unit)? = null,
) {
    // Only days whose position equals 2 render anything. For any other position the composable
    // returns before emitting UI, which leaves an empty slot in the grid.
    if (day.position != 2) return

    val date = day.date
    val minDate = state.value.getMinSelectableDate()
    val maxDate = state.value.getMaxSelectableDate()

    // A null maximum means there is no upper bound. For example, with a minimum of day 10 and no
    // maximum, day 9 is out of range while every later day is within it.
    val isOutOfRange =
        date.isBefore(minDate) || (maxDate != null && date.isAfter(maxDate))
    val isWithinRange = !isOutOfRange

    val currentSegment = state.value.getCurrentSegment()
    // With no current segment the safe call yields null, and because date is non-null, no day
    // shows as selected.
    val isSelected = currentSegment?.selectedDate == date

    // The branch order makes out-of-range win over selected, so a selected date outside the bounds
    // is still drawn disabled.
    val textColor = when {
        isOutOfRange -> Theme.colors.textDisable
        isSelected -> Theme.colors.textActive
        else -> Theme.colors.textPrimary
    }
    // Today is bolded only when it is not selected.
    val fontWeight =
        if (date == LocalDate.now() && !isSelected) FontWeight.Bold else FontWeight.Normal

    // getOrNull returns null for an index past the list, so no cell gets the icon and nothing
    // throws.
    val activeDate = state.value.flightDates.getOrNull(state.value.activeSegmentIndex)
    val isActiveFlightDate = date == activeDate

    Box(
        modifier = Modifier
            .height(62.dp)
            .padding(bottom = DesignSystem.spacings.space4),
        contentAlignment = Alignment.Center,
    ) {
        // The highlight is applied before the 2dp padding, so it surrounds the content, while the
        // click target sits inside that padding.
        Box(
            modifier = Modifier
                .then(
                    if (isSelected) {
                        Modifier.background(
                            colorResource(Theme.colors.backgroundSelectedLight),
                            RoundedCornerShape(DesignSystem.spacings.space8),
                        )
                    } else {
                        Modifier
                    },
                )
                .padding(2.dp)
                .clickableWithoutEffect(enabled = isWithinRange, onClick = {
                    onDateSelected?.invoke(date)
                }),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = date.dayOfMonth.toString(),
                    modifier = Modifier.padding(top = DesignSystem.spacings.space4),
                    style = DesignSystem.typography.title2.copy(
                        color = colorResource(textColor),
                        fontWeight = fontWeight,
                    ),
                )
                // The icon follows the active segment's flight date, not the selection, so it can
                // appear on an unselected day.
                FlightDateIcon(isActiveFlightDate, isSelected)
            }
        }
    }
}

/**
 * Emits nothing when showIcon is false. Otherwise it picks the white variant on a selected
 * highlight and the black one elsewhere, and it passes a null content description, so
 * accessibility services treat it as decorative.
 */
@Composable
fun FlightDateIcon(
    showIcon: Boolean,
    isSelected: Boolean,
) {
    if (showIcon) {
        Image(
            painter = painterResource(
                id = if (isSelected) {
                    R.drawable.ic_flight_departure_white
                } else {
                    R.drawable.ic_flight_departure_black
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }
}
