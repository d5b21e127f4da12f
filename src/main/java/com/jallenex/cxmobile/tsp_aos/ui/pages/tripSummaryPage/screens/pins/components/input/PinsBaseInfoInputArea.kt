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
    // Application context is enough here because it is only used to read the app locale.
    val context = LocalContext.current.applicationContext
    // for display first name first or last name first in the form
    val shouldGivenNameFieldShowFirst = remember {
        CountryRegionChecker.shouldShowGivenNameFirst(AppLocaleUtils.getLocale(context))
    }
    // Field order here is the on-screen order: accompany, title, names, identity document, gender,
    // date of birth.
    AccompanyDropDown(
        state = state,
        onDropDownChange = onDropDownChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onDropDownFocus
    )
    TitleDropDown(
        state = state,
        onDropDownChange = onDropDownChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onDropDownFocus
    )
    // Only the order of the two name inputs differs between these branches. Both pass the same
    // callbacks.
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
    IdentifyDocumentInput(
        state = state,
        onTextChange = onTextChange,
        onIndexChange = onIndexChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onFieldFocus
    )
    // Dropdowns receive onDropDownFocus and text inputs receive onFieldFocus, because the focus
    // callbacks are typed by component.
    GenderDropDown(state = state,
        onDropDownChange = onDropDownChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onDropDownFocus
    )
    DateOfBirthDropDown(state = state,
        onDropDownChange = onDropDownChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onDropDownFocus)
}

/**
 * Shows the given-name input before the family-name input. All callbacks are optional and are
 * passed through unchanged.
 */
@Composable
fun GivenNameFirst(
    state: State<PinsState>,
    onTextChange: ((Int, String) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onOptionChange: ((Int) -> Unit)? = null,
    onFieldFocus: ((CXLrpTextField) -> Unit)? = null,
){
    GivenNameInput(
        state = state,
        onTextChange = onTextChange,
        onIndexChange = onIndexChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onFieldFocus
    )
    FamilyNameInput(
        state = state,
        onTextChange = onTextChange,
        onIndexChange = onIndexChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onFieldFocus
    )
}


/**
 * Mirror of GivenNameFirst, with the family-name input shown first.
 */
@Composable
fun FamilyNameFirst(
    state: State<PinsState>,
    onTextChange: ((Int, String) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onOptionChange: ((Int) -> Unit)? = null,
    onFieldFocus: ((CXLrpTextField) -> Unit)? = null,
) {
    FamilyNameInput(
        state = state,
        onTextChange = onTextChange,
        onIndexChange = onIndexChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onFieldFocus
    )
    GivenNameInput(
        state = state,
        onTextChange = onTextChange,
        onIndexChange = onIndexChange,
        onOptionChange = onOptionChange,
        onFieldFocus = onFieldFocus
    )

}
