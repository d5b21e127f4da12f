/*
 * Renders one day cell of a travel-date calendar in Compose. CalendarDayItem draws only the cells
 * whose position equals MonthDay and wraps Item in a fixed-size box. Item reads three values for
 * its date from the shared SelectTravelDateState: the selection state, the isPriceLoadedFrom flag
 * and the price info. From the selection state it picks text colour, backgrounds and text styles.
 * PriceDisplay shows either a placeholder bar or the short price, and a tap is passed on to
 * onDayClick unless the day is in DisableState.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flight.calendar.CalendarDay
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.BetweenState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.DefaultState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.DisableState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.LeftSelectedState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.RightSelectedState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.RoundSelectedState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState.SelectedState
import modifiers.clickableWithoutEffect
import theme.AppTheme
import theme.Theme
import travel.dates.DatePrice
import travel.dates.SelectTravelDateState
import travel.dates.findPriceForDate
import travel.dates.getDateStatus
import travel.dates.isPriceLoadedFrom
import java.time.LocalDate

@Composable
fun CalendarDayItem(
    day: CalendarDay,
    travelDateState: State<SelectTravelDateState>,
    onDayClick: ((LocalDate) -> Unit)? = null,
) {
    // Any other position value makes the call emit nothing, so that grid slot stays empty.
    if (day.position != MonthDay) return

    // The fixed 62dp height, with 4dp of bottom padding, gives every cell the same height whether
    // or not a price line is shown.
    Box(
        modifier = Modifier
            .height(62.dp)
            .padding(bottom = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Item(day, travelDateState, onDayClick = onDayClick)
    }
}

/**
 * The state is read when the tap happens, not at composition, so the check uses the latest derived
 * selection state.
 */
private fun handleDayClick(
    onDayClick: ((LocalDate) -> Unit)?,
    date: LocalDate,
    state: State<TravelDateSelectionState>
) {
    // A disabled day ignores the tap, and a null callback makes any tap a no-op.
    if (state.value != DisableState) {
        onDayClick?.invoke(date)
    }
}

/**
 * These wrappers read value, so calling them inside derivedStateOf makes Compose track
 * travelDateState and recompute when it changes.
 */
private fun State<SelectTravelDateState>.isDateSelected(date: LocalDate): Boolean {
    return value.isPriceLoadedFrom(date)
}

private fun State<SelectTravelDateState>.getDayState(date: LocalDate): TravelDateSelectionState {
    return value.getDateStatus(date)
}

private fun State<SelectTravelDateState>.getDayInfo(date: LocalDate): DatePrice {
    return value.findPriceForDate(date)
}

@Composable
fun Item(
    day: CalendarDay,
    travelDateState: State<SelectTravelDateState>,
    onDayClick: ((LocalDate) -> Unit)? = null,
) {
    val date = day.date
    // The remember blocks are keyed on the date and state, so if this slot is reused for a
    // different CalendarDay, dayState, isSelected and dayInfo are derived again for the new date.
    val dayState = remember(date, travelDateState) { derivedStateOf { travelDateState.getDayState(date) } }
    val isSelected = remember(date, travelDateState) { derivedStateOf { travelDateState.isDateSelected(date) } }
    val dayInfo = remember(date, travelDateState) { derivedStateOf { travelDateState.getDayInfo(date) } }

    // textColor is a colour resource id, resolved later through colorResource.
    val textColor = getTextColor(dayState.value)
    // The 3dp padding insets the inner column, so for RoundSelectedState the inner fill sits
    // inside the 1dp outer border with a gap.
    val outerBackgroundModifier = Modifier
        .outerBackground(dayState.value)
        .padding(3.dp)
    val innerBackgroundModifier = Modifier.innerBackground(dayState.value)

    // The lowest-price highlight only applies to unselected or in-range days
    val isLowest =
        dayInfo.value.isLowest && (dayState.value == DefaultState || dayState.value == BetweenState)

    // The lambda captures the dayState State object rather than its current value, so
    // handleDayClick sees the state at tap time without the lambda being rebuilt.
    val onClick = remember(onDayClick, date) { { handleDayClick(onDayClick, date, dayState) } }

    // The click modifier comes after the padding, so the 3dp ring around the cell is not part of
    // the tap target.
    Box(
        modifier = outerBackgroundModifier.clickableWithoutEffect(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = innerBackgroundModifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = date.dayOfMonth.toString(),
                modifier = Modifier.padding(top = 4.dp),
                style = date.getDayTextStyle(dayState.value, textColor)
            )
            // isLowest is already limited to DefaultState and BetweenState days, so selected days
            // never get the promotion styling.
            PriceDisplay(
                dayState.value,
                isSelected.value,
                dayInfo.value.abvPrice,
                isLowest,
                textColor
            )
        }
    }
}

