/*
 * Serializable pair of a flight booking summary and the list of passenger submission items.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class PassengerDetailSubmissionModel implements Serializable {
    private FlightBookingSummaryResponse summary;
    /**
     * Declared as ArrayList, not List, so the setter takes only that concrete type; the reference
     * is stored as given and getters return the same object.
     */
    private ArrayList<PassengerDetailSubmissionItemModel> passengers;

    public ArrayList<PassengerDetailSubmissionItemModel> getPassengers() {
        return passengers;
    }

    public FlightBookingSummaryResponse getSummary() {
        return summary;
    }

    public void setPassengers(ArrayList<PassengerDetailSubmissionItemModel> passengers) {
        this.passengers = passengers;
    }

    public void setSummary(FlightBookingSummaryResponse summary) {
        this.summary = summary;
    }
}
