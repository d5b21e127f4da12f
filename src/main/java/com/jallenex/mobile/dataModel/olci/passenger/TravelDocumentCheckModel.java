/*
 * Serializable state for a travel document check: a name, a list of BookingPassenger entries
 * exposed as flights, and a name-masking flag.
 */
package com.jallenex.mobile.dataModel.olci.passenger;

import java.io.Serializable;
import java.util.List;

import app.mmb.passenger.BookingPassenger;

public class TravelDocumentCheckModel implements Serializable {
    /**
     * Starts as true, so masking is on until setIsMaskingName says otherwise.
     */
    private Boolean mIsMaskingName = true;
    private List<BookingPassenger> mFlights ;

    private String name;

    public List<BookingPassenger> getFlights() {
        return mFlights;
    }

    public Boolean getIsMaskingName() {
        return mIsMaskingName;
    }

    public String getName() {
        return name;
    }

    public void setFlights(List<BookingPassenger> flights) {
        this.mFlights = flights;
    }

    public void setIsMaskingName(Boolean isMaskingName) {
        this.mIsMaskingName = isMaskingName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
