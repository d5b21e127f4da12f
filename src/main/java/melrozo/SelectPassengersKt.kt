/*
 * Builds the passenger part of a cabin-and-passenger picker in Jetpack Compose.
 * SelectPassengersContent walks the passenger list in SelectCabinAndPassengerState and drops the
 * young-adult row unless the search is economy departing from the UK. It renders a
 * PassengerCountItem for each remaining entry: a title, an optional tooltip icon and a subtitle,
 * with a minus and a plus PassengerCountButton around the current count. PassengerCounts decides
 * whether adding or removing is allowed. A tap reports the row's list index and a copy of its
 * state holding the proposed selectedCount. Nothing here keeps state, so the caller must apply the
 * change and recompose.
 */
package melrozo

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.PassengerCounts
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.isEconomyAndDepartingOnUk
import uicomponent.extensions.toPx
import com.jallenex.tsp.R
import app.fare.model.FareClass
import app.fare.model.PaxType
import localization.LocalizedStrings
import modifiers.appClickable
import theme.Theme

/**
 * Maps a passenger type to its localized plural heading. Any type outside the four listed yields
 * an empty string, so such a row would show a blank title.
 */
internal fun passengerTypeLabel(passengerType: PaxType): String {
    return when (passengerType) {
        PaxType.adult -> LocalizedStrings.getLocalizedString("tsp.mobile.common.adults")
        PaxType.youngAdult -> LocalizedStrings.getLocalizedString("tsp.mobile.common.youngAdults")
        PaxType.children -> LocalizedStrings.getLocalizedString("tsp.mobile.common.children")
        PaxType.infant -> LocalizedStrings.getLocalizedString("tsp.mobile.common.infants")
        else -> ""
    }
}

/**
 * Draws one half of the stepper: a 32 dp square with a rounded outer side and a minus or plus
 * drawn on a Canvas. isValidPassengerCount picks the stroke colour and also gates the click, so a
 * disabled button still takes taps but does nothing. The test tag is the caller's prefix with a
 * fixed suffix appended, and no tag is set when the prefix is null.
 */
@Composable
internal fun PassengerCountButton(
    isReduceButton: Boolean,
    isValidPassengerCount: Boolean,
    onCountUpdated: () -> Unit,
    testTag: String?,
    passengerCountButtonEnableColor: Color,
    passengerCountButtonDisableColor: Color,
    lineLength: Float,
    lineStrokeWidth: Float,
) {
    // Only the outer corners are rounded, on the left for minus and on the right for plus. With
    // the square count box between them, the three pieces read as one control.
    val borderRadius = if (isReduceButton) RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp) else RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
    val buttonTestTag = if (isReduceButton) "PassengerItemReduceButton" else "PassengerItemAddButton"
    val buttonColor = if (isValidPassengerCount) passengerCountButtonEnableColor else passengerCountButtonDisableColor

    // The 1 dp offset moves each button toward the count box, minus to the right and plus to the
    // left. Their 1 dp borders then overlap the box's border instead of sitting beside it.
    Box(
        modifier = Modifier
            .size(32.dp)
            .offset(x = (if (isReduceButton) 1 else -1).dp)
            .border(width = 1.dp, color = colorResource(Theme.colors.primary), shape = borderRadius)
            .appClickable {
                // The check sits inside the click handler rather than disabling the clickable, so
                // the callback runs only when the step is allowed.
                if (isValidPassengerCount) {
                    onCountUpdated()
                }
            }
            .semantics { if (testTag != null) this.testTag = testTag + buttonTestTag }
    ) {
        // Both strokes are centred in the canvas. With a 32 dp box and a 12 dp line, each stroke
        // starts 10 dp from one edge and ends 10 dp from the opposite edge.
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Vertical stroke turns the minus sign into a plus sign
            if (!isReduceButton) {
                drawLine(
                    color = buttonColor,
                    start = Offset(size.width / 2, (size.height - lineLength) / 2),
                    end = Offset(size.width / 2, size.height - (size.height - lineLength) / 2),
                    strokeWidth = lineStrokeWidth
                )
            }
            // The horizontal stroke is drawn for both buttons; for the minus button it is the
            // whole glyph.
            drawLine(
                color = buttonColor,
                start = Offset((size.width - lineLength) / 2, size.height / 2),
                end = Offset(size.width - (size.width - lineLength) / 2, size.height / 2),
                strokeWidth = lineStrokeWidth
            )
        }
    }
}

/**
 * Lays out one passenger row: a weighted left column with title and subtitle, and a stepper on the
 * right. It never changes the count itself; the buttons pass selectedCount minus or plus one to
 * onCountUpdated, and a null callback turns taps into no-ops. Colours and line sizes are resolved
 * once here and shared by both buttons. With the default empty testTag the tags are the bare
 * suffixes; with null, no tags are set.
 */
