/*
 * Gson-mapped message block holding a text message, a check-in inhibit flag and a list of message
 * keys, each bound to the JSON key of the same name. @Expose only takes effect when Gson is built
 * to exclude fields that lack it.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdcMessage implements Serializable {
    private static final long serialVersionUID = 5960835906300933503L;

    @SerializedName("adcCprMessage")
    @Expose
    private String adcCprMessage;

    @SerializedName("inhibitCheckIn")
    @Expose
    private Boolean inhibitCheckIn;

    @SerializedName("adcMessageKeys")
    @Expose
    private List<String> adcMessageKeys;

    public String getAdcCprMessage() {
        return adcCprMessage;
    }

    public List<String> getAdcMessageKeys() {
        return adcMessageKeys;
    }

    public Boolean getInhibitCheckIn() {
        return inhibitCheckIn;
    }

    public void setAdcCprMessage(String adcCprMessage) {
        this.adcCprMessage = adcCprMessage;
    }

    public void setAdcMessageKeys(List<String> adcMessageKeys) {
        this.adcMessageKeys = adcMessageKeys;
    }

    public void setInhibitCheckIn(Boolean inhibitCheckIn) {
        this.inhibitCheckIn = inhibitCheckIn;
    }
}
