/*
 * Shows the origin/destination header of a travel-date calendar as a fixed-height row with an
 * origin tab, a flight icon and a destination tab. Both tabs use the same Tab composable and
 * differ only by index 0 or 1, which getODInfo maps to the origin or destination entry of the
 * shared SelectTravelDateState. Each tab stacks a title over a subtitle. The title is the airport
 * code, or a localized prompt when the code is empty. The subtitle is a formatted date, a one-way
 * label or a prompt to pick a date, chosen by plain functions that don't depend on the UI.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.state.formatDate
import app.fare.model.TripType
import com.jallenex.tsp.R
import localization.getLocalizedString
import theme.AppTheme
import theme.Theme
import travel.dates.ODInfo
import travel.dates.SelectTravelDateState

@Composable
internal fun CalendarODTab(
    state: State<SelectTravelDateState>
) {
    // Equal weights give both tabs the same width, so the icon stays centred between them whatever
    // the text lengths.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(89.dp)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TabOrigin(modifier = Modifier.weight(1f), state = state)
        Image(
            painter = painterResource(id = R.drawable.ic_flight),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .offset(y = 2.dp)
        )
        TabDestination(modifier = Modifier.weight(1f), state = state)
    }
}

@Composable
fun TabOrigin(modifier: Modifier, state: State<SelectTravelDateState>) {
    Tab(modifier, 0, state)
}

@Composable
fun TabDestination(modifier: Modifier, state: State<SelectTravelDateState>) {
    Tab(modifier, 1, state)
}

@Composable
fun Tab(modifier: Modifier = Modifier, index: Int, state: State<SelectTravelDateState>) {

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weighted Box takes all the height the subtitle leaves, which pins the subtitle to
        // the bottom and centres the title in the space above it.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            TabTitle(index = index, state)
        }
        TabSubtitle(index = index, state)
    }
}

@Composable
fun TabTitle(index: Int, state: State<SelectTravelDateState>) {
    // Reads of state.value inside derivedStateOf are tracked, so the value recomputes when the
    // state changes and the Text recomposes only when the chosen entry differs.
    val od by remember { derivedStateOf { getODInfo(index, state) } }

    Text(
        text = getTabTitle(od),
        modifier = Modifier
            .padding(top = 6.dp)
            .offset(y = (-1).dp),
        style = AppTheme.textStyles.title.copy(
            color = colorResource(if (od.formatAirportCode().isNotEmpty()) Theme.colors.textPrimary else Theme.colors.textTertiary),
            fontWeight = if (od.formatAirportCode().isNotEmpty()) FontWeight.Bold else FontWeight.Normal,
            lineHeight = 36.sp,
        ),
    )
}

@Composable
fun TabSubtitle(index: Int, state: State<SelectTravelDateState>) {
    // Trip type is derived separately, so a change to it alone also refreshes the subtitle.
    val tripType by remember { derivedStateOf { state.value.tripType } }
    val od by remember { derivedStateOf { getODInfo(index, state) } }
    Text(
        text = getTabSubtitle(tripType, od),
        modifier = Modifier.padding(bottom = 6.dp),
        style = AppTheme.textStyles.body.copy(
            color = colorResource(Theme.colors.textPrimary),
            lineHeight = 18.sp,
        ),
    )
}

// odType 0 is the origin, 1 the destination; any other type gets an empty entry
fun getODInfo(odType: Int, state: State<SelectTravelDateState>): ODInfo =
    when (odType) {
        0 -> state.value.origin
        1 -> state.value.destination
        else -> ODInfo("", "", type = odType)
    }

fun getTabSubtitle(type: TripType, od: ODInfo): String =
    when {
        // A one-way trip has no return date, so the destination tab shows the one-way label even
        // if a date is set.
        type == TripType.ONE_WAY && od.type == 1 -> getLocalizedString("tsp.mobile.common.oneWay")
        else -> od.date?.formatDate() ?: when (od.type) {
            0 -> getLocalizedString(
                "tsp.mobile.searchPanel.calendar.selectDepartureDate"
            )

            1 -> getLocalizedString(
                "tsp.mobile.searchPanel.calendar.selectReturningDate"
            )

            else -> ""
        }
    }

fun getTabTitle(od: ODInfo): String =
    when {
        // An empty code falls back to the from prompt on tab 0 or the going-to prompt on tab 1.
        od.formatAirportCode().isNotEmpty() -> od.formatAirportCode()
        else -> when (od.type) {
            0 -> getLocalizedString(
                "tsp.mobile.searchPanel.calendar.from"
            )
            1 -> getLocalizedString(
                "tsp.mobile.searchPanel.goingToMsg"
            )
            else -> ""
        }
    }
