/*
 * Groups the emergency contact's family name, first name and title as Input objects, read by Gson
 * from the emergencyPersonalInfo key of ContactDetailsForm. It has the same shape as PersonalInfo
 * but uses emergency-prefixed JSON keys, so JSON written for one class leaves every field of the
 * other null.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmergencyPersonalInfo implements Serializable {

    /**
     * JSON keys must match these strings exactly, case included; renaming the Java field is
     * harmless while the annotation stays.
     */
    @SerializedName("emergencyFamilyNameInput")
    @Expose
    private Input emergencyFamilyNameInput;
    @SerializedName("emergencyFirstNameInput")
    @Expose
    private Input emergencyFirstNameInput;
    @SerializedName("emergencyTitleInput")
    @Expose
    private Input emergencyTitleInput;
    private final static long serialVersionUID = -6246887929128787782L;

    public Input getEmergencyFamilyNameInput() {
        return emergencyFamilyNameInput;
    }

    public Input getEmergencyFirstNameInput() {
        return emergencyFirstNameInput;
    }

    public Input getEmergencyTitleInput() {
        return emergencyTitleInput;
    }

    public void setEmergencyFamilyNameInput(Input emergencyFamilyNameInput) {
        this.emergencyFamilyNameInput = emergencyFamilyNameInput;
    }

    public void setEmergencyFirstNameInput(Input emergencyFirstNameInput) {
        this.emergencyFirstNameInput = emergencyFirstNameInput;
    }

    public void setEmergencyTitleInput(Input emergencyTitleInput) {
        this.emergencyTitleInput = emergencyTitleInput;
    }

}
