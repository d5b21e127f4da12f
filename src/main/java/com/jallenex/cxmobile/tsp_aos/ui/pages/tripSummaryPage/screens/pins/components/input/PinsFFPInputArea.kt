/*
 * Renders the frequent-flyer block of the pins form: a section title, a program drop-down and a
 * membership-number input, all reading the same PinsState holder. Nothing is drawn for a child
 * passenger. The caller's callbacks go straight to the two child components, and onTitleChanged
 * reaches both the drop-down's error-clearing hook and the input's focus-gained hook.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings

/**
 * Returns true for a child passenger and reads state.value, so a call inside derivedStateOf tracks
 * the state.
 */
private fun isFfpFieldHidden(state: State<PinsState>): Boolean {
    val pinsState = state.value
    return pinsState.isChild
}

@Composable
fun PinsFFPInputArea(
    state: State<PinsState>,
    onProgramChanged: (Int) -> Unit,
    onIdentifyInputChanged: ((Int, String) -> Unit)? = null,
    onNationalityChanged: ((Int) -> Unit)? = null,
    onTitleChanged: ((Int) -> Unit)? = null,
    onFieldChanged: ((CXLrpTextField) -> Unit)? = null,
    onDropDownChanged: ((CxLrpDropDown) -> Unit)? = null
) {
    // The derived value changes only when isChild changes, so other PinsState updates do not
    // re-run the check; the early return also skips the section title.
    val hidden by remember { derivedStateOf { isFfpFieldHidden(state) } }
    if (hidden) {
        return
    }

    PinsSectionTitle(
        if (state.value.isFFPNumberMandatory){
            LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.section.ffpRequired")
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.section.ffpOptional")
        }
    )

    PinsProgramDropDown(
        state = state,
        onDropdownClick = onProgramChanged,
        onClearFieldError = onTitleChanged,
        onDropdownCreated = onDropDownChanged,
    )
    PinsMembershipNumberInput(
        state = state,
        onValueChange = onIdentifyInputChanged,
        onFocusLost = onNationalityChanged,
        onFocusGained = onTitleChanged,
        onCreated = onFieldChanged,
    )
}
