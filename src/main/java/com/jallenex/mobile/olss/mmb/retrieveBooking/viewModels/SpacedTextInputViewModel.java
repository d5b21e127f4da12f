/*
 * Models a text input that shows one space inside the typed value but stores the value without
 * spaces. It reuses TextInputViewModel's fields, prefix and validate, and replaces only the text
 * watcher that setValidation builds.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallenex.mobile.olss.interfaces.Action;

public class SpacedTextInputViewModel extends TextInputViewModel {

    public SpacedTextInputViewModel(int inputType) {
        super(inputType);
    }

    @Override
    public void setValidation(String [] reg, String [] err, final Action callBack) {
        this.regex = reg;
        this.errors = err;
        textChangeListener = new TextWatcher() {
            // Android calls onTextChanged before afterTextChanged for the same edit, so this flag
            // tells afterTextChanged whether the edit removed characters.
            boolean isDeleted = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isDeleted = before > 0;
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
            public void afterTextChanged(Editable et) {
                if (et.length() > 0) {
                    // Keeps a single space separator after the prefix while typing and removes it on deletion
                    if (et.length() >= 4 && !et.toString().contains(" ") && !isDeleted) {
                        et.insert(prefix.length() - 1, " ");
                    } else if (isDeleted && (et.length() == 4) && et.toString().endsWith(" ")) {
                        et.delete(prefix.length() - 1, prefix.length());
                    }

                    // Validation checks the spaced text, while content below receives the text
                    // with every space removed.
                    isContentValid = validate(et.toString());
                    if (isContentValid) {
                        isErrorMessageShow.set(false);
                    }
                }
                // content is updated and the callback runs on every change, including when the
                // field is emptied.
                content.set(et.toString().replace(" ", ""));
                callBack.execute();
            }

        };
    }

}
