/*
 * Lays out the base personal-information part of the pins form as a fixed sequence of dropdowns
 * and text inputs, all reading the same State<PinsState>. The caller's callbacks are passed
 * unchanged to every child. Dropdowns get onDropDownChange as their click handler and
 * onOptionChange to clear field errors. Text inputs get onTextChange for edits, onIndexChange on
 * focus loss, onOptionChange on focus gain and onFieldFocus once created. The only decision made
 * here is whether the given-name input comes before the family-name input, which depends on the
 * device locale.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.CountryRegionChecker
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

@Composable
fun PinsBaseInfoInputArea(
    state: State<PinsState>,
    onDropDownChange: (dropdownType: Int) -> Unit,
    onTextChange: ((Int, String) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onOptionChange: ((Int) -> Unit)? = null,
    onFieldFocus: ((CXLrpTextField) -> Unit)? = null,
    onDropDownFocus: ((CxLrpDropDown) -> Unit)? =null,
    ) {
    // The application context is used here only to read the app locale below.
    val context = LocalContext.current.applicationContext
    // for display first name first or last name first in the form
    val shouldGivenNameFieldShowFirst = remember {
        // The remember block has no keys, so the locale is checked once when this composable first
        // enters composition, and the name order stays fixed across recompositions.
        CountryRegionChecker.shouldShowGivenNameFirst(AppLocaleUtils.getLocale(context))
    }
    PinsAccompanyDropDown(
        state = state,
        onDropdownClick = onDropDownChange,
        onClearFieldError = onOptionChange,
        onDropdownCreated = onDropDownFocus
    )
    PinsTitleDropDown(
        state = state,
        onDropdownClick = onDropDownChange,
        onClearFieldError = onOptionChange,
        onDropdownCreated = onDropDownFocus
    )
    // Both branches emit the same two name inputs with identical wiring; only their order differs.
    if (shouldGivenNameFieldShowFirst) {
        GivenNameFirst(
            state,
            onTextChange,
            onIndexChange,
            onOptionChange,
            onFieldFocus
        )
    }
    else {
        FamilyNameFirst(
            state,
            onTextChange,
            onIndexChange,
            onOptionChange,
            onFieldFocus
        )
    }
    // Placed after the names whichever name order was chosen.
    PinsIdentifyDocumentInput(
        state = state,
        onValueChange = onTextChange,
        onFocusLost = onIndexChange,
        onFocusGained = onOptionChange,
        onCreated = onFieldFocus
    )
    PinsGenderDropDown(state = state,
        onDropdownClick = onDropDownChange,
        onClearFieldError = onOptionChange,
        onDropdownCreated = onDropDownFocus
    )
    PinsDateOfBirthDropDown(state = state,
        onDropdownClick = onDropDownChange,
        onClearFieldError = onOptionChange,
        onDropdownCreated = onDropDownFocus)
}

/**
 * Given name first, then family name; used by the base-info area when the locale check returns
 * true.
 */
@Composable
fun GivenNameFirst(
    state: State<PinsState>,
    onTextChange: ((Int, String) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onOptionChange: ((Int) -> Unit)? = null,
    onFieldFocus: ((CXLrpTextField) -> Unit)? = null,
){
    PinsGivenNameInput(
        state = state,
        onValueChange = onTextChange,
        onFocusLost = onIndexChange,
        onFocusGained = onOptionChange,
        onCreated = onFieldFocus
    )
    PinsFamilyNameInput(
        state = state,
        onValueChange = onTextChange,
        onFocusLost = onIndexChange,
        onFocusGained = onOptionChange,
        onCreated = onFieldFocus
    )
}


/**
 * Mirror of GivenNameFirst with the family-name input emitted first; chosen when the locale check
 * returns false.
 */
@Composable
fun FamilyNameFirst(
    state: State<PinsState>,
    onTextChange: ((Int, String) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onOptionChange: ((Int) -> Unit)? = null,
    onFieldFocus: ((CXLrpTextField) -> Unit)? = null,
) {
    PinsFamilyNameInput(
        state = state,
        onValueChange = onTextChange,
        onFocusLost = onIndexChange,
        onFocusGained = onOptionChange,
        onCreated = onFieldFocus
    )
    PinsGivenNameInput(
        state = state,
        onValueChange = onTextChange,
        onFocusLost = onIndexChange,
        onFocusGained = onOptionChange,
        onCreated = onFieldFocus
    )

}
