/*
 * Forwards only dropdown clicks to the supplied lambda; focus, text and end-icon events get just
 * the interface's default handling.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import android.text.Editable
import android.view.View
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

class ProgramDropDownListener(
    private val onDropDownClick: () -> Unit,
) : DropdownListener<CxLrpDropDown> {

    override fun onFocusChange(
        dropdownView: CxLrpDropDown?,
        isFocused: Boolean,
    ) {
        super.onFocusChange(dropdownView, isFocused)
        // No-op for program name dropdown
    }

    override fun afterTextChanged(
        dropdownView: CxLrpDropDown?,
        editable: Editable?,
    ) {
        super.afterTextChanged(dropdownView, editable)
        // No-op for program name dropdown
    }

    override fun onEndIconClick(
        dropdownView: CxLrpDropDown?,
        view: View?,
    ) {
        super.onEndIconClick(dropdownView, view)
        // No-op for program name dropdown
    }

    /**
     * Unlike the other overrides, this one skips super and ignores dropdownView, so every click
     * runs onDropDownClick.
     */
    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        onDropDownClick()
    }

}
