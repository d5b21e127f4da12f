/*
 * Pairs the overseas emergency email and its confirmation as Input objects, read by Gson from the
 * overseasEmergencyEmail key of ContactDetailsForm. Its keys carry the overseasEmergency prefix,
 * so JSON shaped for Email leaves both fields null, and the reverse also holds.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverseasEmergencyEmail implements Serializable {

    /**
     * An absent key leaves this null; this class does not compare the two inputs.
     */
    @SerializedName("overseasEmergencyConfirmEmailInput")
    @Expose
    private Input overseasEmergencyConfirmEmailInput;
    @SerializedName("overseasEmergencyEmailInput")
    @Expose
    private Input overseasEmergencyEmailInput;
    private final static long serialVersionUID = -6612312823642320365L;

    public Input getOverseasEmergencyConfirmEmailInput() {
        return overseasEmergencyConfirmEmailInput;
    }

    public Input getOverseasEmergencyEmailInput() {
        return overseasEmergencyEmailInput;
    }

    public void setOverseasEmergencyConfirmEmailInput(Input overseasEmergencyConfirmEmailInput) {
        this.overseasEmergencyConfirmEmailInput = overseasEmergencyConfirmEmailInput;
    }

    public void setOverseasEmergencyEmailInput(Input overseasEmergencyEmailInput) {
        this.overseasEmergencyEmailInput = overseasEmergencyEmailInput;
    }

}
