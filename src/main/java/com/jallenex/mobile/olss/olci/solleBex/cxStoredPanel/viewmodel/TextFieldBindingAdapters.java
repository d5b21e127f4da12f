/*
 * Two-way data binding for the app:textFieldInputText attribute of CXTextField: the setter writes
 * model values into the view, the change listener tells data binding when the user edits, and the
 * inverse adapter reads the current text back into the model.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.jallenex.mobile.uicomponent.CXTextField;

@BindingMethods({
	@BindingMethod(type = CXTextField.class, attribute = "app:textFieldInputText", method = "setTextFieldInputText")
})
@InverseBindingMethods({@InverseBindingMethod(type = CXTextField.class, attribute = "app:textFieldInputText", method = "getTextFieldInputText")})
public class TextFieldBindingAdapters {
	@BindingAdapter("textFieldInputTextAttrChanged")
	public static void setTextFieldValueChangedListener(final CXTextField view, final InverseBindingListener codeChange) {
		// With no two-way binding on the attribute the listener is null and nothing is hooked up.
		if (codeChange == null) {
			return;
		}
		view.setTextFieldValueChangedListenerListener(() -> codeChange.onChange());
	}

	@InverseBindingAdapter(attribute = "app:textFieldInputText", event = "textFieldInputTextAttrChanged")
	public static String getTextFieldValue(final CXTextField view) {
		return view.getTextFieldInputText();
	}

	@BindingAdapter("app:textFieldInputText")
	public static void setTextFieldValue(CXTextField view, String newValue) {
		// Equal text is not set again, so a value written back by the inverse binding does not
		// reset the view's text; a null value never equals the current text and is set.
		if (!view.getTextFieldInputText().equals(newValue)) {
			view.setTextFieldInputText(newValue);
		}
	}
}
