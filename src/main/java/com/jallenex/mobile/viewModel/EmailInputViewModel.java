/*
 * Validates an email field for the shared input model: blank input passes with a null result, and
 * non-blank input that fails EmailValidator returns the localized invalid-email message.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.EmailValidator;

public class EmailInputViewModel extends BaseInputViewModel {

    public ObservableField<String> indexStr = new ObservableField<>();

    public EmailInputViewModel(Context context) {
        super(context);
    }

    @Override
    public String validate(String input) {
        String errMsg = null;
        // Empty input is deliberately not an error here; a required-field check would have to live
        // elsewhere.
        if (!AppUtils.isEmptyText(input)&&!EmailValidator.isValidEmail(input)) {
            errMsg = MessageHandler.getMessage("olci.frmOlciSendMBPviaEmail.invalidEmail");
        }
        return errMsg;
    }
}
