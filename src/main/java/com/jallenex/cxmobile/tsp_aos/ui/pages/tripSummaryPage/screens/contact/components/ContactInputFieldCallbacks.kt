package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components

import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

/**
 * Grouped callbacks for a single contact input field row.
 */
data class ContactInputFieldCallbacks(
    val onValueChange: ((Int, String) -> Unit)? = null,
    val onCheckInputValidation: ((Int) -> Unit)? = null,
    val onClearErrorMessage: ((Int) -> Unit)? = null,
    val onTextFieldCreated: ((CXLrpTextField) -> Unit)? = null,
    val onFieldFocused: ((Int) -> Unit)? = null,
    val onFieldUnfocused: ((Int) -> Unit)? = null,
)
