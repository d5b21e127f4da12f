/*
 * Extends BookingCheckResponse with a list of PassengerDetailInfoModel entries, so one object
 * carries whatever the parent holds plus the passengers.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;
import java.util.ArrayList;

import app.booking.model.BookingCheckResponse;

public class PassengerResponseModel extends BookingCheckResponse implements Serializable {

    /**
     * Null until setPassengers is called; the list is stored as given.
     */
    private ArrayList<PassengerDetailInfoModel> passengers;

    public ArrayList<PassengerDetailInfoModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<PassengerDetailInfoModel> passengers) {
        this.passengers = passengers;
    }
}
