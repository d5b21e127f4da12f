/*
 * Builds a screen of two selection cards from a FfpSelectionCardsContainerUiState: one for the CX
 * membership and one for another airline's programme. FfpSelectionCardsContainer derives each
 * card's FfpSelectionCardUiState, FfpSelectionCard wraps it in a click handler, and FfpCardContent
 * draws the card with a radio indicator. The non-expandable card shows the saved airline and
 * number inline; the expandable card, once selected, adds a programme dropdown and a
 * membership-number field. Both fields are platform views hosted with AndroidView, so each
 * recomposition pushes text and validation state into them, and user actions come back through the
 * listener classes. Every user action leaves as a callback tagged with the card data's key.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import android.view.ContextThemeWrapper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FrequentFlyerProgram
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import kotlinx.coroutines.delay
import localization.LocalizedStrings
import mmb.MmbFfpUtils
import com.jallenex.mobile.uicomponent.R as UiComponentR

// ─── Design tokens ────────────────────────────────────────────────────────────

/** Shape used for the outer radio-button circle. */
private val RadioButtonShape = CircleShape

/** Shape used for the inner radio-button dot. */
private val DotShape = CircleShape

// ─── Program name dropdown ───────────────────────────────────────────────────

/** Programme-name dropdown of the other-airline card. */
@Composable
internal fun ProgramDropDown(
    program: FrequentFlyerProgram,
    isEnabled: Boolean,
    onDropDownClick: () -> Unit,
) {
    // Wraps program in updated state so the update lambda reads the latest program, even though
    // factory creates the view only once.
    val frequentFlyerProgram by rememberUpdatedState(program)

    // Gates validation output: while false, update still syncs the text but leaves the field's
    // error message and state as they were.
    var safeToUpdate by remember { mutableStateOf(false) }

    // Restarts whenever airline, its validity or isEnabled changes, and each restart cancels the
    // previous wait. Example: picking a new airline sets the flag to false, the view shows the new
    // name at once, and 400 ms later the flag turns true, which re-runs update and applies the new
    // error message and state.
    LaunchedEffect(program.airline, program.isAirlineValid(), isEnabled) {
        safeToUpdate = false
        delay(400) // hold back validation updates briefly after a change
        safeToUpdate = true
    }

    // Recomputed on every recomposition and captured by the update lambda, which applies them only
    // once safeToUpdate is true.
    val validationState = getValidationState(isEnabled, program.isAirlineValid())
    val errorMessage = getTextFieldErrorMessage(
        program.isAirlineValid(),
        program.airlineErrorMessage
    )

    AndroidView(
        factory = { ctx ->
            CxLrpDropDown(
                ContextThemeWrapper(ctx, R.style.Theme_App_Material),
                null
            ).apply {
                // Clicks are forwarded through the listener, and the field is typed as DROPDOWN
                // rather than free text.
                setTextFieldListener(ProgramDropDownListener(onDropDownClick))
                setTextFieldInputType(BaseInputField.KeyboardType.DROPDOWN)
                setTextFieldTitle(LocalizedStrings.getString("mmb.frmmmbaddffp.programName"))
                expandedHintTextColor = ctx.getColor(R.color.grey_66686a)
            }
        },
        update = { view ->
            if (frequentFlyerProgram.companyId.isNotBlank() || view.getTextFieldInputText() != frequentFlyerProgram.airline) {
                // The text is overwritten whenever companyId is non-blank, even if it already
                // matches; otherwise it is written only when the shown text differs from airline.
                view.setTextFieldInputText(frequentFlyerProgram.airline)
            }
            if (safeToUpdate) {
                // Sync validation error state from ViewModel
                view.setTextFieldNotifyMessage(errorMessage)
                view.setTextFieldState(validationState)
            }
        },
        // At least the height of a standard text-field (56 dp)
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
    )
}

/** Maps [isEnabled] and [isValid] to the CXLrpTextField validation state. */
private fun getValidationState(isEnabled: Boolean, isValid: Boolean): Int = when {
    // Disabled takes precedence over validity: a disabled field always gets 3 whatever isValid is,
    // and an enabled field gets 0 when valid and 2 when not.
    !isEnabled -> 3
    isValid -> 0
    else -> 2
}

