package com.jallenex.mobile.dataModel.payment.response;

import java.io.Serializable;

/**
 * The title and message the payment response gives for a refused or failed payment, shown in the
 * payment failure dialog.
 */
public class FailureMessage implements Serializable {

    public String title;
    public String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
