/*
 * Gson-mapped response that pairs a passenger details block with a contact block, each read from
 * the JSON key of the same name and exposed through plain getters and setters.
 */
package com.jallenex.mobile.dataModel.flightBooking;

import com.jallenex.mobile.dataModel.flightBooking.upsell.SrvLoadContact;
import com.jallenex.mobile.dataModel.flightBooking.upsell.SrvPassengerDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightBookingUpsellResponse implements Serializable {

    /**
     * A fixed serialVersionUID lets Java-serialized instances be read back while the class stays
     * compatible.
     */
    private static final long serialVersionUID = -5900703468780705676L;

    @SerializedName("srvPassengerDetails")
    @Expose
    private SrvPassengerDetails srvPassengerDetails;
    @SerializedName("srvLoadContact")
    @Expose
    private SrvLoadContact srvLoadContact;

    public SrvPassengerDetails getSrvPassengerDetails() {
        return srvPassengerDetails;
    }

    public void setSrvPassengerDetails(SrvPassengerDetails srvPassengerDetails) {
        this.srvPassengerDetails = srvPassengerDetails;
    }

    public SrvLoadContact getSrvLoadContact() {
        return srvLoadContact;
    }

    public void setSrvLoadContact(SrvLoadContact srvLoadContact) {
        this.srvLoadContact = srvLoadContact;
    }

    /**
     * Builds a debug string from each part's own toString output, printing null for a part that is
     * missing.
     */
    @Override
    public String toString() {
        return "FlightBookingUpsellResponse{" +
                "srvPassengerDetails=" + srvPassengerDetails +
                ", srvLoadContact=" + srvLoadContact +
                '}';
    }
}
