package overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.MultiCityToggleButton
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.tsp.R
import extensions.clickAction
import localization.localizedString
import app.ancillary4.AncillaryStatusState.SeatFlightAncillaryStatusState
import app.ancillary4.OverviewCardContainer
import app.ancillary4.OverviewCardContainerAccessibilityID
import app.ancillary4.OverviewCardState
import app.ancillary4.OverviewCardState.SeatOverviewCardState
import stringutils.formatWithArgs
import stringutils.replacePlaceholders
import theme.AppTheme

/**
 * Seat overview card composable that displays the seat selection overview.
 *
 * Only renders when [state] is a [SeatOverviewCardState]. The seat status list and the
 * bottom section are wrapped in [OverviewCardContainer] together with the card's
 * accessibility identifiers for testing and screen readers.
 *
 * @param state The [OverviewCardState] containing the seat card data
 * @param onEditClick Callback function invoked when the seat summary text is clicked
 * @param onClick Callback function invoked when the select/edit seat button is clicked
 * @param onPlaneIconClick Callback function invoked when a flight's alert icon is clicked
 */
@Composable
internal fun SeatOverviewCard(
    state: OverviewCardState,
    onEditClick: () -> Unit,
    onClick: () -> Unit,
    onPlaneIconClick: () -> Unit
) {
    // These fixed identifiers are handed to the container so its image, title, description and
    // selected icon carry seat-specific tags.
    val accessibilityIds = OverviewCardContainerAccessibilityID(
        image = "SeatOverviewCardImage",
        title = "SeatOverviewCardTitle",
        desc = "SeatOverviewCardDesc",
        selectedIcon = "SeatOverviewCardSelectedIcon"
    )
    // Any other card state renders nothing, not even an empty container.
    if (state is SeatOverviewCardState) {
        OverviewCardContainer(
            state = state,
            content = {
                Column(
                    modifier = Modifier.padding(top = DesignSystem.spacings.space16),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The cast repeats the smart cast from the outer check because state is read
                    // inside the content lambda; it cannot fail while the outer check holds.
                    val seatState = state as SeatOverviewCardState
                    SeatStatusBox(
                        status = seatState.seatStatus,
                        onPlaneIconClick = onPlaneIconClick
                    )
                    // The callbacks are crossed on purpose by name: the summary link receives
                    // onEditClick as onSelect, and the select/edit button receives onClick as
                    // onEdit, matching the card's documented parameters.
                    BottomSection(
                        seatState = seatState,
                        onSelect = onEditClick,
                        onEdit = onClick
                    )
                }
            },
            accessibilityId = accessibilityIds
        )
    }
}

/**
 * Rounded label showing the number of selected seats, or a "not selected" text when
 * [selectedCount] is zero or less.
 *
 * @param selectedCount The number of selected seats
 * @param index The index of the flight, used in the test tag
 */
@Composable
private fun StatusLabel(
    selectedCount: Int,
    index: Int,
) {
    // The flight index is the only argument, filling $0 in the status tag, e.g. index 1 gives
    // "SeatOverviewCardStatus1".
    val destVal = listOf(index.toString())
    // Background and text colour switch together with the same selectedCount > 0 test, so the
    // label stays readable in both states.
    val bg = if (selectedCount > 0) AppTheme.colors.statusSelectedBackground else AppTheme.colors.statusDefaultBackground
    val textColor = if (selectedCount > 0) AppTheme.colors.statusSelectedText else AppTheme.colors.textPrimary
    // Counts of zero or below fall back to the "not selected" text; a positive count replaces
    // {{noOfSeats}}, e.g. 2 gives the selected-amount text with "2".
    val statusString = if (selectedCount > 0) replacePlaceholders(
        localizedString("tsp.mobile.overviewPage.seatSelection.selectedSeatAmount"),
        mapOf("{{noOfSeats}}" to selectedCount.toString())
    ) else localizedString("tsp.mobile.overviewPage.seatSelection.notSelected")
    Box(
        modifier = Modifier
            .background(color = colorResource(bg), shape = RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = statusString,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .semantics { testTag = formatWithArgs("SeatOverviewCardStatus$0", destVal) },
            style = AppTheme.textStyles.caption.copy(color = colorResource(textColor), lineHeight = 18.sp)
        )
    }
}

