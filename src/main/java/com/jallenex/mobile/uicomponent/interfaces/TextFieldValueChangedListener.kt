package com.jallenex.mobile.uicomponent.interfaces

/**
 * Notified when the value of a text field changes.
 */
interface TextFieldValueChangedListener {
    /**
     * Carries no arguments, so a listener must read the new value from the field itself.
     */
    fun onValueChanged()
}
