/*
 * Telephone holds one phone entry as a set of Input objects (country code, area code, number, use
 * type, tech type, and a separate country-code ID) plus a plain String type, all mapped to JSON
 * through Gson annotations. It has no logic of its own: values arrive through deserialization or
 * the setters and leave through the getters unchanged.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Telephone implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization keep reading older serialized instances
	 * after compatible edits; changing this number makes those instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3364182284790434480L;

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("countryCodeInput")
    private Input countryCodeInput;
    @Expose
    @SerializedName("areaCodeInput")
    private Input areaCodeInput;
    @Expose
    @SerializedName("phoneNumberInput")
    private Input phoneNumberInput;
    @Expose
    @SerializedName("phoneUseTypeInput")
    private Input phoneUseTypeInput;
    @Expose
    @SerializedName("phoneTechTypeInput")
    private Input phoneTechTypeInput;
    /**
     * Separate from countryCodeInput: it is read from its own JSON key, so the two can hold
     * different Input objects.
     */
    @Expose
    @SerializedName("countryCodeInputID")
    private Input countryCodeInputID;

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
