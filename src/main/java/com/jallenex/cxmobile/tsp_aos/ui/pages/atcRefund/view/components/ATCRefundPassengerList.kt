/*
 * Draws a rounded, bordered card listing the selected passengers from an
 * AtcRefundPassengerListState, with an optional action row at the bottom. ATCRefundPassengerList
 * filters the state's list down to the selected entries and passes them to PassengerListContent.
 * That function draws each entry through Passenger and puts an inset Line between neighbours.
 * Below the list, at most one action row is added: EditItem once the state has been split,
 * otherwise SplitItem when two or more passengers are selected. Each row calls the caller's
 * callback when its text is tapped. buildTicketNumberText builds the styled ticket line shown for
 * every passenger.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.inlinetext.InlineIconConfig
import app.inlinetext.InlineTextWithIcon
import app.refund.passenger.AtcRefundPassengerListState
import app.refund.passenger.AtcRefundPassengerListState.Passenger as PassengerItem
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIconOrNull
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem as DS
import com.jallenex.tsp.R
import com.lanvotro.instrument.lanvoTroEncrypt
import com.lanvotro.instrument.lanvoTroMask
import localization.localizedString
import modifiers.clickableWithoutEffect
import theme.Theme

@Composable
internal fun ATCRefundPassengerList(
    modifier: Modifier = Modifier,
    state: AtcRefundPassengerListState,
    onSplitAction: (() -> Unit)? = null,
    onEditAction: (() -> Unit)? = null
) {
    // Only entries with selected set are drawn or counted. For example, 3 passengers with 2
    // selected give 2 rows and still allow the split row. With none selected the list is empty and
    // the split row cannot appear, though the edit row still can.
    val dropdownList = state.passengerList.filter { it.selected }

    // The background and the border use the same radius8 shape, so the fill and the 1dp outline
    // share one rounded edge. The border comes later in the chain, so it draws over the fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                DS.colors.backgroundNeutralWhite,
                RoundedCornerShape(DS.radii.radius8)
            )
            .then(
                Modifier.border(
                    width = 1.dp,
                    color = DS.colors.borderNeutralLightgray,
                    shape = RoundedCornerShape(DS.radii.radius8)
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The space12 gap is applied between every child, including the divider and the action row
        // added below the passengers.
        Column(
            modifier = Modifier.padding(
                vertical = DS.spacings.space16
            ),
            verticalArrangement = Arrangement.spacedBy(DS.spacings.space12),
            horizontalAlignment = Alignment.Start
        ) {
            PassengerListContent(passengers = dropdownList)
            // The edit and split rows appear only when isEligibleSplit is true.
            if (state.isEligibleSplit) {
                // when takes the first branch that matches, so edit wins over split. If
                // hasBeenSplit is true but onEditAction is null, control falls to the split check.
                // An already split state can then still show SplitItem when onSplitAction is given
                // and two or more passengers are selected.
                when {
                    state.hasBeenSplit && onEditAction != null -> {
                        Line()
                        EditItem(onEditAction)
                    }
                    // One selected passenger gives size 1, so the split row is not shown.
                    dropdownList.size > 1 && onSplitAction != null -> {
                        Line()
                        SplitItem(onSplitAction)
                    }
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Only the label text is clickable, not the icon. A null onClick makes the tap a no-op.
 */
@Composable
private fun EditItem(onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.padding(
            start = DS.spacings.space16,
            top = DS.spacings.space4
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified leaves the drawable's own colours untouched instead of tinting them.
        Icon(
            painter = painterResource(R.drawable.ic_edit_green),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )

        Text(
            text = localizedString("tsp.mobile.reviewCancel.passengerList.split.edit"),
            modifier = Modifier
                .padding(start = DS.spacings.space2)
                .clickableWithoutEffect {
                    onClick?.invoke()
                },
            style = DS.typography.subtitle1.copy(
                color = DS.colors.contentFunctionalSuccess
            )
        )
    }
}

@Composable
private fun Line(modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxWidth, so padding passed in, as
    // PassengerListContent does, insets the divider from both sides.
    Divider(
        modifier = modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = colorResource(Theme.colors.linePrimary)
    )
}

/**
 * Draws the passenger-type icon beside a column with the name and an optional tier badge, then the
 * ticket line. For a contact person after a split, the column also shows phone and email.
 */
