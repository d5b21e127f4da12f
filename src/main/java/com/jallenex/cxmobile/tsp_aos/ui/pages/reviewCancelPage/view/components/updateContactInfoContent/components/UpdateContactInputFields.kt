/*
 * Binds pieces of an UpdateContactInfoState to shared contact input components, so each field
 * reads only its own sub-state. The email and phone fields render through ContactInputFieldView,
 * with their four optional callbacks bundled into one ContactInputFieldCallbacks. The person and
 * region-code fields render through ContactDropDownInputField, and their focus callback is passed
 * on as the dropdown click handler. No state is held here, and all callbacks default to null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.reviewCancelPage.view.components.updateContactInfoContent.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactDropDownInputField
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactInputFieldCallbacks
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactInputFieldView
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import contactinfo.UpdateContactInfoState

/**
 * Passes state.inputEmail; the callbacks go into ContactInputFieldCallbacks by position, and
 * clear-error and focus share the type (Int) -> Unit, so reordering either list still compiles but
 * swaps those two handlers.
 */
@Composable
fun UpdateContactEmailInputField(
    modifier: Modifier = Modifier,
    state: UpdateContactInfoState,
    // callbacks
    onCheckInputValidation: ((Int, String) -> Unit)? = null,
    onClearErrorMessage: ((Int) -> Unit)? = null,
    onFieldFocused: ((Int) -> Unit)? = null,
    onTextFieldCreated: ((CXLrpTextField) -> Unit)? = null
) = ContactInputFieldView(
    modifier = modifier,
    state = state.inputEmail,
    callbacks = ContactInputFieldCallbacks(
        onCheckInputValidation,
        onClearErrorMessage,
        onFieldFocused,
        onTextFieldCreated
    )
)

/**
 * Same wiring as the email field but reads state.inputPhone, so keep the callback order matching.
 */
@Composable
fun UpdateContactPhoneInputField(
    modifier: Modifier = Modifier,
    state: UpdateContactInfoState,
    // callbacks
    onCheckInputValidation: ((Int, String) -> Unit)? = null,
    onClearErrorMessage: ((Int) -> Unit)? = null,
    onFieldFocused: ((Int) -> Unit)? = null,
    onTextFieldCreated: ((CXLrpTextField) -> Unit)? = null
) = ContactInputFieldView(
    modifier = modifier,
    state = state.inputPhone,
    callbacks = ContactInputFieldCallbacks(
        onCheckInputValidation,
        onClearErrorMessage,
        onFieldFocused,
        onTextFieldCreated
    )
)

@Composable
fun UpdateContactPersonDropDownField(
    modifier: Modifier = Modifier,
    state: UpdateContactInfoState,
    // callbacks
    onFieldFocused: ((Int) -> Unit)? = null,
    onDropDownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    // onFieldFocused is passed as onDropDownClick, so a tap on the dropdown is reported to callers
    // as that field gaining focus.
    ContactDropDownInputField(
        modifier = modifier,
        state = state.inputProfile,
        onDropDownClick = onFieldFocused,
        onDropDownCreated = onDropDownCreated
    )
}

@Composable
fun UpdateContactRegionCodeDropDownField(
    modifier: Modifier = Modifier,
    state: UpdateContactInfoState,
    // callbacks
    onFieldFocused: ((Int) -> Unit)? = null,
    onDropDownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    // Reads state.inputRegionCode and otherwise wires callbacks exactly as the person dropdown
    // does.
    ContactDropDownInputField(
        modifier = modifier,
        state = state.inputRegionCode,
        onDropDownClick = onFieldFocused,
        onDropDownCreated = onDropDownCreated
    )
}
