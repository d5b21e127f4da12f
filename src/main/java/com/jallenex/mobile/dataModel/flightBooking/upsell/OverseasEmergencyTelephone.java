/*
 * Holds the overseas emergency telephone as six Input objects plus a type string, read by Gson
 * from the overseasEmergencyTelephone key. Its JSON keys and field types are exactly those of
 * EmergencyTelephone, so the same JSON fills either class. Because they are separate types, code
 * that handles one does not accept the other without copying field by field.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverseasEmergencyTelephone implements Serializable {

    @SerializedName("areaCodeInput")
    @Expose
    private Input areaCodeInput;
    @SerializedName("countryCodeInput")
    @Expose
    private Input countryCodeInput;
    /**
     * Read independently of countryCodeInput. Either may be null while the other is set.
     */
    @SerializedName("countryCodeInputID")
    @Expose
    private Input countryCodeInputID;
    @SerializedName("phoneNumberInput")
    @Expose
    private Input phoneNumberInput;
    @SerializedName("phoneTechTypeInput")
    @Expose
    private Input phoneTechTypeInput;
    @SerializedName("phoneUseTypeInput")
    @Expose
    private Input phoneUseTypeInput;
    /**
     * A JSON number or boolean here is kept as text by Gson, so true becomes "true".
     */
    @SerializedName("type")
    @Expose
    private String type;
    private final static long serialVersionUID = 3153859472400872494L;

    public Input getAreaCodeInput() {
        return areaCodeInput;
    }

    public Input getCountryCodeInput() {
        return countryCodeInput;
    }

    public Input getCountryCodeInputID() {
        return countryCodeInputID;
    }

    public Input getPhoneNumberInput() {
        return phoneNumberInput;
    }

    public Input getPhoneTechTypeInput() {
        return phoneTechTypeInput;
    }

    public Input getPhoneUseTypeInput() {
        return phoneUseTypeInput;
    }

    public String getType() {
        return type;
    }

    public void setAreaCodeInput(Input areaCodeInput) {
        this.areaCodeInput = areaCodeInput;
    }

    public void setCountryCodeInput(Input countryCodeInput) {
        this.countryCodeInput = countryCodeInput;
    }

    public void setCountryCodeInputID(Input countryCodeInputID) {
        this.countryCodeInputID = countryCodeInputID;
    }

    public void setPhoneNumberInput(Input phoneNumberInput) {
        this.phoneNumberInput = phoneNumberInput;
    }

    public void setPhoneTechTypeInput(Input phoneTechTypeInput) {
        this.phoneTechTypeInput = phoneTechTypeInput;
    }

    public void setPhoneUseTypeInput(Input phoneUseTypeInput) {
        this.phoneUseTypeInput = phoneUseTypeInput;
    }

    public void setType(String type) {
        this.type = type;
    }

}