@Composable
internal fun PassengerCountItem(
    passengerState: SelectPassengerState,
    isRestrictedArea: Boolean,
    isValidForRemove: Boolean,
    isValidForAdd: Boolean,
    onPassengerTypeSelected: ((PaxType) -> Unit)? = null,
    onCountUpdated: ((Int) -> Unit)? = null,
    testTag: String? = ""
) {
    val passengerCountButtonEnableColor = colorResource(Theme.colors.onSurface)
    val passengerCountButtonDisableColor = colorResource(Theme.colors.primary)
    // Converted to pixels because the Canvas drawLine calls take pixel offsets and stroke widths,
    // not dp.
    val lineLength = 12.dp.toPx()
    val lineStrokeWidth = 1.dp.toPx()

    val title = passengerTypeLabel(passengerState.passengerType)
    // isRestrictedArea is passed as canShowYoungAdult, which only changes the adult subtitle.
    val description = passengerTypeSubtitle(passengerState.passengerType, isRestrictedArea)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .semantics { if (testTag != null) this.testTag = testTag + "PassengerItem" },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The tooltip icon appears only when the state marks the type as not default. Tapping
            // it hands this row's type to onPassengerTypeSelected.
            SelectPassengersTitle(title, passengerState.isNotDefaultType, passengerState.passengerType, testTag, onPassengerTypeSelected)
            Text(
                text = description,
                modifier = Modifier.semantics { if (testTag != null) this.testTag = testTag + "PassengerItemDescLabel" },
                style = Theme.textStyles.caption.copy(color = colorResource(Theme.colors.textSecondary), lineHeight = 16.sp)
            )
        }
        Row {
            // Example: with selectedCount 2, this button proposes 1 and the plus button proposes
            // 3. Whether either step is allowed comes from isValidForRemove and isValidForAdd,
            // which the caller computes.
            PassengerCountButton(
                isReduceButton = true,
                isValidPassengerCount = isValidForRemove,
                onCountUpdated = { onCountUpdated?.invoke(passengerState.selectedCount - 1) },
                testTag = testTag,
                passengerCountButtonEnableColor = passengerCountButtonEnableColor,
                passengerCountButtonDisableColor = passengerCountButtonDisableColor,
                lineLength = lineLength,
                lineStrokeWidth = lineStrokeWidth
            )
            // The 46 by 32 dp box matches the buttons' 32 dp height so the stepper lines up. Its
            // square border is the one the offset buttons overlap.
            Row(
                modifier = Modifier
                    .width(46.dp)
                    .height(32.dp)
                    .border(width = 1.dp, color = colorResource(Theme.colors.primary)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = passengerState.selectedCount.toString(),
                    modifier = Modifier.semantics { if (testTag != null) this.testTag = testTag + "PassengerItemCount" },
                    style = Theme.textStyles.headline.copy(color = colorResource(Theme.colors.textPrimary), lineHeight = 24.sp)
                )
            }
            PassengerCountButton(
                isReduceButton = false,
                isValidPassengerCount = isValidForAdd,
                onCountUpdated = { onCountUpdated?.invoke(passengerState.selectedCount + 1) },
                testTag = testTag,
                passengerCountButtonEnableColor = passengerCountButtonEnableColor,
                passengerCountButtonDisableColor = passengerCountButtonDisableColor,
                lineLength = lineLength,
                lineStrokeWidth = lineStrokeWidth
            )
        }
    }
}

/**
 * Renders the row heading. When showToolTip is true it adds a clickable notice icon that reports
 * passengerType through onPassengerTypeSelected; with a null callback the icon does nothing. The
 * icon has an empty content description.
 */
@Composable
internal fun SelectPassengersTitle(
    title: String,
    showToolTip: Boolean,
    passengerType: PaxType,
    testTag: String?,
    onPassengerTypeSelected: ((PaxType) -> Unit)?,
) {
    Row(
        modifier = Modifier.height(24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics { if (testTag != null) this.testTag = testTag + "PassengerItemTitle" },
            style = Theme.textStyles.labelStyle.copy(color = colorResource(Theme.colors.textPrimary), lineHeight = 24.sp)
        )
        if (showToolTip) {
            Image(
                painter = painterResource(R.drawable.ic_notice),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp)
                    .appClickable {
                        onPassengerTypeSelected?.invoke(passengerType)
                    }
                    .semantics { if (testTag != null) this.testTag = testTag + "PassengerItemToolTip" })
        }
    }
}

/**
 * Public entry for the passenger section. passengers answers the capacity questions: which limit
 * message to show and whether each type can be added or removed. selectCabinAndPassengerState
 * supplies the rows, the cabin and the UK-economy condition. The two are read independently, so
 * they should describe the same selection. Both callbacks default to null, which leaves the
 * controls visible but without effect.
 */
