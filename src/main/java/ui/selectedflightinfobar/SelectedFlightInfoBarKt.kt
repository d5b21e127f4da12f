/*
 * Draws a bar that sums up the chosen flight in one of two layouts. SelectedFlightInfoBar builds a
 * shared body text style and passes it to SelectedFlightInfoBarContent, which picks the layout by
 * whether state.specialFlow is non-null. The normal layout shows one row of airport codes, date
 * and times between two full-width dividers, with test tags built from testTagPrefix. The special
 * layout has an orange background. It shows a white header with the first leg's codes, a localized
 * flight count, a date range and an edit icon, then a tappable itinerary banner and a row with an
 * avatar and route. Click callbacks are optional, and a null callback leaves its element with no
 * click handler.
 */
package ui.selectedflightinfobar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.ImageLib
import com.jallenex.cxmobile.tsp_aos.ui.components.ImageSource
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme

/**
 * Shows the localized view-itinerary message as a banner. The whole padded Box gets the click, and
 * only when onDismiss is non-null. The banner's own close button is turned off, so the Box click
 * is its only interaction.
 */
@Composable
fun updateBannerLayout(
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .padding(
                start = DesignSystem.spacings.space24,
                top = DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space24
            )
            .let { if (onDismiss != null) it.clickableWithoutEffect { onDismiss() } else it }
    ) {
        LumiMessageView(
            modifier = Modifier,
            message = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.complexItinerary.view.itinerary"),
            containerColor = DesignSystem.colors.backgroundNeutralWhite,
            closeButton = null
        )
    }
}

/**
 * Draws nothing when specialFlowState is null, because of the early return. Otherwise it draws a
 * row with a 60dp circular thumbnail loaded from specialFlowState.thumbnail. Next to it are the
 * flight label and the origin and destination names, set in bold title text and separated by the
 * aircraft icon.
 */