/** Returns the error message, or an empty string when valid. */
private fun getTextFieldErrorMessage(isValid: Boolean, errorMessage: String): String =
    if (!isValid) errorMessage else ""

/**
 * Thin wrapper so the radio indicator's background follows the shared selection colour rules.
 */
@Composable
private fun getRadioButtonBackgroundColor(
    isSelectable: Boolean,
    isSelected: Boolean
): Color = getSelectionBackgroundColor(isSelectable, isSelected)

@Composable
private fun getRadioButtonBorderColor(
    isSelectable: Boolean,
    isSelected: Boolean,
    isDimmed: Boolean
): Color = getSelectionBorderColor(isSelectable, isSelected, isDimmed)

/**
 * Checks run in order, so a non-selectable control gets the disabled colour even when it is
 * selected.
 */
@Composable
private fun getSelectionBackgroundColor(
    isSelectable: Boolean,
    isSelected: Boolean = false
): Color = when {
    !isSelectable -> DesignSystem.colors.backgroundFunctionalDisabled
    isSelected -> DesignSystem.colors.backgroundBrandJadeDefault
    else -> DesignSystem.colors.backgroundNeutralWhite
}

/**
 * Precedence is not selectable, then selected, then dimmed. Selection therefore hides the dimmed
 * error border, and a non-selectable control shares the default dark-gray border.
 */
@Composable
private fun getSelectionBorderColor(
    isSelectable: Boolean,
    isSelected: Boolean,
    isDimmed: Boolean
): Color = when {
    !isSelectable -> DesignSystem.colors.borderNeutralDarkgray
    isSelected -> DesignSystem.colors.borderBrandPrimaryDefault
    isDimmed -> DesignSystem.colors.borderFunctionalError
    else -> DesignSystem.colors.borderNeutralDarkgray
}

/**
 * Draws a 24 dp circle filled and bordered by the selection rules, with a centred 10 dp dot only
 * while selected.
 */
@Composable
private fun MmbFfpRadioButtonIndicator(
    isSelected: Boolean,
    isSelectable: Boolean,
    isDimmed: Boolean
) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                color = getRadioButtonBackgroundColor(isSelectable, isSelected),
                shape = RadioButtonShape
            )
            .border(
                width = DesignSystem.borders.border1,
                color = getRadioButtonBorderColor(isSelectable, isSelected, isDimmed),
                shape = RadioButtonShape
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            // A selected but non-selectable indicator keeps its dot in the disabled content
            // colour.
            val dotColor =
                if (isSelectable) DesignSystem.colors.contentNeutralInverse else DesignSystem.colors.contentFunctionalDisabled
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(dotColor, DotShape)
            )
        }
    }
}

@Composable
private fun FfpCardContent(
    card: FfpSelectionCardUiState,
) {
    // Disabled is checked first, so a disabled card ignores selected for its background, border
    // and font weight; only an enabled selected card gets the bold title.
    val backgroundColor = when {
        !card.enabled -> colorResource(R.color.grey_e6e7e8)
        card.selected -> colorResource(R.color.green_e9f3f2)
        else -> colorResource(R.color.white)
    }
    val border = when {
        // Disabled cards draw no border at all, rather than a grey one.
        !card.enabled -> null
        card.selected -> BorderStroke(1.dp, colorResource(R.color.cx_green_367878))
        else -> BorderStroke(1.dp, colorResource(R.color.white_bcbec0))
    }
    val textColor = colorResource(
        when {
            !card.enabled -> R.color.grey_66686a
            else -> R.color.grey_2d2d2d
        }
    )
    val fontRes = when {
        !card.enabled -> UiComponentR.font.cathay_sans_regular
        card.selected -> UiComponentR.font.cathay_sans_bold
        else -> UiComponentR.font.cathay_sans_regular
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor,
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The only call passes false for isDimmed, so the indicator never shows the error
            // border from here.
            MmbFfpRadioButtonIndicator(card.selected, card.enabled, false)
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column the width left after the 24 dp indicator and the 8
            // dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = card.title,
                    modifier = Modifier.padding(top = 3.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(fontRes)),
                    lineHeight = 24.sp
                )
                Text(
                    text = card.description,
                    color = colorResource(R.color.grey_66686a),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                    lineHeight = 22.sp
                )
                // Only the non-expandable card shows its saved airline and number inline; the
                // expandable card shows inputs below instead.
                if (!card.expandable) {
                    FfpMembershipDisplay(card)
                }
            }
        }
    }
}

