/*
 * Describes one passenger entry as Gson reads it. It holds plain index and type strings, Input
 * objects for the passenger's index, selection, type and product number, and nested PersonalInfo
 * and SSRInfo objects. The nested objects reuse the same PersonalInfo type that ContactDetailsForm
 * uses, so a change to PersonalInfo's keys affects both. Every field is null when its key is
 * missing.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerInfo implements Serializable
{

    /**
     * Kept as a String. A JSON number such as 0 is read by Gson as "0", so numeric use needs
     * parsing, and a non-numeric value would fail at that point.
     */
    @SerializedName("index")
    @Expose
    private String index;
    @SerializedName("passengerIndexInput")
    @Expose
    private Input passengerIndexInput;
    @SerializedName("passengerSelectionInput")
    @Expose
    private Input passengerSelectionInput;
    @SerializedName("passengerTypeInput")
    @Expose
    private Input passengerTypeInput;
    @SerializedName("personalInfo")
    @Expose
    private PersonalInfo personalInfo;
    @SerializedName("productNumberInput")
    @Expose
    private Input productNumberInput;
    /**
     * The JSON key is the exact, case-sensitive sSRInfo. A payload using SSRInfo or ssrInfo leaves
     * this field null without any error.
     */
    @SerializedName("sSRInfo")
    @Expose
    private SSRInfo sSRInfo;
    /**
     * Plain string, distinct from passengerTypeInput; the two are mapped from different keys and
     * nothing links their values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    private final static long serialVersionUID = 671440174708512101L;

    public String getIndex() {
        return index;
    }

    public Input getPassengerIndexInput() {
        return passengerIndexInput;
    }

    public Input getPassengerSelectionInput() {
        return passengerSelectionInput;
    }

    public Input getPassengerTypeInput() {
        return passengerTypeInput;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public Input getProductNumberInput() {
        return productNumberInput;
    }

    public SSRInfo getSSRInfo() {
        return sSRInfo;
    }

    public String getType() {
        return type;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPassengerIndexInput(Input passengerIndexInput) {
        this.passengerIndexInput = passengerIndexInput;
    }

    public void setPassengerSelectionInput(Input passengerSelectionInput) {
        this.passengerSelectionInput = passengerSelectionInput;
    }

    public void setPassengerTypeInput(Input passengerTypeInput) {
        this.passengerTypeInput = passengerTypeInput;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setProductNumberInput(Input productNumberInput) {
        this.productNumberInput = productNumberInput;
    }

    public void setSSRInfo(SSRInfo sSRInfo) {
        this.sSRInfo = sSRInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

}
