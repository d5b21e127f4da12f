/*
 * Top-level wrapper Gson fills from a response whose contactDetailsForm key holds the form, giving
 * one getter into ContactDetailsForm; the getter returns null if the key is missing.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SrvLoadContact implements Serializable {

    @SerializedName("contactDetailsForm")
    @Expose
    private ContactDetailsForm contactDetailsForm;
    private final static long serialVersionUID = 1810474303459503936L;

    public ContactDetailsForm getContactDetailsForm() {
        return contactDetailsForm;
    }

    public void setContactDetailsForm(ContactDetailsForm contactDetailsForm) {
        this.contactDetailsForm = contactDetailsForm;
    }

}
