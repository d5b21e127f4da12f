/*
 * Describes one passenger category inside FareDetails: the number of passengers, a type code and
 * label, a total surcharge as text, and the list of TaxDetails charges that apply.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Passenger implements Serializable {

    /**
     * Null when the details key is absent, because of the null initializer; callers must check
     * before iterating.
     */
    @SerializedName("details")
    @Expose
    private List<TaxDetails> details = null;
    /**
     * A primitive int, so a missing or null key leaves 0, which cannot be told apart from a real
     * count of zero. TicketInfoText uses the same key with a boxed Integer, which gives null
     * instead.
     */
    @SerializedName("passengerQuantity")
    @Expose
    private int passengerQuantity;
    @SerializedName("paxType")
    @Expose
    private String paxType;
    @SerializedName("paxTypeLabel")
    @Expose
    private String paxTypeLabel;
    @SerializedName("totalSurcharges")
    @Expose
    private String totalSurcharges;

    public List<TaxDetails> getDetails() {
        return details;
    }

    public int getPassengerQuantity() {
        return passengerQuantity;
    }

    public String getPaxType() {
        return paxType;
    }

    public String getPaxTypeLabel() {
        return paxTypeLabel;
    }

    public String getTotalSurcharges() {
        return totalSurcharges;
    }

    public void setDetails(List<TaxDetails> details) {
        this.details = details;
    }

    public void setPassengerQuantity(int passengerQuantity) {
        this.passengerQuantity = passengerQuantity;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public void setPaxTypeLabel(String paxTypeLabel) {
        this.paxTypeLabel = paxTypeLabel;
    }

    public void setTotalSurcharges(String totalSurcharges) {
        this.totalSurcharges = totalSurcharges;
    }
}
