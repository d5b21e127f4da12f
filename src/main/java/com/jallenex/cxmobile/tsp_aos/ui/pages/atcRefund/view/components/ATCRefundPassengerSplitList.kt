/*
 * Renders a refund screen where the user picks which passengers to cancel, then checks that choice
 * when Continue is pressed. The list comes from AtcRefundPassengerListState. Infants are not
 * listed on their own: each is shown under the passenger whose infantId matches its paxRefId.
 * Tapping a row only reports that passenger through onPassengerSelected, so the caller must update
 * the state's selected flags before the checkbox and bold text change. On Continue,
 * resolveStatusCode turns the current selection into a code; the code is kept in local state,
 * passed to every row's WarningLabel and sent to one of two callbacks.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.refund.passenger.AtcRefundPassengerListState
import app.refund.passenger.AtcRefundPassengerListState.Passenger
import app.fare.model.PaxType
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIconOrNull
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiCheckbox.LumiCheckboxView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.lanvotro.instrument.lanvoTroMask
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme
import app.inlinetext.InlineIconConfig
import app.inlinetext.InlineTextWithIcon
import resources.ColorResolver
import resources.PainterResources
import com.jallenex.cxmobile.tsp_aos.ui.components.WarningLabel

/**
 * All callbacks are optional. When one is null, its action only updates the local code held by
 * this screen.
 */
@Composable
fun ATCRefundPassengerSplitList(
    state: AtcRefundPassengerListState,
    onPassengerSelected: ((Passenger) -> Unit)? = null,
    onContinueWithoutSelection: (() -> Unit)? = null,
    onSelectedIndexChanged: ((Int) -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // 7 is the adult selected ONLY - customized message
        // 8 is the no passenger selected - customized message
        var selectedIndex by remember { mutableIntStateOf(-1) }
        // The weighted column takes all the height left over after the bottom bar, so the Continue
        // button stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(DesignSystem.spacings.space16),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
        ) {
            // error messages
            ErrorBanner(state.errorMsg)

            // warning message
            LumiMessageView(
                preset = LumiMessageViewPreset.reminder,
                message = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.selectPassenger.warning.message"),
                icon = LumiMessageViewPreset.reminder.icon,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.selectPassenger.warning.title")
            )

            // Passenger List
            val (infants, others) = state.passengerList.partition { it.paxType == PaxType.infant }

            // others holds every non-infant in list order. An infant whose paxRefId matches no
            // passenger's infantId is never drawn. firstOrNull pairs at most one infant with each
            // passenger.
            others.forEachIndexed { index, passenger ->
                val relatedInfant = infants.firstOrNull { it.paxRefId == passenger.infantId }

                // Every row gets the same selectedIndex, so a code set by Continue reaches the
                // WarningLabel of every row at once. Tapping any row clears the code back to -1
                // before reporting the passenger.
                PassengerSplitItem(
                    passenger = passenger,
                    infant = relatedInfant,
                    selectedIndex = selectedIndex,
                    onClick = {
                        selectedIndex = -1
                        onPassengerSelected?.invoke(passenger)
                    }
                )
                // Dividers go only between rows, never after the last one.
                if (index != others.lastIndex) Line()
            }
        }
        // The code is stored before branching so the rows recompose with it. For example, one
        // adult selected with one child unselected gives 7, nobody selected gives 8, and everyone
        // selected gives -1.
        ButtonTextBottomBar(
            modifier = Modifier.fillMaxWidth(),
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.common.continues"),
                onClick = { selectedIndex = state.resolveStatusCode()
                    if (selectedIndex == -1) {
                        // -1 means neither rule in resolveStatusCode matched, and
                        // onSelectedIndexChanged is skipped in that case.
                        onContinueWithoutSelection?.invoke()
                    } else onSelectedIndexChanged?.invoke(selectedIndex)
                },
                isLoading = state.isContinueBtnLoading
            ),
        )
    }
}

@Composable
private fun ErrorBanner(message: String) {
    // An empty message draws nothing, so a state without an error takes no space in the column.
    if (message.isNotEmpty()) {
        LumiMessageView(
            preset = LumiMessageViewPreset.error,
            message = message,
            icon = LumiMessageViewPreset.error.icon
        )
    }
}

@Composable
private fun Line() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = ColorResolver.color(Theme.colors.linePrimary)
    )
}

