/*
 * Declares a callback that receives the chosen option as a string.
 */
package com.jallenex.cxmobile.lrp.fragment

interface OptionSelectListener {
    fun onOptionSelected(option: String)
}
