/*
 * Holds a passenger type code, its label and a passenger count under the same three JSON keys
 * Surcharge uses, but without details or totals.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketInfoText implements Serializable {

    /**
     * Null when the JSON omits the key, so unbox only after a null check.
     */
    @SerializedName("passengerQuantity")
    private Integer passengerQuantity;

    @SerializedName("paxType")
    private String paxType;

    @SerializedName("paxTypeLabel")
    private String paxTypeLabel;

    public Integer getPassengerQuantity() {
        return this.passengerQuantity;
    }

    public String getPaxType() {
        return this.paxType;
    }

    public String getPaxTypeLabel() {
        return this.paxTypeLabel;
    }

    public void setPassengerQuantity(Integer passengerQuantity) {
        this.passengerQuantity = passengerQuantity;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public void setPaxTypeLabel(String paxTypeLabel) {
        this.paxTypeLabel = paxTypeLabel;
    }
}
