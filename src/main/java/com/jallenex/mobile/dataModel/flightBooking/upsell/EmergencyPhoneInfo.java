/*
 * Wraps the single EmergencyTelephone found under the emergencyPhoneInfo key of
 * ContactDetailsForm, so reaching the phone inputs takes two getters, and either may return null.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmergencyPhoneInfo implements Serializable {

    @SerializedName("emergencyTelephone")
    @Expose
    private EmergencyTelephone emergencyTelephone;
    private final static long serialVersionUID = 649718976325602329L;

    public EmergencyTelephone getEmergencyTelephone() {
        return emergencyTelephone;
    }

    public void setEmergencyTelephone(EmergencyTelephone emergencyTelephone) {
        this.emergencyTelephone = emergencyTelephone;
    }

}