@Composable
fun PriceDisplay(
    dayState: TravelDateSelectionState,
    isSelected: Boolean,
    price: String?,
    isLowestPriceShow: Boolean,
    textColor: Int
) {
    // A disabled day shows neither a price nor a placeholder, only its number.
    if (dayState == DisableState) return
    // When isPriceLoadedFrom is true for the date, a 12dp rounded bar in the skeleton fill colour
    // replaces the price, even if a price string exists.
    if (isSelected) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                .background(
                    colorResource(Theme.colors.fillSkeleton),
                    RoundedCornerShape(8.dp)
                )
        )
    } else if (!price.isNullOrEmpty()) {
        Text(
            text = price,
            style = getPriceTextStyle(isLowestPriceShow, textColor)
        )
    }
}

@Composable
private fun LocalDate.getDayTextStyle(
    state: TravelDateSelectionState,
    textColor: Int
): TextStyle {
    // Only today's date in DefaultState is bold, so today shown as selected or in range uses
    // normal weight. LocalDate.now() uses the system default time zone and is read again on each
    // recomposition.
    val weight = if (this == LocalDate.now() && state == DefaultState) {
        FontWeight.Bold
    } else {
        FontWeight.Normal
    }
    return AppTheme.textStyles.body
        .copy(
            color = colorResource(textColor),
            fontWeight = weight,
            lineHeight = 24.sp
        )
}

@Composable
private fun getPriceTextStyle(isLowestPriceShow: Boolean, textColor: Int): TextStyle {
    // The lowest-price flag overrides the caller's colour with textPromotion and makes the text
    // bold. Otherwise the day's own text colour is used at normal weight.
    val textColorValue = if (isLowestPriceShow) Theme.colors.textPromotion else textColor
    val fontWeight =
        if (isLowestPriceShow) FontWeight.Bold else FontWeight.Normal

    return AppTheme.textStyles.body
        .copy(
            color = colorResource(textColorValue),
            fontWeight = fontWeight,
            lineHeight = 18.sp
        )
}

@Composable
private fun getTextColor(state: TravelDateSelectionState): Int {
    // All four selected variants share textActive. DefaultState, BetweenState and any other state
    // fall through to textPrimary.
    return when (state) {
        SelectedState,
        LeftSelectedState,
        RightSelectedState,
        RoundSelectedState -> Theme.colors.textActive

        DisableState -> Theme.colors.textDisable
        else -> Theme.colors.textPrimary
    }
}

@Composable
private fun Modifier.innerBackground(state: TravelDateSelectionState): Modifier {
    // Only RoundSelectedState gets an inner fill. With its outer border, this draws a bordered
    // chip whose fill is inset by the 3dp padding.
    return when (state) {
        RoundSelectedState -> this
            .background(
                colorResource(Theme.colors.backgroundSelectedLight),
                RoundedCornerShape(8.dp)
            )

        else -> this
    }
}

@Composable
private fun Modifier.outerBackground(state: TravelDateSelectionState): Modifier {
    // BetweenState fills a square rectangle so neighbouring in-range cells join into a band.
    // LeftSelectedState rounds only the start corners and RightSelectedState only the end corners,
    // capping the two ends of that band, while SelectedState is rounded on all sides.
    return when (state) {
        BetweenState -> this.background(colorResource(Theme.colors.backgroundSelectedLight))
        SelectedState -> this
            .background(
                colorResource(Theme.colors.backgroundSelectedLight),
                RoundedCornerShape(8.dp)
            )

        LeftSelectedState -> this
            .background(
                colorResource(Theme.colors.backgroundSelectedLight),
                RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
            )

        RightSelectedState -> this
            .background(
                colorResource(Theme.colors.backgroundSelectedLight),
                RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
            )

        RoundSelectedState -> this
            .border(
                1.dp,
                colorResource(Theme.colors.backgroundSelectedLight),
                RoundedCornerShape(10.dp)
            )

        else -> this
    }
}

/**
 * The value that day.position must equal for CalendarDayItem to draw the cell.
 */
private const val MonthDay = 2
