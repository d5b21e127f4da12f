/*
 * Connects a dropdown view's callbacks to the e-invoice form. Focus changes are reported under the
 * field's tag, and a click opens a list dialog of the option labels. When a row is picked, the
 * listener looks up the input fields of the currently selected option and of the picked one, and
 * passes both lists with the new index to the selection callback. The selected index is only read
 * from the shared dropdown state and is never written here.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.content.Context
import app.einvoice.FormField.InputField
import app.einvoice.FormField.InputsDropDownField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceDropDownFieldState
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

internal class EInvoiceDropDownListener(
    private val onDropDownFocus: ((id: String, isFocus: Boolean) -> Unit)?,
    private val element: InputsDropDownField,
    private val context: Context,
    private val typeValues: List<String>,
    private val onSelectedValue: ((
        index: Int,
        reducedInputs: List<InputField>,
        addedInputs: List<InputField>,
    ) -> Unit)?,
    private val eState: EInvoiceDropDownFieldState,
) : DropdownListener<CxLrpDropDown> {

    override fun onFocusChange(
        dropdownView: CxLrpDropDown?,
        hasFocus: Boolean,
    ) {
        onDropDownFocus?.invoke(element.tag, hasFocus)
    }

    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        // The dialog index lines up with dropDownList because typeValues is built from it in the
        // same order.
        showListDialog(context = context, title = element.title, list = typeValues, onClick = {
            eState.notifySelection(onSelectedValue, element, it)
        })
    }

    // Passes the chosen index with the fields of the current and of the chosen option.
    private fun EInvoiceDropDownFieldState.notifySelection(
        onSelectedValue: ((Int, List<InputField>, List<InputField>) -> Unit)?,
        element: InputsDropDownField,
        index: Int,
    ) {
        if (onSelectedValue == null) return
        // An index with no option, such as before any selection, yields an empty list, so the
        // callback then gets no fields to remove.
        val oldElements = element.dropDownList.getOrNull(selectedIndex)?.inputFields.orEmpty()
        val newElements = element.dropDownList.getOrNull(index)?.inputFields.orEmpty()
        onSelectedValue(index, oldElements, newElements)
    }
}
