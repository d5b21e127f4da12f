/*
 * Wires CXTextField into two-way data binding for the textFieldInputText attribute: the setter
 * adapter pushes model text into the field, the change-event adapter registers a listener that
 * tells binding the text changed, and the getter adapter reads the text back into the model.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.jallenex.mobile.uicomponent.CXTextField;

@BindingMethods({
        @BindingMethod(type = CXTextField.class,
                        attribute = "app:textFieldInputText",
                        method = "setTextFieldInputText")
})
@InverseBindingMethods({
        @InverseBindingMethod(type = CXTextField.class,
                        attribute = "app:textFieldInputText",
                        method = "getTextFieldInputText"),
})
public class StoredTDBindingAdapter {

    @BindingAdapter("textFieldInputTextAttrChanged")
    public static void setValueChangedListener(CXTextField field, final InverseBindingListener listener) {
        // A null listener means this field has no two-way binding, so nothing is registered and
        // any earlier listener is left in place.
        if (listener != null) {
            field.setTextFieldValueChangedListenerListener(() -> listener.onChange());
        }
    }

    @BindingAdapter("app:textFieldInputText")
    public static void setTextFieldInputText(CXTextField field, String value) {
        // Skipping an equal value avoids resetting the field to the text it already shows; a null
        // value never equals the current text, so it is always passed on.
        if (!field.getTextFieldInputText().equals(value)) {
            field.setTextFieldInputText(value);
        }
    }

    @InverseBindingAdapter(attribute = "app:textFieldInputText", event = "textFieldInputTextAttrChanged")
    public static String getTextFieldInputText(CXTextField field) {
        return field.getTextFieldInputText();
    }
}