@Composable
private fun PassengerSplitItem(
    passenger: Passenger,
    infant: Passenger? = null,
    selectedIndex: Int = -1,
    onClick: (() -> Unit)? = null
) {
    // This is the text read by accessibility services for the whole row. A passenger with an
    // infant reads as both names joined by a comma, for example "CHAN(Adult), CHAN(Infant)".
    val contentDesc = formatPassengerWithInfant(passenger = passenger, infant = infant)
    Column(modifier = Modifier.fillMaxWidth()) {
        // The passenger row and the infant row form one tap target and one semantics node. The
        // checkbox's onCheckedChange runs the same onClick, so tapping the box behaves the same as
        // tapping the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutEffect {
                    onClick?.invoke()
                }
                .semantics {
                    applyPassengerSemantics(contentDesc, passenger, onClick, this)
                }) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox label is empty because the name is drawn beside it by
                // PaxNameWithNumberTier. The checked state is read only from passenger.selected.
                LumiCheckboxView(
                    LumiTextView.BasicFormatted.Params(""),
                    modifier = Modifier
                        .padding(end = DesignSystem.spacings.space8)
                        .size(24.dp),
                    checked = passenger.selected,
                    checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                    onCheckedChange = onClick
                )
                PaxNameWithNumberTier(passenger)
            }

            if (infant != null) {
                Row (
                    modifier = Modifier.padding(start = DesignSystem.spacings.space32, top = DesignSystem.spacings.space8),
                    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                    verticalAlignment = Alignment.CenterVertically
                    ){
                    Icon(
                        painter = PainterResources.painter(infant.paxType.iconId),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                    // The infant's name weight follows the accompanying passenger's selected flag,
                    // because the infant has no checkbox of its own.
                    Text(
                        text = formatPassengerName(infant),
                        style = DesignSystem.typography.body2.copy(
                            fontWeight = if (passenger.selected) FontWeight.Bold else FontWeight.Normal
                        )
                    )
                }
            }
        }
        // The label is drawn under every row with the shared code. What it shows for 7, 8 or -1 is
        // decided inside WarningLabel.
        WarningLabel(
            modifier = Modifier.padding(top = DesignSystem.spacings.space4),
            errorCode = selectedIndex
        )
    }
}

@Composable
fun PaxNameWithNumberTier(passenger: Passenger) {
    val textStyle = DesignSystem.typography.body1.copy(
        fontWeight = if (passenger.selected) FontWeight.Bold else FontWeight.Normal
    )

    // An empty tier string is turned into null before the lookup. Both an empty tier and a missing
    // tier therefore take the plain-text branch whenever getTierIconOrNull gives null.
    val memberCardIconId = getTierIconOrNull(passenger.ffpTierLevel?.ifEmpty { null })

    if (memberCardIconId == null) {
        Text(
            modifier = Modifier.lanvoTroMask(),
            text = formatPassengerName(passenger),
            style = textStyle
        )
    } else {
        // The key is appended right after the name and also given to InlineIconConfig as its
        // placeholder, which links that token in the text to the 24dp tier icon. Ellipsis trims
        // long names.
        val placeholderKey = "{{memberCard}}"
        val iconConfig = InlineIconConfig(
            painter = PainterResources.painter(memberCardIconId),
            size = 24.dp,
            contentDescription = null,
            placeholder = placeholderKey
        )
        val sentence = buildString {
            append(formatPassengerName(passenger))
            append(placeholderKey)
        }
        InlineTextWithIcon(
            modifier = Modifier.lanvoTroMask(),
            text = sentence,
            style = textStyle,
            inlineContent = listOf(iconConfig),
            overflow = TextOverflow.Ellipsis
        )
    }
}

private fun formatPassengerWithInfant(passenger: Passenger, infant: Passenger?): String {
    return buildString {
        append(formatPassengerName(passenger))
        if (infant != null) append(", ").append(formatPassengerName(infant))
    }
}

/**
 * There is no space between the name and the type label. The name "CHAN" with a type key that
 * resolves to "Adult" gives "CHAN(Adult)".
 */
private fun formatPassengerName(passenger: Passenger): String {
    return "${passenger.paxName}(${LocalizedStrings.getLocalizedString(passenger.paxType.textKey)})"
}

/**
 * Infants are skipped entirely, so their selected flag never affects the code. With no adults,
 * allAdultSelected stays true, so an unselected child alone yields 7.
 */
private fun AtcRefundPassengerListState.resolveStatusCode(): Int {
    // An empty list leaves both all-selected flags true and selectedExists false, so it yields 8.
    // Passenger types other than adult and children only affect selectedExists.
    var selectedExists = false
    var allAdultSelected = true
    var allChildrenSelected = true

    passengerList.forEach {
        val type = it.paxType
        if (type != PaxType.infant) {
            selectedExists = selectedExists || it.selected

            if (type == PaxType.adult) {
                allAdultSelected = allAdultSelected && it.selected
            }
            if (type == PaxType.children) {
                allChildrenSelected = allChildrenSelected && it.selected
            }

        }
    }
    // The order matters because 7 is tested first. An adult selected with a child unselected gives
    // 7. An adult and a child both unselected give false for allAdultSelected and false for
    // selectedExists, so the result is 8. An unselected adult with a selected child gives -1.
    return when {
        allAdultSelected && allChildrenSelected.not() -> 7
        !selectedExists -> 8
        else -> -1
    }
}

/**
 * The row is exposed as a checkbox whose selected state mirrors passenger.selected. Its onClick
 * runs the same callback as a tap and returns true to report the action as handled.
 */
private fun applyPassengerSemantics(
    description: String,
    passenger: Passenger,
    onPaxClick: (() -> Unit)?,
    properties: SemanticsPropertyReceiver
) {
    properties.contentDescription = description
    properties.role = Role.Checkbox
    properties.selected = passenger.selected
    properties.onClick {
        onPaxClick?.invoke()
        true
    }
}