@Composable
fun Passenger(passenger: PassengerItem) {
    Row(
        modifier = Modifier.padding(horizontal = DS.spacings.space16),
        horizontalArrangement = Arrangement.spacedBy(DS.spacings.space4),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(passenger.paxType.iconId),
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
            contentDescription = null
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty tier level is passed as null. When no icon comes back, the name is shown
            // bare and inlineContent is an empty list.
            val tierIcon = getTierIconOrNull(passenger.ffpTierLevel.takeIf { !it.isNullOrEmpty() })
            // The id given to InlineIconConfig is the same string that is appended to the name,
            // which ties the icon to that spot in the text.
            InlineTextWithIcon(
                // {{memberCard}}是特殊占位符,代表会员卡位置
                text = if (tierIcon != null) passenger.paxName + "{{memberCard}}" else passenger.paxName,
                inlineContent = tierIcon?.let {
                    listOf(
                        InlineIconConfig(
                            painterResource(it),
                            20.dp,
                            null,
                            id = "{{memberCard}}"
                        )
                    )
                } ?: emptyList(),
                modifier = Modifier.lanvoTroMask(),
                style = DS.typography.subtitle1.copy(
                    color = DS.colors.contentNeutralPrimary
                ),
                overflow = TextOverflow.Ellipsis
            )
            // This one style is reused for the ticket line, phone and email, so all three lines
            // look the same.
            val ticketNumberTextStyle = DS.typography.body3.copy(
                color = DS.colors.contentNeutralSecondaryDarkgray
            )
            Text(
                text = buildTicketNumberText(
                    textStyle = ticketNumberTextStyle,
                    ticketNumber = passenger.ticketNumber
                ),
                style = ticketNumberTextStyle,
                modifier = Modifier.lanvoTroEncrypt()
            )
            // Phone and email are checked separately, so either one can be shown alone. Null and
            // empty values are both skipped.
            if (passenger.isContactPersonAfterSplit) {
                passenger.fullPhoneNumber.takeIf { !it.isNullOrEmpty() }?.also { fullPhoneNumber ->
                    Text(
                        text = fullPhoneNumber,
                        style = ticketNumberTextStyle,
                        modifier = Modifier.lanvoTroMask()
                    )
                }
                passenger.email.takeIf { !it.isNullOrEmpty() }?.also { email ->
                    Text(
                        text = email,
                        style = ticketNumberTextStyle,
                        modifier = Modifier.lanvoTroMask()
                    )
                }
            }
        }
    }
}

@Composable
private fun PassengerListContent(
    passengers: List<PassengerItem>
) {
    // A divider is drawn only between neighbours: 3 passengers get 2 dividers, after index 0 and
    // 1. One passenger gets none, and an empty list draws nothing.
    passengers.forEachIndexed { index, item ->
        Passenger(item)
        if (index != passengers.lastIndex) {
            Line(
                modifier = Modifier.padding(horizontal = DS.spacings.space16)
            )
        }
    }
}

/**
 * Shows a gray label followed by a bold green action text, with no gap set between them. Only the
 * second text reacts to taps, and a null onClick does nothing.
 */
@Composable
private fun SplitItem(
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.padding(
            start = DS.spacings.space16,
            top = DS.spacings.space4
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = localizedString("tsp.mobile.reviewCancel.passengerList.split.label"),
            style = DS.typography.body3.copy(
                color = DS.colors.contentNeutralSecondaryDarkgray
            )
        )

        Text(
            text = localizedString("tsp.mobile.reviewCancel.passengerList.split.now"),
            modifier = Modifier
                .clickableWithoutEffect {
                    onClick?.invoke()
                },
            style = DS.typography.body3.copy(
                color = DS.colors.contentFunctionalSuccess,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Builds three spans: the localized label, a " | " separator in the dividerPrimary colour, and the
 * ticket number. The label and the number share textStyle's span style.
 */
private fun buildTicketNumberText(
    textStyle: TextStyle,
    ticketNumber: String
): AnnotatedString {
    return buildAnnotatedString {
        // toSpanStyle keeps only the character-level attributes. The caller also passes the same
        // textStyle to Text, so line-level settings still apply.
        withStyle(style = textStyle.toSpanStyle()) {
            append(localizedString("tsp.mobile.reviewCancel.passengerList.split.ticket.number"))
        }
        withStyle(
            style = textStyle
                .copy(color = DS.colors.dividerPrimary)
                .toSpanStyle()
        ) {
            append(" | ")
        }
        withStyle(style = textStyle.toSpanStyle()) {
            append(ticketNumber)
        }
    }
}
