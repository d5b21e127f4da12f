/*
 * Renders a flight summary in Compose: a first row with origin code, transport icon and
 * destination code, then, unless compact, a second wrapping row with flight number, date, times,
 * arrival day difference and operator, or a cancelled label. LanneTorBar picks one text color and
 * style and hands them down to the text pieces so they match. Both rows are FlowRows, so items
 * wrap onto new lines when width runs out. Dividers are emitted by the piece next to them, so a
 * piece that is skipped also drops its divider. The prefix goes in front of every test tag so
 * several bars on one screen can be told apart in tests.
 */
package app.ui.favoriteflightinfocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import ui.selectedflightinfobar.SelectedFlightInfoBarState
import theme.Theme

/**
 * Creates a bar which shows the basic information of a selected flight.
 *
 * @param state a [SelectedFlightInfoBarState] consists of all information needs to be shown in the bar.
 * @param isCompact determines the size of the bar. In compact mode, only shows the flight OD info.
 * @param prefix used to distinguish different usage for this composable.
 * @param hideSpacer hide the space above FlightDetailsInfoBar if true
 */
@Composable
fun LanneTorBar(
    state: SelectedFlightInfoBarState,
    isCompact: Boolean,
    modifier: Modifier = Modifier,
    prefix: String = "",
    hideSpacer: Boolean = false
) {
    // Cancelled flights are greyed out even in full mode. For example, isCompact=false with
    // isCancelled=true still gives the secondary dark gray.
    val textColor = if (isCompact || state.isCancelled) {
        DesignSystem.colors.contentNeutralSecondaryDarkgray
    } else {
        DesignSystem.colors.contentNeutralPrimary
    }

    // The 22 sp line height is the same number as the fixed 22 dp height of
    // FlightInfoVerticalDivider.
    val textStyle = DesignSystem.typography.subtitle1.copy(color = textColor, lineHeight = 22.sp)
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlightODInfoBar(state, textStyle, textColor, prefix)
        // The spacer does not depend on isCompact, so a compact bar keeps the space below its
        // single row unless hideSpacer is true.
        if(!hideSpacer){ Spacer(Modifier.height(DesignSystem.spacings.space4)) }
        if (!isCompact) {
            // The " - " string is shown between departure and arrival time.
            FlightDetailsInfoBar(state, textStyle, textColor, " - ", prefix)
        }
    }
}

