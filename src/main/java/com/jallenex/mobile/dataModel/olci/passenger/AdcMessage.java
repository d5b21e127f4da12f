/*
 * Holds one element of the adcMessages list kept by Flight, as Gson reads it from JSON: a message
 * string, a check-in inhibit flag and a list of AdcMessageKey objects, each with a getter and
 * setter that read or assign the field directly, without checks or copies.
 */
package com.jallenex.mobile.dataModel.olci.passenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdcMessage implements Serializable {

    @SerializedName("adcCprMessage")
    @Expose
    private String adcCprMessage;

    /**
     * A wrapper Boolean that stays null when the key is absent, so unboxing it to a primitive
     * boolean throws NullPointerException.
     */
    @SerializedName("inhibitCheckIn")
    @Expose
    private Boolean inhibitCheckIn;

    /**
     * Null when the key is absent; the setter keeps the caller's list itself, so later edits to
     * that list show here.
     */
    @SerializedName("adcMessageKeys")
    @Expose
    private List<AdcMessageKey> adcMessageKeys;

    public String getAdcCprMessage() {
        return adcCprMessage;
    }

    public void setAdcCprMessage(String adcCprMessage) {
        this.adcCprMessage = adcCprMessage;
    }

    public Boolean getInhibitCheckIn() {
        return inhibitCheckIn;
    }

    public void setInhibitCheckIn(Boolean inhibitCheckIn) {
        this.inhibitCheckIn = inhibitCheckIn;
    }

    public List<AdcMessageKey> getAdcMessageKeys() {
        return adcMessageKeys;
    }

    public void setAdcMessageKeys(List<AdcMessageKey> adcMessageKeys) {
        this.adcMessageKeys = adcMessageKeys;
    }

}
