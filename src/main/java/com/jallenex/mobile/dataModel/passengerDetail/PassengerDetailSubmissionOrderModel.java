/*
 * Holds the same two fields as PassengerDetailSubmissionModel, a flight booking summary and
 * passenger submission items, but does not implement Serializable, so it cannot be passed where a
 * Serializable is required.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;

import java.util.ArrayList;

public class PassengerDetailSubmissionOrderModel {
    private FlightBookingSummaryResponse summary;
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
