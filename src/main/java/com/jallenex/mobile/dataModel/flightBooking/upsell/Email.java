/*
 * Pairs two Input objects, one for the email address and one for its confirmation, read by Gson
 * from the email object of ContactDetailsForm. This class does not compare the two.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Email implements Serializable {

    /**
     * Either field stays null when its key is missing from the JSON.
     */
    @SerializedName("confirmEmailInput")
    @Expose
    private Input confirmEmailInput;
    @SerializedName("emailInput")
    @Expose
    private Input emailInput;
    private final static long serialVersionUID = 5974980140316451304L;

    public Input getConfirmEmailInput() {
        return confirmEmailInput;
    }

    public Input getEmailInput() {
        return emailInput;
    }

    public void setConfirmEmailInput(Input confirmEmailInput) {
        this.confirmEmailInput = confirmEmailInput;
    }

    public void setEmailInput(Input emailInput) {
        this.emailInput = emailInput;
    }

}
