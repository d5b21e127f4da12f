/*
 * Holds the terms text, its checked state and a checked-change listener for a terms checkbox, next
 * to a private payment form input.
 */
package app.payment.viewmodels;

import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.dataModel.payment.summary.PaymentFormInput;

public class PaymentTermsViewModel {
    public ObservableField<String> content;
    public ObservableBoolean isChecked;
    private PaymentFormInput paymentFormInput;
    public CompoundButton.OnCheckedChangeListener tandcOnCheckedChangeListener;
}
