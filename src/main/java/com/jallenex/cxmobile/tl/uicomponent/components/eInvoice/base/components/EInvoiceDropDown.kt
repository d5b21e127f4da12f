/*
 * Shows a string drop-down form field as an embedded Android view. Its selection and field state
 * are looked up in the shared form state by the field's tag. A derived state does the lookup, and
 * the view appears only when the result is a drop-down field state. The factory builds the view
 * once, with the title, the error message and a listener that reports selected indexes. Each
 * update then pushes the current selected text and field state into the view.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.einvoice.FormField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceDropDownFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceState
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

@Composable
fun EInvoiceDropDown(
    modifier: Modifier = Modifier,
    state: State<EInvoiceState>,
    element: FormField.StringDropDownField,
    onSelectedValue: ((Int) -> Unit)? = null
) {
    // Readers recompose only when the looked-up element itself changes, not on every change
    // elsewhere in the form state.
    val selectedElement: EInvoiceElement? by remember {
        derivedStateOf {
            selectElement(state, element)
        }
    }

    val selectedDropDown =
        selectedElement as? EInvoiceDropDownFieldState
    // When the tag is missing from the map, or maps to another kind of element, nothing is drawn.
    if (selectedDropDown != null) {
        val context = LocalContext.current
        AndroidView(
            factory = {
                createDropDown(element, context, onSelectedValue, it)
            },
            modifier = modifier,
            update = {
                updateDropDown(element, selectedDropDown, it)
            }
        )
    }
}

private fun selectElement(
    state: State<EInvoiceState>,
    element: FormField.StringDropDownField
): EInvoiceElement? = state.value.elementMap[element.tag]

/**
 * The composition context goes to the listener, while the context handed in by the factory builds
 * the view itself. The view's second constructor argument is null.
 */
private fun createDropDown(
    element: FormField.StringDropDownField,
    context: Context,
    onSelectedValue: ((Int) -> Unit)?,
    it: Context
): CxLrpDropDown {
    return CxLrpDropDown(it, null).apply {
        setTextFieldTitle(element.title)
        setTextFieldNotifyMessage(element.errorMessage)
        setTextFieldListener(
            EInvoiceStringDropDownListener(
                context,
                element,
                onSelectedValue
            )
        )
    }
}

private fun updateDropDown(
    element: FormField.StringDropDownField,
    selectedDropDown: EInvoiceDropDownFieldState,
    it: CxLrpDropDown
) {
    // An index outside the list leaves the input text empty. For a three-item list, both -1 and 3
    // give "".
    it.setTextFieldInputText(element.dropDownList.getOrNull(selectedDropDown.selectedIndex) ?: "")
    it.setTextFieldState(selectedDropDown.fieldState)

}
