/*
 * Gson-mapped contact block: mobile country number, mobile number, email address, and an emergency
 * contact's name, country number and number. Every field binds to the JSON key of the same name
 * and carries @Expose, so it is included whether or not Gson excludes unexposed fields. Phone
 * parts are stored as separate strings, so no numeric conversion happens and any leading
 * characters are kept as given.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contacts implements Serializable {
    private static final long serialVersionUID = -4017942204814717819L;

    /**
     * Nothing here joins the country number and the number; each pair is read as two separate
     * values.
     */
    @SerializedName("mobileCountryNumber")
    @Expose
    private String mobileCountryNumber;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;

    /**
     * The emergency fields form a second name-and-number set, independent of the mobile fields
     * above; nothing checks that they are filled in together.
     */
    @SerializedName("emergencyContactPerson")
    @Expose
    private String emergencyContactPerson;

    @SerializedName("emergencyContactCountryNumber")
    @Expose
    private String emergencyContactCountryNumber;

    @SerializedName("emergencyContactNumber")
    @Expose
    private String emergencyContactNumber;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmergencyContactCountryNumber() {
        return emergencyContactCountryNumber;
    }

    public String getEmergencyContactNumber() {
        return emergencyContactNumber;
    }

    public String getEmergencyContactPerson() {
        return emergencyContactPerson;
    }

    public String getMobileCountryNumber() {
        return mobileCountryNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmergencyContactCountryNumber(String emergencyContactCountryNumber) {
        this.emergencyContactCountryNumber = emergencyContactCountryNumber;
    }

    public void setEmergencyContactNumber(String emergencyContactNumber) {
        this.emergencyContactNumber = emergencyContactNumber;
    }

    public void setEmergencyContactPerson(String emergencyContactPerson) {
        this.emergencyContactPerson = emergencyContactPerson;
    }

    public void setMobileCountryNumber(String mobileCountryNumber) {
        this.mobileCountryNumber = mobileCountryNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