@Composable
fun showFlightAvatar(
    specialFlowState: SelectedFlightInfoBarSpecialFlowState?,
    modifier: Modifier = Modifier
) {
    specialFlowState ?: return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = DesignSystem.spacings.space24,
                top = DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space24
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The size comes before the clip, so the circle is a full 60dp. Crop scaling fills that
        // circle without letterboxing.
        ImageLib(
            source = ImageSource.UrlSource(url = specialFlowState.thumbnail),
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
            scale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.padding(start = DesignSystem.spacings.space16),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = specialFlowState.flightLabel,
                style = DesignSystem.typography.subtitle1
            )

            Row {
                TspTextViewContent(
                    text = specialFlowState.originName,
                    textStyle = DesignSystem.typography.title1.copy(fontWeight = FontWeight.Bold)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_aircraft_dark_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DesignSystem.spacings.space24)
                        .padding(horizontal = DesignSystem.spacings.space4)
                )
                TspTextViewContent(
                    text = specialFlowState.destinationName,
                    textStyle = DesignSystem.typography.title1.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

/**
 * The caller's modifier goes only to the inner Row, not to the Column, so both dividers always
 * span the full width. Each test tag is testTagPrefix followed by a fixed suffix. For example, the
 * prefix "Return" gives "ReturnSelectedFlightDate".
 */
@Composable
fun NormalSelectedFlightInfoBarLayout(
    state: SelectedFlightInfoBarState,
    modifier: Modifier,
    textStyle: TextStyle,
    testTagPrefix: String
) {
    Column {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = Theme.colors.divider)
        )
        // wrapContentWidth comes after the horizontal padding, so the row shrinks to its content
        // plus the 24dp insets.
        Row(
            modifier = modifier
                .padding(horizontal = DesignSystem.spacings.space24)
                .wrapContentWidth()
                .semantics { testTag = testTagPrefix + "SelectedFlightInfo" },
            verticalAlignment = Alignment.CenterVertically
        ) {
            TspTextViewContent(
                text = state.originCode,
                modifier = Modifier.semantics { testTag = testTagPrefix + "SelectedFlightOriginAirportCode" },
                textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_aircraft_dark_gray),
                contentDescription = null,
                modifier = Modifier
                    .size(DesignSystem.spacings.space24)
                    .padding(horizontal = 4.dp)
                    .semantics { testTag = testTagPrefix + "PlaneIcon" }
            )
            TspTextViewContent(
                text = state.destinationCode,
                modifier = Modifier.semantics { testTag = testTagPrefix + "SelectedFlightDestinationAirportCode" },
                textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
            )
            // The divider is 22dp tall with 4dp of vertical padding, so its drawn line is 22 − 2×4
            // = 14dp high. The 8dp of padding on each side makes it take about 17dp of row width.
            VerticalDivider(
                modifier = Modifier
                    .height(22.dp)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                thickness = 1.dp,
                color = colorResource(id = Theme.colors.lineSecondary)
            )
            TspTextViewContent(
                text = state.date,
                modifier = Modifier.semantics { testTag = testTagPrefix + "SelectedFlightDate" },
                textStyle = textStyle
            )
            VerticalDivider(
                modifier = Modifier
                    .height(22.dp)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                thickness = 1.dp,
                color = colorResource(id = Theme.colors.lineSecondary)
            )
            TspTextViewContent(
                text = state.flightDepartureTime,
                modifier = Modifier.semantics { testTag = testTagPrefix + "SelectedFlightDepartureTime" },
                textStyle = textStyle
            )
            // This literal separator between departure and arrival times has no test tag.
            TspTextViewContent(
                text = " - ",
                textStyle = textStyle
            )
            TspTextViewContent(
                text = state.flightArrivalTime,
                modifier = Modifier.semantics { testTag = testTagPrefix + "SelectedFlightArrivalTime" },
                textStyle = textStyle
            )
            // The day-difference text appears only when flightArrivalDayDiff is non-null. It is
            // aligned to the top of the row and uses the caption style instead of the passed
            // textStyle, so it sits smaller and higher than the times.
            state.flightArrivalDayDiff?.let { dayDiff ->
                TspTextViewContent(
                    text = dayDiff,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .semantics { testTag = testTagPrefix + "SelectedFlightArrivalDayDiff" },
                    textStyle = Theme.typography.caption.copy(color = colorResource(id = Theme.colors.textPrimary))
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = Theme.colors.divider)
        )
    }
}

/**
 * This is the public entry point. It builds body text in the primary text color with a 22sp line
 * height and forwards everything else unchanged. Both layouts use this one style for their airport
 * codes; the normal layout also uses it for its date and times.
 */
@Composable
fun SelectedFlightInfoBar(
    state: SelectedFlightInfoBarState,
    modifier: Modifier = Modifier,
    testTagPrefix: String = "",
    onEditClick: (() -> Unit)? = null,
    onViewItineraryClick: (() -> Unit)? = null
) {
    val textStyle = Theme.typography.body.copy(
        color = colorResource(id = Theme.colors.textPrimary),
        lineHeight = 22.sp
    )
    SelectedFlightInfoBarContent(
        state,
        modifier,
        textStyle,
        testTagPrefix,
        onEditClick,
        onViewItineraryClick
    )
}

/**
 * Draws a 24dp icon. Color.Unspecified keeps the painter's own colors instead of tinting it. The
 * click handler is attached only when onClick is non-null.
 */
@Composable
fun SelectedFlightInfoBarActions(
    painter: Painter,
    onClick: (() -> Unit)?
) {
    val tint = Color.Unspecified
    val modifier = Modifier
        .size(DesignSystem.spacings.space24)
        .let { if (onClick != null) it.clickableWithoutEffect { onClick() } else it }
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}

/**
 * Only the normal layout uses testTagPrefix, and only the special layout gets the click callbacks.
 */
