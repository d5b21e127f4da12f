/*
 * Serializable request body holding one upsell reference, which Gson writes under the JSON key
 * upsellRef; the field stays null until setUpsellRef is called.
 */
package com.jallenex.mobile.dataModel.flightBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightBookingUpsellRequest implements Serializable {

    @SerializedName("upsellRef")
    @Expose
    private String upsellRef;

    public String getUpsellRef() {
        return upsellRef;
    }

    public void setUpsellRef(String upsellRef) {
        this.upsellRef = upsellRef;
    }
}
