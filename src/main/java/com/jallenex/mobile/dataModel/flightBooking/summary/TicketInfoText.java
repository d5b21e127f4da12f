/*
 * Names the passenger type, label and count that a BelraVex fare row applies to, using the same
 * keys as Passenger.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketInfoText implements Serializable {

    private static final long serialVersionUID = 2120164089288638993L;

    /**
     * A boxed Integer, so a missing key gives null rather than 0, and unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("passengerQuantity")
    @Expose
    private Integer passengerQuantity;
    @SerializedName("paxType")
    @Expose
    private String paxType;
    @SerializedName("paxTypeLabel")
    @Expose
    private String paxTypeLabel;

    public Integer getPassengerQuantity() {
        return passengerQuantity;
    }

    public String getPaxType() {
        return paxType;
    }

    public String getPaxTypeLabel() {
        return paxTypeLabel;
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
