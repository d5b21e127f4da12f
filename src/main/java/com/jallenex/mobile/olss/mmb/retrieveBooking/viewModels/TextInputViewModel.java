/*
 * Backs a single text field with observable content, title and error flags for a layout to bind,
 * plus a focus listener and a text watcher for the field. setValidation stores matching arrays of
 * regexes and error messages and builds the watcher. The watcher revalidates each non-empty edit,
 * copies the text into content and then runs the caller's callback. Focus changes put the prefix
 * into an empty field and show the error only when the field is left holding invalid text.
 * textChangeListener stays null until setValidation is called.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.interfaces.Action;

import java.util.regex.Pattern;

public class TextInputViewModel {

    private final int inputType;
    public String hint, title, prefix, prefill;
    public ObservableField<String> content, errorMessage;
    public ObservableBoolean isTitleShow;
    public ObservableBoolean isErrorMessageShow;
    public boolean isContentValid;
    public TextWatcher textChangeListener;
    public View.OnFocusChangeListener focusChangeListener;
    public int maxLength;
    /**
     * Matched by index: errors[i] is the message shown when regex[i] fails.
     */
    protected String[] regex;
    protected String[] errors;
    public TextInputViewModel(int inputType) {
        prefix = "";
        this.inputType = inputType;
        content = new ObservableField<>("");
        errorMessage = new ObservableField<>("");
        isTitleShow = new ObservableBoolean(false);
        isErrorMessageShow = new ObservableBoolean(false);
        // The focus listener is created in the constructor, so it works even before setValidation
        // is called.
        initFocusListener();
    }

    public int getInputType() {
        return inputType;
    }

    public final void handleFocusChange(View v, boolean hasFocus) {
        // Entering an empty field fills it with the prefix and puts the cursor after it. Leaving a
        // non-empty field shows the error if the last validation failed. Other cases change
        // nothing.
        if (hasFocus && content.get().length() == 0) {
            EditText et = (EditText) v;
            et.setText(prefix);
            et.setSelection(prefix.length());
        } else if (!hasFocus && content.get().length() > 0) {
            isErrorMessageShow.set(!isContentValid);
        }
    }

    /**
     * A prefill shows its error at once, whereas typed input shows errors only when focus leaves
     * the field.
     */
    public void setPrefill(String str) {
        prefill = str;
        content.set(str);
        if (str.length() > 0) {
            isTitleShow.set(true);
        }
        isContentValid = validate(str);
        isErrorMessageShow.set(!isContentValid);
    }

    public void initFocusListener() {
        focusChangeListener = (v, b) -> handleFocusChange(v,b);
    }

    public void setValidation(final String [] reg, final String [] err, final Action callBack) {
        this.regex = reg;
        this.errors = err;
        textChangeListener = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides both the title and the error.
                if (s.length() > 0) {
                    isTitleShow.set(true);

                } else {
                    isTitleShow.set(false);
                    isErrorMessageShow.set(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not validated, so isContentValid keeps its earlier value. A valid
                // edit hides the error; an invalid one only updates errorMessage and leaves
                // showing it to the focus listener.
                if (s.length() > 0) {
                    isContentValid = validate(s.toString());
                    if (isContentValid) {
                        isErrorMessageShow.set(false);
                    }
                }
                content.set(s.toString());
                callBack.execute();
            }

        };
    }

    /**
     * Patterns are checked in order with whole-string matching, stopping at the first failure that
     * has a message. For example, regexes {"[A-Z0-9]*", ".{6}"} on "abc" fail the first and set
     * errors[0]. A failing pattern with no message at its index is passed over, and with no
     * patterns the input counts as valid.
     */
    public boolean validate(String inputString) {
        if (regex != null && errors != null) {
            for (int i = 0; i < regex.length; i++) {
                if (!Pattern.matches(regex[i], inputString)) {
                    if (errors.length > i) {
                        errorMessage.set(errors[i]);
                        return false;
                    }

                }
            }
        }
        return true;
    }

}
