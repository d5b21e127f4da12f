package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The per-flight passenger form of a product data entry: one PassengerInfo for each passenger.
 */
public class FlightInputForm implements Serializable {

    @SerializedName("passengerInfo")
    @Expose
    private List<PassengerInfo> passengerInfo = null;

    public List<PassengerInfo> getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(List<PassengerInfo> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

}
