/*
 * Wraps the single OverseasEmergencyTelephone under the overseasEmergencyPhoneInfo key of
 * ContactDetailsForm, adding one null-checked level between the form and the phone inputs.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverseasEmergencyPhoneInfo implements Serializable {

    @SerializedName("overseasEmergencyTelephone")
    @Expose
    private OverseasEmergencyTelephone overseasEmergencyTelephone;
    private final static long serialVersionUID = 1757903433795457634L;

    public OverseasEmergencyTelephone getOverseasEmergencyTelephone() {
        return overseasEmergencyTelephone;
    }

    public void setOverseasEmergencyTelephone(OverseasEmergencyTelephone overseasEmergencyTelephone) {
        this.overseasEmergencyTelephone = overseasEmergencyTelephone;
    }

}
