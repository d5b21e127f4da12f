/*
 * Callback through which a CxLrpDropDown reports that it was selected.
 */
package com.jallenex.mobile.olss.interfaces

import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

interface CxLrpDropDownCallback {

    fun onDropDownSelected(dropdownView: CxLrpDropDown)
}
