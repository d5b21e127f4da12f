/*
 * Checks phone number input and returns an error message or null.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberViewModel extends BaseInputViewModel {

    public ObservableField<String> countryCode = new ObservableField<>();
    public ObservableField<String> indexStr = new ObservableField<>();

    public PhoneNumberViewModel(Context context) {
        super(context);
    }

    @Override
    public String validate(String input) {
        if (!AppUtils.isEmptyText(input)) {
            Pattern pattern = Pattern.compile("^[0-9]+$");
            Matcher matcher = pattern.matcher(input);
            if (!matcher.find()) {
                return MessageHandler.getString("olci.frmOlciPersonalDetails.clientSideErrors.invalidPhoneNumber");
            } else if (input.length() < 5) {
                return MessageHandler.getString("ibe.frmIbePassengerDetails.clientSideErrors.phoneNumberLessThan2No");
            }
        }
        return null;
    }
}
