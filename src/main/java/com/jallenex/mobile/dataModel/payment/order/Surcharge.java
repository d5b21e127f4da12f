/*
 * Describes surcharges for one passenger type: its type code and label, how many passengers it
 * covers, a total and a list of Detail lines. Gson fills the fields by their @SerializedName keys,
 * and the total is kept as a String, not a number.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Surcharge implements Serializable {

    /**
     * Starts as an empty list, so JSON without "details" leaves it empty rather than null. An
     * explicit JSON null or setDetails(null) still stores null.
     */
    @SerializedName("details")
    private List<Detail> details = new ArrayList<>();

    /**
     * Boxed Integer that is null when the key is missing, so unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("passengerQuantity")
    private Integer passengerQuantity;

    @SerializedName("paxType")
    private String paxType;

    @SerializedName("paxTypeLabel")
    private String paxTypeLabel;

    @SerializedName("totalSurcharges")
    private String totalSurcharges;

    public List<Detail> getDetails() {
        return this.details;
    }

    public Integer getPassengerQuantity() {
        return this.passengerQuantity;
    }

    public String getPaxType() {
        return this.paxType;
    }

    public String getPaxTypeLabel() {
        return this.paxTypeLabel;
    }

    public String getTotalSurcharges() {
        return this.totalSurcharges;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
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

    public void setTotalSurcharges(String totalSurcharges) {
        this.totalSurcharges = totalSurcharges;
    }
}
