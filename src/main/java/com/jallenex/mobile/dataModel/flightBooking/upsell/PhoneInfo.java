package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The contact's own phone in the contact details form, wrapped the way EmergencyPhoneInfo wraps the
 * emergency contact's phone.
 */
public class PhoneInfo implements Serializable {

    @SerializedName("telephone")
    @Expose
    private Telephone telephone;

    public Telephone getTelephone() {
        return telephone;
    }

    public void setTelephone(Telephone telephone) {
        this.telephone = telephone;
    }

}
