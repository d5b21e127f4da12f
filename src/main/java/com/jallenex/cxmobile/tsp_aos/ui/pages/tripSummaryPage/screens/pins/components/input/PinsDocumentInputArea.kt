/*
 * Shows the travel-document part of the pins form only when the current PinsState says the
 * document section should be shown. When visible, it emits a section heading followed by the
 * document type, number, nationality, issuing country and expiry date fields. All of these read
 * the same State<PinsState> and get the caller's callbacks wired the same way as in the base-info
 * area.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

import localization.getLocalizedString

@Composable
fun PinsDocumentInputArea(
    state: State<PinsState>,
    onDropDownChange: (dropdownType: Int) -> Unit,
    onTextChange: ((Int, String) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onOptionChange: ((Int) -> Unit)? = null,
    onFieldFocus:((CXLrpTextField) -> Unit)? = null,
    onDropDownFocus: ((CxLrpDropDown) -> Unit)? =null,
) {
    // derivedStateOf re-evaluates whenever state.value changes but only invalidates its readers
    // when the Boolean result flips, so ordinary edits inside the section do not recompose this
    // whole area.
    val isEnabled = remember {
        derivedStateOf { state.value.shouldShowDocumentSection() }
    }
    // When this is false nothing is emitted, heading included, so the section takes no space.
    if (isEnabled.value){
        PinsSectionTitle(text = getLocalizedString("tsp.mobile.pinsPage.section.travelDocument"))
        PinsDocumentTypeDropDown(state = state,
            onDropdownClick = onDropDownChange,
            onClearFieldError = onOptionChange,
            onDropdownCreated = onDropDownFocus)
        PinsDocumentNumberInput(
            state = state,
            onValueChange = onTextChange,
            onFocusLost = onIndexChange,
            onFocusGained = onOptionChange,
            onCreated = onFieldFocus)
        PinsDocumentNationalityDropDown(state = state,
            onDropdownClick = onDropDownChange,
            onClearFieldError = onOptionChange,
            onDropdownCreated = onDropDownFocus
        )
        PinsDocumentIssueCountryDropDown(state = state,
            onDropdownClick = onDropDownChange,
            onClearFieldError = onOptionChange,
            onDropdownCreated = onDropDownFocus
        )
        PinsDocumentExpiryDateDropDown(state = state,
            onDropdownClick = onDropDownChange,
            onClearFieldError = onOptionChange,
            onDropdownCreated = onDropDownFocus
        )
    }

}
