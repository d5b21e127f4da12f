/*
 * Draws the baggage card on an overview page. BaggageOverviewCard draws only when given the
 * baggage variant of OverviewCardState, and places a flight status box and a bottom price section
 * inside OverviewCardContainer. BaggageStatusBox builds one AncillaryStatus row per visible flight
 * and collapses lists longer than two behind a toggle. BottomSection switches its label, summary
 * link and button text on card.isSelected. The three click callbacks pass down unchanged, and
 * onStatusClick is wired only to the alert icon shown for ineligible flights.
 */
package overview.components

import app.ui.click.debouncedClickable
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
import localization.LocalizedStrings
import theme.Theme
import app.booking.state.replaceAll
import app.booking.state.replacePlaceholders
import app.ancillary4.AncillaryStatusState.BaggageFlightAncillaryStatusState
import app.ancillary4.OverviewCardContainer
import app.ancillary4.OverviewCardContainerAccessibilityID
import app.ancillary4.OverviewCardState

@Composable
internal fun BaggageOverviewCard(
    overviewCardState: OverviewCardState,
    onSummaryClick: () -> Unit,
    onEditClick: () -> Unit,
    onStatusClick: () -> Unit,
) {
    // Fixed tag strings that the shared container applies to its image, title, description and
    // selected icon, so tests can find this card's parts.
    val accessibilityIDs =
        OverviewCardContainerAccessibilityID(
            image = "BaggageOverviewCardImage",
            title = "BaggageOverviewCardTitle",
            desc = "BaggageOverviewCardDesc",
            selectedIcon = "BaggageOverviewCardSelectedIcon",
        )
    // For any other OverviewCardState variant nothing is drawn. The smart cast lets the content
    // lambda read baggageStatus, price, currency and isSelected.
    if (overviewCardState is OverviewCardState.BaggageOverviewCardState) {
        OverviewCardContainer(
            state = overviewCardState,
            accessibilityId = accessibilityIDs,
            content = {
                Column(
                    modifier = Modifier.padding(top = DesignSystem.spacings.space16),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Status rows come first and the price row second, separated by the 16.dp
                    // spacing of the enclosing Column.
                    BaggageStatusBox(
                        statuses = overviewCardState.baggageStatus,
                        onClick = onStatusClick,
                    )
                    BottomSection(
                        card = overviewCardState,
                        onSummaryClick = onSummaryClick,
                        onEditClick = onEditClick,
                    )
                }
            },
        )
    }
}

@Composable
fun BaggageStatusBox(
    statuses: List<BaggageFlightAncillaryStatusState>,
    onClick: () -> Unit,
) {
    // The toggle appears only with three or more flights. With exactly two, both rows show and
    // there is no button.
    val hasMoreFlights = statuses.size > 2
    // Collapsed by default; the state is reset when the number of flights changes.
    var expanded by rememberSaveable(statuses.size) { mutableStateOf(false) }
    // The first two entries are shown when collapsed. For example, with 5 flights, 2 rows show
    // while collapsed and all 5 show once expanded.
    val visibleFlights = if (hasMoreFlights && !expanded) statuses.take(2) else statuses

    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier =
                Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(Theme.colors.uiSeparatorLight),
                        shape = RoundedCornerShape(8.dp),
                    ),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
            ) {
                // Because take(2) keeps the list prefix, the index here matches the flight's
                // position in statuses, and AncillaryStatus uses it in its test tags.
                visibleFlights.forEachIndexed { index, status ->
                    AncillaryStatus(
                        status = status,
                        index = index,
                        onClick = onClick,
                    )
                    // Dividers go only between rows, so 3 visible rows get 2 dividers and a single
                    // row gets none.
                    if (index < visibleFlights.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 16.dp),
                            thickness = 1.dp,
                            color = colorResource(Theme.colors.uiSeparatorLight),
                        )
                    }
                }
            }
        }
        // The toggle sits below the bordered box. Flipping expanded triggers a recomposition that
        // recomputes visibleFlights.
        if (hasMoreFlights) {
            MultiCityToggleButton(
                expanded = expanded,
                onClick = { expanded = !expanded },
                hideText = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.complexItinerary.hide"),
                showText = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.complexItinerary.showAllFlights"),
            )
        }
    }
}

/**
 * Bottom row of the card: label and price stacked on the left, with the action button aligned to
 * the bottom on the right.
 */