/**
 * The whole card is the tap target, with no ripple. An enabled card reports the toggled value:
 * tapping an unselected card sends true, and tapping a selected one sends false.
 */
@Composable
private fun FfpSelectionCard(
    card: FfpSelectionCardUiState = FfpSelectionCardUiState(),
    onSelectCard: (Boolean) -> Unit = {},
    onProgramDropDownView: () -> Unit = {},
    onMembershipNumberChange: (String) -> Unit = {},
    onMembershipNumberFocusChange: (String, Boolean) -> Unit = { _, _ -> },
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Taps on a disabled card are ignored entirely.
                if (card.enabled) onSelectCard(!card.selected)
            }
    ) {
        FfpCardContent(
            card = card,
        )
        // Inputs appear only while the expandable card is selected, below the card body and inside
        // the same clickable column.
        if (card.expandable && card.selected) {
            FfpExpandedInputs(
                programDetail = card.data,
                isSelectable = card.enabled,
                onProgramDropDownView = onProgramDropDownView,
                onMembershipNumberChange = onMembershipNumberChange,
                onMembershipNumberFocusChange = onMembershipNumberFocusChange,
            )
        }
    }
}

// ─── Main Composable ──────────────────────────────────────────────────────────

/**
 * Renders the CX and the other-airline FFP selection cards.
 */
@Composable
internal fun FfpSelectionCardsContainer(
    modifier: Modifier = Modifier,
    uiState: FfpSelectionCardsContainerUiState = FfpSelectionCardsContainerUiState(),
    onSelect: (String, Boolean) -> Unit = { _, _ -> },
    onAirlineProgramDropdownClick: (String) -> Unit = {},
    onAirlineMembershipChange: (String, String) -> Unit = { _, _ -> },
    onAirlineMembershipFocus: (String, String, Boolean) -> Unit = { _, _, _ -> },
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            // ── CX Membership Card ─────────────────────────────────────────
            val cxCard = FfpSelectionCardUiState(
                enabled = uiState.enabled,
                selected = uiState.selectedType == FfpAirlineType.CX,
                data = uiState.cxFfpSelectionCardData,
                title = LocalizedStrings.getString("mmb.hub.ffp.cxMemberCardTitle"),
                description = LocalizedStrings.getString("mmb.hub.ffp.cxMemberCardMessage"),
                expandable = false
            )
            // Only a request to select is forwarded, and only when CX is not already the selected
            // type. A false from tapping the selected card is dropped, so this card cannot be
            // deselected by tapping it.
            FfpSelectionCard(
                card = cxCard,
                onSelectCard = { isSelected ->
                    if (isSelected && uiState.selectedType != FfpAirlineType.CX) {
                        // Promote CX to selected when user selects CX
                        onSelect(uiState.cxFfpSelectionCardData.key, true)
                    }
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // ── Other Airline Membership Card ──────────────────────────────
            val oaCard = FfpSelectionCardUiState(
                enabled = uiState.enabled,
                selected = uiState.selectedType == FfpAirlineType.OTHER,
                data = uiState.otherFfpSelectionCardData,
                title = LocalizedStrings.getString("mmb.hub.ffp.oaMemberCardTitle"),
                description = LocalizedStrings.getString("mmb.hub.ffp.oaMemberCardMessage"),
                expandable = true
            )


            // Uses the same select rule as the first card. In addition, every dropdown, text and
            // focus event is tagged with otherFfpSelectionCardData.key before it reaches the
            // caller.
            FfpSelectionCard(
                card = oaCard,
                onSelectCard = { isSelected ->
                    if (isSelected && uiState.selectedType != FfpAirlineType.OTHER) {
                        // Promote OA to selected when user selects OA
                        onSelect(uiState.otherFfpSelectionCardData.key, true)
                    }
                },
                onProgramDropDownView = { onAirlineProgramDropdownClick(uiState.otherFfpSelectionCardData.key) },
                onMembershipNumberChange = { onAirlineMembershipChange(uiState.otherFfpSelectionCardData.key, it) },
                onMembershipNumberFocusChange = { text, isFocused ->
                    onAirlineMembershipFocus(
                        uiState.otherFfpSelectionCardData.key,
                        text,
                        isFocused
                    )
                },
            )
        }
    }
}

