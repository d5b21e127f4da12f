/*
 * Holds the bound value, title and checked state of one Alipay option. applyAlipayPaymentMethod
 * copies the current value into the shared payment form input.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.dataModel.payment.summary.AlipayPaymentFormInput;

public class AlipayPaymentViewModel {
    private AlipayPaymentFormInput paymentFormInput;

    public ObservableField<String> value;
    public ObservableField<String> title;
    public ObservableBoolean isChecked;

    /**
     * Passes value's current content to the form input, even when that content is null. Both
     * fields must be set before this is called.
     */
    public void applyAlipayPaymentMethod() {
        paymentFormInput.setAlipayPaymentMethod(value.get());
    }
}
