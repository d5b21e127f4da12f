package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.content.Context
import app.einvoice.FormField
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

/**
 * Opens the list dialog on each dropdown tap and passes the chosen index on through
 * onSelectedValue, which may be null.
 */
class EInvoiceStringDropDownListener(
    private val context: Context,
    private val element: FormField.StringDropDownField,
    private val onSelectedValue: ((Int) -> Unit)?
) : DropdownListener<CxLrpDropDown> {
    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        showListDialog(context, element.title, element.dropDownList, onSelectedValue)
    }
}