@Composable
fun SelectPassengersContent(
    passengers: PassengerCounts,
    selectCabinAndPassengerState: SelectCabinAndPassengerState,
    showNotifierMsg: Boolean = false,
    onPassengerTypeChange: ((PaxType, FareClass) -> Unit)? = null,
    onPassengerCountUpdated: ((Int, SelectPassengerState) -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        HorizontalDivider(thickness = 1.dp, color = colorResource(Theme.colors.divider))
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.passengerTitle"),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp)
                .semantics { this.testTag = "PassengerLabel" },
            style = Theme.textStyles.title.copy(color = colorResource(Theme.colors.onSurface), lineHeight = 26.sp)
        )
        // The reset notice is shown only while showNotifierMsg is true, followed by an 8 dp
        // gap.
        if (showNotifierMsg) {
            UpperMessage(LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.resetMessage"))
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The first matching branch wins, so the nine-passenger message takes precedence over the
        // four-passenger one. When neither check is true the label stays with empty text, so its
        // bottom padding still applies.
        Text(
            text = when {
                passengers.canAddAnyPassenger() -> LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.maxNinePassengerContent")
                passengers.isLimitedToFourPassengers() -> LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.maxFourPassengerContent")
                else -> ""
            },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics { this.testTag = "PassengerMaxMessageLabel" },
            style = Theme.textStyles.body.copy(color = colorResource(Theme.colors.textPrimary), lineHeight = 18.sp)
        )

        // The index is the position in the full list, not among the displayed rows. It therefore
        // still points at the right entry for the caller when the young-adult row is skipped.
        selectCabinAndPassengerState.passengers.forEachIndexed { index, passengerCount ->
            // Young adults are only listed for economy departures from the UK
            if (selectCabinAndPassengerState.isEconomyAndDepartingOnUk() || passengerCount.passengerType != PaxType.youngAdult) {
                // Per-type prefix for the row's test tags. An unlisted type gets an empty prefix,
                // so its tags are just the fixed suffixes.
                val testTag = when (passengerCount.passengerType) {
                    PaxType.adult -> "adult"
                    PaxType.youngAdult -> "youngAdult"
                    PaxType.children -> "children"
                    PaxType.infant -> "infants"
                    else -> ""
                }
                // The UK-economy condition that lets the young-adult row appear also switches the
                // adult subtitle. A tooltip tap sends the type along with the cabin read from this
                // state. A count change sends the row index and a copy of the entry holding the
                // new count.
                PassengerCountItem(
                    passengerState = passengerCount,
                    isRestrictedArea = selectCabinAndPassengerState.isEconomyAndDepartingOnUk(),
                    isValidForRemove = passengers.canRemovePassengerType(passengerCount.passengerType),
                    isValidForAdd = passengers.canAddPassengerType(passengerCount.passengerType),
                    onPassengerTypeSelected = { passengerType ->
                        onPassengerTypeChange?.invoke(passengerType, selectCabinAndPassengerState.selectedCabin)
                    },
                    onCountUpdated = { newCount ->
                        onPassengerCountUpdated?.invoke(
                            index,
                            passengerCount.copy(selectedCount = newCount)
                        )
                    },
                    testTag = testTag
                )
                // Adds 25 dp below every displayed row, including the last one.
                Spacer(modifier = Modifier.padding(bottom = 25.dp))
            }
        }
    }
}

/**
 * Shows a fixed-height 60 dp notice card: an outlined, rounded box holding an alarm icon and the
 * message. A 5 dp accent strip is drawn over its leading edge because the strip is the Box's later
 * child. The clip rounds the strip's outer corners to match the card.
 */
@Composable
internal fun UpperMessage(message: String) {
    Box(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(colorResource(Theme.colors.surface), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(width = 1.dp, color = colorResource(Theme.colors.borderColor), shape = RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 15 dp gap keeps the icon clear of the 5 dp accent strip that overlays the start
            // of this row.
            Spacer(modifier = Modifier.width(15.dp))
            // The icon is moved 8 dp up from the row's vertical centre rather than staying centred
            // with it.
            Image(
                painter = painterResource(R.drawable.ic_alarm),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .offset(y = (-8).dp)
            )
            Text(
                text = message,
                modifier = Modifier.padding(start = 4.dp, end = 16.dp),
                style = Theme.textStyles.body.copy(color = colorResource(Theme.colors.textPrimary), lineHeight = 18.sp)
            )
        }
        // Coloured strip along the leading edge of the message
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(5.dp)
                .background(colorResource(Theme.colors.accent))
        )
    }
}

/**
 * Picks the row's descriptive line. Only adults depend on canShowYoungAdult, switching to a
 * UK-specific subtitle when it is true. Each other listed type has one subtitle, and unlisted
 * types get an empty string.
 */
internal fun passengerTypeSubtitle(passengerType: PaxType, canShowYoungAdult: Boolean): String = when (passengerType) {
    PaxType.adult -> {
        if (canShowYoungAdult) {
            LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.UKAdultSubTitle")
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.adultSubTitle")
        }
    }
    PaxType.youngAdult -> LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.youngAdultSubTitle")
    PaxType.children -> LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.childrenSubTitle")
    PaxType.infant -> LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.infantSubTitle")
    else -> ""
}