@Composable
private fun FfpMembershipDisplay(card: FfpSelectionCardUiState) {
    val detail = card.data
    val membershipTextColor = colorResource(
        when {
            !card.enabled -> R.color.grey_66686a
            else -> R.color.grey_2d2d2d
        }
    )
    Row {
        // The tier icon and its spacer are drawn only for companyId "CX" and only when
        // getFfpTierIcon returns a non-null icon; otherwise the row starts with the text.
        if (detail.companyId == "CX") {
            val tierIcon = MmbFfpUtils.getFfpTierIcon(detail.memberTier)
            if (tierIcon != null) {
                Image(
                    painter = painterResource(tierIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        // Renders airline, a vertical bar, then membershipNumber; empty values still leave the
        // separator in place.
        Text(
            text = "${detail.airline} | ${detail.membershipNumber}",
            modifier = Modifier.padding(top = 4.dp),
            color = membershipTextColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 22.sp
        )
    }
}

/**
 * isSelectable is handed to both fields as isEnabled, so a disabled card sets both fields to
 * validation state 3.
 */
@Composable
private fun FfpExpandedInputs(
    programDetail: FrequentFlyerProgram,
    isSelectable: Boolean = true,
    onProgramDropDownView: () -> Unit,
    onMembershipNumberChange: (String) -> Unit,
    onMembershipNumberFocusChange: (String, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = LocalizedStrings.getString("mmb.hub.ffp.chooseProgramme"),
            color = colorResource(R.color.grey_2d2d2d),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 24.sp,
        )

        Spacer(modifier = Modifier.height(16.dp))

        ProgramDropDown(
            programDetail,
            isSelectable,
            onDropDownClick = onProgramDropDownView
        )

        Spacer(modifier = Modifier.height(16.dp))

        MembershipNumberInput(
            program = programDetail,
            isEnabled = isSelectable,
            onMembershipNumberChange = onMembershipNumberChange,
            onMembershipNumberFocusChange = onMembershipNumberFocusChange,
        )
    }
}

@Composable
private fun MembershipNumberInput(
    program: FrequentFlyerProgram,
    isEnabled: Boolean,
    onMembershipNumberChange: (String) -> Unit,
    onMembershipNumberFocusChange: (String, Boolean) -> Unit,
) {
    // isUserEditing mirrors focus and gates text callbacks; isFirstLoad stays true until the field
    // first gains focus. Both are remembered here and changed only by MembershipNumberListener.
    val isUserEditing = remember { mutableStateOf(false) }
    val isFirstLoad = remember { mutableStateOf(true) }

    // Unlike ProgramDropDown, this field applies validation state and message on every update,
    // with no delay.
    AndroidView(
        factory = { ctx ->
            val field = CXLrpTextField(ContextThemeWrapper(ctx, R.style.Theme_App_Material), null)
            field.apply {
                expandedHintTextColor = ctx.getColor(R.color.grey_66686a)
                setTextFieldTitle(LocalizedStrings.getString("mmb.frmmmbaddffp.programNumber"))
                setTextFieldInputType(BaseInputField.KeyboardType.NORMAL)
                setTextFieldListener(MembershipNumberListener(
                    onMembershipNumberFocusChange = onMembershipNumberFocusChange,
                    isUserEditing = isUserEditing,
                    isFirstLoad = isFirstLoad,
                    onMembershipNumberChange = onMembershipNumberChange,
                ))
            }
            field
        },
        update = { view ->
            val displayText = if (isFirstLoad.value) {
                // The raw membershipNumber is shown until the first focus and
                // displayMembershipNumber afterwards, even after focus is lost. Example: a stored
                // number is shown as-is on entry and switches to displayMembershipNumber as soon
                // as the user taps the field.
                program.membershipNumber
            } else {
                program.displayMembershipNumber
            }
            if (view.textFieldInputText != displayText) {
                // Written only when different, so while the user types and the model returns the
                // same value, the field is not rewritten.
                view.textFieldInputText = displayText
            }

            view.setTextFieldState(getValidationState(isEnabled, program.isMembershipNumberValid()))
            view.setTextFieldNotifyMessage(getTextFieldErrorMessage(
                program.isMembershipNumberValid(),
                program.membershipNumberErrorMessage
            ))
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
    )
}
