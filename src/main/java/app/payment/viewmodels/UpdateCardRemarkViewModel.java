/*
 * Holds one bound remark text, filled in from the message handler when the object is built.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.handlers.MessageHandler;

public class UpdateCardRemarkViewModel{

    public ObservableField<String> content = new ObservableField<>();

    public UpdateCardRemarkViewModel() {
        // The message is fetched once, here; a later change to the message does not update
        // content.
        content.set(MessageHandler.getMessage("payment.frmPaymentOption.updateCardRemark"));
    }

}