/**
 * Composable that displays a complete seat ancillary status section.
 *
 * This component shows flight information (origin, plane icon, destination) and the flight code,
 * an alert icon unless the flight is eligible without an alert, and the [StatusLabel] when the
 * flight is eligible or has an alert.
 *
 * @param state The [SeatFlightAncillaryStatusState] containing all seat status data
 * @param index The index of the flight, used in the test tags and the status label
 * @param onPlaneIconClick Callback function invoked when the alert icon is clicked
 */
@Composable
private fun AncillaryStatus(
    state: SeatFlightAncillaryStatusState,
    index: Int,
    onPlaneIconClick: () -> Unit
) {
    // Every test tag in this row uses the same index, so tests can match origin, destination,
    // plane icon and flight code of one flight.
    val seatNumVal = listOf(index.toString())
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Row(modifier = Modifier) {
                // Origin and destination share one style so the route reads as a single line of
                // codes.
                val codeStyle = AppTheme.textStyles.body.copy(fontWeight = FontWeight.Bold, lineHeight = 22.sp)
                Text(
                    text = state.flightOriginCode,
                    modifier = Modifier
                        .padding(
                            end = 4.dp
                        )
                        .semantics { testTag = formatWithArgs("SeatOverviewCardOriginCode$0", seatNumVal) },
                    style = codeStyle
                )
                Icon(
                    painter = painterResource(R.drawable.ic_aircraft_dark_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .semantics { testTag = formatWithArgs("SeatOverviewCardPlaneIcon$0", seatNumVal) },
                    tint = Color.Unspecified
                )
                Text(
                    text = state.flightDestinationCode,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .semantics { testTag = formatWithArgs("SeatOverviewCardDestinationCode$0", seatNumVal) },
                    style = codeStyle
                )
                // The alert icon shows when the flight has an alert or is not eligible, so an
                // ineligible flight always gets a tappable icon even without an alert.
                if (state.isPartlyEligible ||
                    !state.isEligible
                ) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_black_alert),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clickAction(
                                onClick = {
                                    onPlaneIconClick()
                                }
                            )
                            .semantics { testTag = formatWithArgs("SeatOverviewCardAlertIcon$0", seatNumVal) },
                        tint = Color.Unspecified
                    )
                }
            }

            Text(
                text = state.flightNumber,
                modifier = Modifier
                    .semantics { testTag = formatWithArgs("SeatOverviewCardFlightCodeList$0", seatNumVal) },
                style = AppTheme.textStyles.caption.copy(
                    color = colorResource(AppTheme.colors.textSecondary),
                    lineHeight = 18.sp
                )
            )
        }
        // Keeps a fixed gap before the status label even when the label is absent.
        Spacer(modifier = Modifier.width(8.dp))
        // The status label shows for eligible flights and for flagged ones; an ineligible flight
        // without an alert shows only the alert icon and no label.
        if (state.isEligible ||
            state.isPartlyEligible
        ) {
            StatusLabel(selectedCount = state.itemAmount, index = index)
        }
    }
}

/**
 * Composable for displaying a list of seat status items with expand/collapse functionality.
 *
 * This component renders multiple seat status items in a bordered container.
 * When there are more than 2 items, it provides an expand/collapse toggle button to show
 * or hide the additional items. Each status item is separated by a divider line.
 *
 * @param status The list of seat status items to display
 * @param onPlaneIconClick Callback function invoked when a status item's alert icon is clicked
 */
