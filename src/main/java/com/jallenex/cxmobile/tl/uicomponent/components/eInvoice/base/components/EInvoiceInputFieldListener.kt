/*
 * Passes CXLrpTextField events to optional lambdas, tagging each one with the element's tag so a
 * single handler can serve many fields. A null lambda makes that event do nothing.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.text.Editable
import android.view.View
import app.einvoice.FormField.InputField
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

internal class EInvoiceInputFieldListener(
    private val onFocus: ((String, Boolean) -> Unit)?,
    private val element: InputField,
    private val onValueChanged: ((String, String) -> Unit)?,
    private val onTooltipClick: ((String) -> Unit)?,
) : TextFieldListener<CXLrpTextField> {

    override fun onFocusChange(editText: CXLrpTextField?, hasFocus: Boolean) {
        onFocus?.invoke(element.tag, hasFocus)
    }

    override fun afterTextChanged(editText: CXLrpTextField, editable: Editable?) {
        // Sends the field's whole current text rather than the Editable, so the receiver gets the
        // full value after each edit.
        onValueChanged?.invoke(element.tag, editText.textFieldInputText)
    }

    /**
     * Fires when the end icon is tapped. EInvoiceInputField sets that icon only for elements that
     * have tooltip text.
     */
    override fun onEndIconClick(textField: CXLrpTextField?, imageView: View?) {
        onTooltipClick?.invoke(element.tag)
    }

}