@Composable
fun FlightODInfoBar(
    state: SelectedFlightInfoBarState,
    textStyle: TextStyle,
    textColor: Color,
    prefix: String
) {
    // This row and the details row both carry the tag prefix + "SelectedFlightInfo", so one bar
    // has two nodes with that tag. The icon has a null content description, so accessibility
    // services hear only the two codes. Its size is set before its padding, so the padding shrinks
    // the glyph inside the 24 size.
    FlowRow(
        Modifier
            .fillMaxWidth()
            .semantics { testTag = prefix + "SelectedFlightInfo" },
        verticalArrangement = Arrangement.Center
    ) {
        // origin
        TspTextViewContent(
            modifier = Modifier.semantics { testTag = prefix + "SelectedFlightOriginAirportCode" },
            text = state.originCode,
            textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
        )
        // icon
        Icon(
            painter = painterResource(state.transportationType.iconType),
            contentDescription = null,
            modifier = Modifier
                .size(DesignSystem.spacings.space24)
                .padding(horizontal = DesignSystem.spacings.space4)
                .semantics { testTag = prefix + "PlaneIcon" },
            tint = textColor
        )
        // destination
        TspTextViewContent(
            modifier = Modifier.semantics { testTag = prefix + "SelectedFlightDestinationAirportCode" },
            text = state.destinationCode,
            textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
fun FlightDetailsInfoBar(
    state: SelectedFlightInfoBarState,
    textStyle: TextStyle,
    textColor: Color,
    flightInfoDivider: String,
    prefix: String
) {
    FlowRow(
        Modifier
            .fillMaxWidth()
            .semantics { testTag = prefix + "SelectedFlightInfo" },
        verticalArrangement = Arrangement.Center
    ) {
        // Items appear in this order: number, date, then either times and operator or the
        // cancelled label.
        FlightInfoNumber(state, textStyle)
        FlightInfoDate(state, textStyle, prefix)
        if (!state.isCancelled) {
            // The FlowRow scope is passed as `this` so FlightInfoTime can use align on the day
            // difference text.
            FlightInfoTime(
                this, state, textStyle, textColor, flightInfoDivider, prefix
            )
            Operator(state, textStyle)
        } else {
            TspTextViewContent(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.cancelled"),
                textStyle = textStyle
            )
        }
    }
}

@Composable
fun FlightInfoNumber(state: SelectedFlightInfoBarState, textStyle: TextStyle) {
    // The number and its trailing divider appear only when the number is non-null, non-empty and
    // the flight is not cancelled. With a null or empty number the row starts at the date.
    state.flightNumber?.let { flightNumber ->
        if (flightNumber.isNotEmpty() && !state.isCancelled) {
            TspTextViewContent(
                text = flightNumber,
                textStyle = textStyle
            )
            FlightInfoVerticalDivider()
        }
    }
}

@Composable
fun FlightInfoDate(
    state: SelectedFlightInfoBarState,
    textStyle: TextStyle,
    prefix: String
) {
    // The date is always shown.
    TspTextViewContent(
        modifier = Modifier.semantics { testTag = prefix + "SelectedFlightDate" },
        text = state.flightDate,
        textStyle = textStyle
    )
    // This trailing divider separates the date from the departure time, or from the cancelled
    // label when cancelled.
    FlightInfoVerticalDivider()
}

@Composable
fun FlightInfoTime(
    rowScope: FlowRowScope,
    state: SelectedFlightInfoBarState,
    textStyle: TextStyle,
    textColor: Color,
    flightInfoDivider: String,
    prefix: String
) {
    TspTextViewContent(
        modifier = Modifier.semantics { testTag = prefix + "SelectedFlightDepartureTime" },
        text = state.flightDepartureTime,
        textStyle = textStyle
    )
    // the divider between the times is read out as "to" by accessibility services
    TspTextViewContent(
        text = flightInfoDivider,
        modifier = Modifier.semantics {
            contentDescription = LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.common.to")
        },
        textStyle = textStyle
    )
    TspTextViewContent(
        modifier = Modifier.semantics { testTag = prefix + "SelectedFlightArrivalTime" },
        text = state.flightArrivalTime,
        textStyle = textStyle
    )
    // The day difference appears only when non-null. It uses the smaller subtitle3 style in the
    // shared color and is aligned to the top of its line, so it sits raised after the arrival
    // time.
    state.flightArrivalDayDiff?.let { dayDiff ->
        TspTextViewContent(
            modifier = with(rowScope) { Modifier.align(Alignment.Top) }
                .semantics { testTag = prefix + "SelectedFlightArrivalDayDiff" },
            text = dayDiff,
            textStyle = DesignSystem.typography.subtitle3.copy(color = textColor)
        )
    }
}

@Composable
fun Operator(
    state: SelectedFlightInfoBarState,
    textStyle: TextStyle
) {
    // The divider comes before the operator and only when an operator exists, so a missing
    // operator leaves no dangling divider after the times.
    state.operator?.let { operator ->
        FlightInfoVerticalDivider()
        TspTextViewContent(
            text = operator,
            textStyle = textStyle
        )
    }
}

@Composable
fun FlightInfoVerticalDivider() {
    // The height is fixed at 22 dp. The vertical padding shortens the drawn line inside that
    // height, and the horizontal padding spaces it from the text on both sides.
    VerticalDivider(
        modifier = Modifier
            .height(22.dp)
            .padding(
                horizontal = DesignSystem.spacings.space8,
                vertical = DesignSystem.spacings.space4
            ),
        thickness = DesignSystem.borders.border1,
        color = colorResource(Theme.colors.divider)
    )
}
