/*
 * Wraps one FlightInputForm under the flightInputForm key; each element of SrvPassengerDetails'
 * productDataEntry array becomes one of these.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDataEntry implements Serializable
{
    @SerializedName("flightInputForm")
    @Expose
    private FlightInputForm flightInputForm;
    private final static long serialVersionUID = 7270994145232430624L;

    public FlightInputForm getFlightInputForm() {
        return flightInputForm;
    }

    public void setFlightInputForm(FlightInputForm flightInputForm) {
        this.flightInputForm = flightInputForm;
    }

}
