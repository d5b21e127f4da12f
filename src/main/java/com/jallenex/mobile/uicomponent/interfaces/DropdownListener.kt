package com.jallenex.mobile.uicomponent.interfaces

import android.text.Editable
import android.view.View

/**
 * Callbacks for clicks, text changes, end icon clicks and focus changes of a dropdown view.
 *
 * @param T type of the dropdown view passed back to each callback
 */
interface DropdownListener<T> {

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    fun onDropdownClick(dropdownView: T?) {}

    fun afterTextChanged(dropdownView: T?, editable: Editable?) {}

    fun onEndIconClick(dropdownView: T?, v: View?) {}

    fun onFocusChange(dropdownView: T?, hasFocus: Boolean) {}

}
