/*
 * Renders the trip summary header: a localized trip-type label above a row with origin, a
 * connecting word, destination, an optional flight count and an edit icon. All text comes from the
 * TripSummaryState held in the passed State, and reading it during composition makes the header
 * recompose when that state changes. Strings are resolved by key through LocalizedStrings. The
 * private semantics helpers at the end give each checked element a test tag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import extensions.clickableModifier
import app.fare.model.TripType
import localization.LocalizedStrings
import theme.Theme

@Composable
fun TripSummaryHeader(
    modifier: Modifier = Modifier,
    state: State<TripSummaryState>,
    onEditClick: (() -> Unit)? = null
) {
    val colors = Theme.colors
    val textStyles = Theme.textStyles

    // Reading state.value here subscribes this composable to the state, so a new TripSummaryState
    // recomposes the whole header.
    val bookingData = state.value
    val isMultiStop = bookingData.isMultiStop()
    val isStopover = bookingData.isStopover()
    val tripType = bookingData.tripType

    // Branch order matters. A multi-stop trip that is also a stopover shows the stopover label,
    // and any other multi-stop trip shows multi-city. The one-way or return type is consulted only
    // when the trip is not multi-stop, and any other trip type falls through to an empty key.
    val tripTypeTitle = LocalizedStrings.getLocalizedString(
        when {
            isMultiStop && isStopover -> "tsp.mobile.common.stopover"
            isMultiStop -> "tsp.mobile.common.multiCity"
            tripType == TripType.ONE_WAY -> "tsp.mobile.common.oneWay"
            tripType == TripType.RETURN -> "tsp.mobile.common.return"
            else -> ""
        }
    )

    val flightInfo = bookingData.flightInfoCardState.contentData
    // A missing content card or missing segment list counts as zero segments.
    val segmentSize = flightInfo?.segments?.size ?: 0
    // Zero or one segment selects the singular key, and two or more select the plural one.
    val flightKey = if (segmentSize <= 1) {
        "tsp.mobile.common.flightAmountSingle"
    } else {
        "tsp.mobile.common.flightAmountMultiple"
    }

    // The count is shown only for multi-stop trips with at least one segment. For example, three
    // segments give the plural string with "{{amount}}" replaced by "3". A one-way trip always
    // yields an empty string, so the count view is skipped below.
    val flightAmount = if (isMultiStop && segmentSize > 0) {
        LocalizedStrings.getLocalizedString(flightKey)
            .replace("{{amount}}", segmentSize.toString())
    } else {
        ""
    }

    val labelTextStyle = textStyles.labelStyle.copy(
        color = colorResource(colors.titleText),
        lineHeight = 22.sp
    )

    val cityTextStyle = textStyles.heading.copy(
        color = colorResource(colors.titleText),
        lineHeight = 26.sp
    )

    // Origin and destination names use their own weight; the connecting text keeps the base style
    val cityNameTextStyle = cityTextStyle.copy(
        fontWeight = FontWeight.Normal
    )

    Column(
        modifier = modifier
    ) {
        Text(
            text = tripTypeTitle,
            style = labelTextStyle,
            modifier = Modifier.semantics {
                tripTypeLabelSemantics()
            }
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TspTextViewContent(
                text = state.value.originCityName,
                textStyle = cityNameTextStyle,
                modifier = Modifier.semantics {
                    originSemantics()
                }
            )
            // The spaces on both sides keep the connecting word apart from the city names, because
            // the three texts sit side by side in one row.
            TspTextViewContent(
                text = " ${LocalizedStrings.getLocalizedString("tsp.mobile.common.toText")} ",
                textStyle = cityTextStyle
            )
            // Weight 1f gives the destination all the width left after its siblings. A long name
            // then wraps to at most two lines and ends in an ellipsis, instead of pushing the
            // flight count and edit icon out of the row.
            TspTextViewContent(
                text = state.value.destinationCityName,
                textStyle = cityNameTextStyle,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        destinationSemantics()
                    }
            )
            if (flightAmount.isNotEmpty()) {
                TspTextViewContent(
                    text = flightAmount,
                    textStyle = cityTextStyle,
                    modifier = Modifier.padding(start = DesignSystem.spacings.space4)
                )
            }
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit_white),
                contentDescription = LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.common.edit"),
                tint = Color.Unspecified,
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .size(24.dp)
                    .clickableModifier {
                        // Without a callback, the icon still takes clicks but does nothing.
                        onEditClick?.invoke()
                    }
                    .semantics {
                        editButtonSemantics()
                    }
            )
        }
    }
}

private fun SemanticsPropertyReceiver.tripTypeLabelSemantics() {
    testTag = "TripTypeLabel"
}

private fun SemanticsPropertyReceiver.originSemantics() {
    testTag = "Origin"
}

private fun SemanticsPropertyReceiver.destinationSemantics() {
    testTag = "Destination"
}

/**
 * The Button role, alongside the test tag, lets accessibility services announce the edit icon as a
 * button.
 */
private fun SemanticsPropertyReceiver.editButtonSemantics() {
    testTag = "EditButton"
    role = Role.Button
}
