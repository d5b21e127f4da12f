/*
 * Adapts three optional receiver lambdas to TextFieldListener. Each callback forwards to its
 * lambda when one is set, and otherwise does nothing.
 */
package com.jallenex.cxmobile.lrp.compose

import android.text.Editable
import android.view.View
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

internal class TextFieldListenerAdapter(
    private val afterTextChange: (CXLrpTextField.(s: Editable?) -> Unit)?,
    private val onEndIconClick: (CXLrpTextField.(v: View?) -> Unit)?,
    private val onFocusChange: (CXLrpTextField.(hasFocus: Boolean) -> Unit)?
) : TextFieldListener<CXLrpTextField> {
    override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
        afterTextChange?.invoke(textField, editable)
    }

    override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {
        // A null textField returns before the call, because the lambda needs a non-null receiver.
        onEndIconClick?.invoke(textField ?: return, v)
    }

    override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
        onFocusChange?.invoke(textField ?: return, hasFocus)
    }
}
