/*
 * Groups family name, first name and title as Input objects. Gson reads it from the personalInfo
 * key of both ContactDetailsForm and PassengerInfo, so its keys must stay compatible with both
 * payloads. Missing keys leave fields null.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfo implements Serializable
{

    @SerializedName("familyNameInput")
    @Expose
    private Input familyNameInput;
    @SerializedName("firstNameInput")
    @Expose
    private Input firstNameInput;
    @SerializedName("titleInput")
    @Expose
    private Input titleInput;
    private final static long serialVersionUID = -673727241281775469L;

    public Input getFamilyNameInput() {
        return familyNameInput;
    }

    public Input getFirstNameInput() {
        return firstNameInput;
    }

    public Input getTitleInput() {
        return titleInput;
    }

    public void setFamilyNameInput(Input familyNameInput) {
        this.familyNameInput = familyNameInput;
    }

    public void setFirstNameInput(Input firstNameInput) {
        this.firstNameInput = firstNameInput;
    }

    public void setTitleInput(Input titleInput) {
        this.titleInput = titleInput;
    }

}