@Composable
internal fun BottomSection(
    card: OverviewCardState.BaggageOverviewCardState,
    onSummaryClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Column {
            // When a selection exists, the label reads as selected baggage; otherwise it
            // introduces a starting price.
            Text(
                text =
                    LocalizedStrings.getLocalizedString(
                        if (card.isSelected) {
                            "tsp.mobile.overviewPage.baggageSelection.selectedBaggage"
                        } else {
                            "tsp.mobile.overviewPage.baggageSelection.priceFrom"
                        },
                    ),
                style =
                    Theme.textStyles.body.copy(
                        color = colorResource(Theme.colors.textPrimary),
                        lineHeight = 18.sp,
                    ),
                modifier =
                    Modifier
                        .padding(bottom = 4.dp)
                        .semantics { testTag = "BaggageOverviewCardItemLabel" },
            )
            // Currency text is appended as is, then the price in bold, with no separator inserted
            // between them.
            Text(
                text =
                    buildAnnotatedString {
                        append(card.currency)
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(card.price)
                        }
                    },
                style =
                    Theme.textStyles.headline.copy(
                        color = colorResource(Theme.colors.textNeutral),
                        lineHeight = 24.sp,
                    ),
                modifier = Modifier.semantics { testTag = "BaggageOverviewCardPrice" },
            )
            // The summary link exists only once baggage is selected. Clicks go through
            // debouncedClickable before reaching onSummaryClick.
            if (card.isSelected) {
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.baggageSummary"),
                    style =
                        Theme.textStyles.button.copy(
                            color = colorResource(Theme.colors.iconInverse),
                            lineHeight = 24.sp,
                        ),
                    modifier =
                        Modifier
                            .debouncedClickable(onClick = { onSummaryClick() })
                            .semantics { testTag = "BaggageOverviewCardSummaryBtn" },
                )
            }
        }
        // The button is always enabled and always calls onEditClick. Only its text changes,
        // between an edit label when selected and the other label when not.
        SecondaryCtaButton(
            modifier = Modifier.semantics { testTag = "BaggageOverviewCardEditBtn" },
            enabled = true,
            text =
                if (card.isSelected) {
                    LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.drareRiaBtn.editBaggage")
                } else {
                    LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.drareRiaBtn.drareRia")
                },
            onClick = { onEditClick() },
        )
    }
}

/**
 * One flight line: origin code, plane icon and destination code on the left, and the baggage
 * status label or an alert icon depending on eligibility.
 */
@Composable
fun AncillaryStatus(
    status: BaggageFlightAncillaryStatusState,
    index: Int,
    onClick: () -> Unit,
) {
    // The escaped "\$0" keeps a literal $0 in each tag string, which replacePlaceholders receives
    // together with this index.
    val testTagArgs = listOf(index.toString())
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) lets the route take all width left over after the status label, pushing the
        // label to the right edge.
        Row(modifier = Modifier.weight(1f)) {
            Text(
                text = status.flightOriginCode,
                style =
                    Theme.textStyles.title.copy(
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp,
                    ),
                modifier =
                    Modifier
                        .padding(end = 4.dp)
                        .semantics { testTag = "BaggageOverviewCardOriginCode\$0".replacePlaceholders(testTagArgs) },
            )
            // Decorative icon with no content description. Color.Unspecified keeps the drawable's
            // own colors instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_aircraft_dark_gray),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier =
                    Modifier
                        .size(20.dp)
                        .semantics { testTag = "BaggageOverviewCardPlaneIcon\$0".replacePlaceholders(testTagArgs) },
            )
            Text(
                text = status.flightDestinationCode,
                style =
                    Theme.textStyles.title.copy(
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp,
                    ),
                modifier =
                    Modifier
                        .padding(start = 4.dp)
                        .semantics { testTag = "BaggageOverviewCardDestinationCode\$0".replacePlaceholders(testTagArgs) },
            )
            // Ineligible flights get a tappable alert icon instead of a status label. This icon is
            // the only place the onClick passed from the card is used.
            if (!status.isEligible) {
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_black_alert),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier =
                        Modifier
                            .size(20.dp)
                            .debouncedClickable(onClick = { onClick() })
                            .semantics { testTag = "BaggageOverviewCardAlertIcon\$0".replacePlaceholders(testTagArgs) },
                )
            }
        }
        // Eligible flights show the status label, so each row has either the label or the alert
        // icon, never both.
        if (status.isEligible) {
            // The amount parameter receives the row index, and StatusLabel uses it only to build
            // its test tag.
            StatusLabel(
                count = status.itemAmount,
                amount = index,
            )
        }
    }
}

/**
 * A small colored tag whose colors and text depend only on count. Any count above zero gets the
 * success styling, while zero or a negative count gets the neutral "not added" styling.
 */
@Composable
private fun StatusLabel(
    count: Int,
    amount: Int,
) {
    // The tag index comes from amount, so it matches the flight row index passed in by
    // AncillaryStatus.
    val testTagArgs = listOf(amount.toString())
    val bgColor =
        if (count > 0) {
            Theme.colors.featureTagSuccessBackground
        } else {
            Theme.colors.uiBackgroundTertiary
        }
    val textColor =
        if (count > 0) {
            Theme.colors.textSuccess
        } else {
            Theme.colors.textNeutral
        }
    val label =
        if (count > 0) {
            // The localized text contains a {{noOfBaggages}} token that replaceAll fills in. For
            // example, count 3 substitutes "3".
            LocalizedStrings
                .getLocalizedString("tsp.mobile.overviewPage.baggageSelection.addedBaggageAmount")
                .replaceAll(mapOf("{{noOfBaggages}}" to count.toString()))
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.notAdded")
        }
    // The background color is resolved from the theme resource picked above and drawn with 4.dp
    // rounded corners behind the padded text.
    Box(
        modifier =
            Modifier
                .background(color = colorResource(bgColor), shape = RoundedCornerShape(4.dp)),
    ) {
        Text(
            text = label,
            style =
                Theme.textStyles.body.copy(
                    color = colorResource(textColor),
                    lineHeight = 18.sp,
                ),
            modifier =
                Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .semantics { testTag = "BaggageOverviewCardStatus\$0".replacePlaceholders(testTagArgs) },
        )
    }
}