@Composable
private fun SeatStatusBox(
    status: List<SeatFlightAncillaryStatusState>,
    onPlaneIconClick: () -> Unit,
) {
    var listToShow = status
    // The toggle appears only for three or more flights; with two or fewer the whole list is
    // always shown and no button is rendered.
    val isShowMore = status.size > 2
    // The saved flag is keyed on the list size, so a list that gains or loses items starts
    // collapsed again; a change of content with the same size keeps the current expanded state.
    var expanded by rememberSaveable(status.size) { mutableStateOf(false) }

    // Collapsed view keeps the first two flights, e.g. five flights show indices 0 and 1 until
    // expanded, then 0 to 4.
    if (isShowMore && !expanded) {
        listToShow = status.take(2)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            Modifier
                .border(
                    DesignSystem.borders.border1,
                    colorResource(AppTheme.colors.outline),
                    RoundedCornerShape(DesignSystem.radii.radius8)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DesignSystem.spacings.space16),
            ) {
                // The index is the position in the visible list, which matches the position in the
                // full list because the collapsed view is a prefix of it.
                listToShow.forEachIndexed { index, it ->
                    AncillaryStatus(
                        state = it,
                        index = index,
                        onPlaneIconClick = onPlaneIconClick
                    )
                    // A divider goes only between items, so one flight gets none and n flights get
                    // n - 1.
                    if (index < listToShow.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = DesignSystem.spacings.space16),
                            thickness = DesignSystem.borders.border1,
                            color = colorResource(AppTheme.colors.outline)
                        )
                    }
                }
            }
        }
        if (isShowMore) {
            MultiCityToggleButton(
                expanded = expanded,
                onClick = { expanded = !expanded },
                hideText = localizedString("tsp.mobile.overviewPage.complexItinerary.hide"),
                showText = localizedString("tsp.mobile.overviewPage.complexItinerary.showAllFlights")
            )
        }
    }
}

/**
 * Bottom row of the card: the selected seat price and summary link when a seat is selected,
 * and the select/edit seat button.
 *
 * @param seatState The seat card state
 * @param onSelect Callback function invoked when the seat summary text is clicked
 * @param onEdit Callback function invoked when the select/edit seat button is clicked
 */
@Composable
private fun BottomSection(
    seatState: SeatOverviewCardState,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column {
            // The price block and summary link render only when a seat is selected; otherwise the
            // column stays empty and the button sits alone in the row.
            when (seatState.isSelected) {
                true -> {
                    Text(
                        text = localizedString("tsp.mobile.overviewPage.seatSelection.selectedSeat"),
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .semantics { testTag = "SeatOverviewCardItemLabel" },
                        style = AppTheme.textStyles.caption.copy(
                            color = colorResource(AppTheme.colors.textSecondary),
                            lineHeight = 18.sp
                        )
                    )
                    Text(
                        text = buildAnnotatedString {
                            // The prefix stays in the base weight and only the amount is bold.
                            append(seatState.currency)
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(seatState.price)
                            }
                        },
                        modifier = Modifier
                            .semantics { testTag = "SeatOverviewCardPrice" },
                        style = AppTheme.textStyles.title.copy(
                            color = colorResource(AppTheme.colors.textPrimary),
                            lineHeight = 24.sp
                        )
                    )
                    Text(
                        text = localizedString("tsp.mobile.overviewPage.seatSelection.seatSummary"),
                        modifier = Modifier
                            .clickAction(onClick = { onSelect() })
                            .semantics { testTag = "SeatOverviewCardSummaryBtn" },
                        style = AppTheme.textStyles.link.copy(
                            color = colorResource(AppTheme.colors.textLink),
                            lineHeight = 24.sp
                        )
                    )
                }

                else -> {}
            }
        }
        // The button is always enabled and always shown; only its label changes between select and
        // edit depending on isSeatSelected.
        SecondaryCtaButton(
            onClick = { onEdit() },
            enabled = true,
            text = if (seatState.isSelected) localizedString("tsp.mobile.overviewPage.seatSelection.selectSeatBtn.editSeat") else localizedString("tsp.mobile.overviewPage.seatSelection.selectSeatBtn.selectSeat"),
            modifier = Modifier
                .semantics { testTag = "SeatOverviewCardEditBtn" }
        )
    }
}
