package com.jallenex.mobile.uicomponent.interfaces

import android.text.Editable
import android.view.View

/**
 * Callbacks for text changes, focus changes and end icon clicks of a text field.
 *
 * @param T type of the text field passed back to each callback
 */
interface TextFieldListener<T> {

    /**
     * All callbacks default to no-ops; the text field instance is passed back so one listener can
     * serve several fields.
     */
    fun afterTextChanged(textField: T, editable: Editable?) {}

    fun onFocusChange(textField: T?, hasFocus: Boolean) {}

    fun onEndIconClick(textField: T?, v: View?) {}

}