@Composable
fun SelectedFlightInfoBarContent(
    state: SelectedFlightInfoBarState,
    modifier: Modifier,
    textStyle: TextStyle,
    testTagPrefix: String,
    onEditClick: (() -> Unit)?,
    onViewItineraryClick: (() -> Unit)?
) {
    // A special flow state switches to the highlighted multi-flight layout
    if (state.specialFlow != null) {
        // The orange background is applied before the special layout adds its bottom padding. The
        // orange therefore fills the 12dp bottom inset and shows behind the banner and avatar
        // rows, while the header paints white over its own area.
        SpecialSelectedFlightInfoBarLayout(
            state,
            modifier.background(DesignSystem.colors.backgroundNeutralOrange),
            textStyle,
            onEditClick,
            onViewItineraryClick
        )
    } else {
        NormalSelectedFlightInfoBarLayout(state, modifier, textStyle, testTagPrefix)
    }
}

/**
 * Order within the Column matters. The header row comes first, then a divider, the itinerary
 * banner and the avatar row.
 */
@Composable
fun SpecialSelectedFlightInfoBarLayout(
    state: SelectedFlightInfoBarState,
    modifier: Modifier,
    textStyle: TextStyle,
    onEditClick: (() -> Unit)?,
    onViewItineraryClick: (() -> Unit)?
) {
    val indexTemplate = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.complexItinerary.flight.index")
    // An absent specialFlow or count gives an empty index string instead of "null".
    val index = state.specialFlow?.totalAppendedFlightCount?.toString() ?: ""
    // The value is keyed by the placeholder text "{{index}}". With a count of 3, "3" goes into the
    // template. The leading space keeps the result from running into the destination code.
    val flightIndexText = " " + indexTemplate.renderMustache(mapOf("{{index}}" to index))

    Column(
        modifier = modifier
            .padding(bottom = DesignSystem.spacings.space12)
            .wrapContentWidth()
    ) {
        // The row is 48dp tall with a white background. SpaceBetween pushes the edit icon to the
        // far end, and the route and date group stays at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(DesignSystem.spacings.space48)
                .background(DesignSystem.colors.backgroundNeutralWhite)
                .padding(horizontal = DesignSystem.spacings.space24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first leg's codes are used when present. Otherwise the codes fall back to
                // the top-level origin and destination in the state.
                TspTextViewContent(
                    text = state.specialFlow?.firstOriginCode ?: state.originCode,
                    textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_aircraft_dark_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DesignSystem.spacings.space24)
                        .padding(horizontal = DesignSystem.spacings.space4)
                )
                TspTextViewContent(
                    text = state.specialFlow?.firstDestinationCode ?: state.destinationCode,
                    textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = flightIndexText,
                    style = DesignSystem.typography.subtitle1
                )
                VerticalDivider(
                    modifier = Modifier
                        .height(22.dp)
                        .padding(
                            horizontal = DesignSystem.spacings.space8,
                            vertical = DesignSystem.spacings.space4
                        ),
                    thickness = 1.dp,
                    color = colorResource(id = Theme.colors.lineSecondary)
                )
                // Shows the range from the first to the last departure date. A null date turns
                // into empty text, but the " - " separator is still drawn.
                Text(
                    text = state.specialFlow?.firstDepartureDateText ?: "",
                    style = DesignSystem.typography.subtitle1
                )
                Text(
                    text = " - ",
                    style = DesignSystem.typography.subtitle1
                )
                Text(
                    text = state.specialFlow?.lastDepartureDateText ?: "",
                    style = DesignSystem.typography.subtitle1
                )
            }
            // The edit icon is clickable only when onEditClick is non-null.
            SelectedFlightInfoBarActions(
                painterResource(id = R.drawable.ic_edit_black),
                onEditClick
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = Theme.colors.divider)
        )
        // Tapping the banner calls onViewItineraryClick.
        updateBannerLayout(onDismiss = onViewItineraryClick)
        // When this layout is reached through SelectedFlightInfoBarContent, specialFlow is
        // non-null, so the avatar row is drawn.
        showFlightAvatar(state.specialFlow)
    }
}
