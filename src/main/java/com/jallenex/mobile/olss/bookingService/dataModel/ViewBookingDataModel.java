/*
 * Response model for viewing bookings; it extends ErrorResponse and adds a list of BookingModel
 * entries, the logged-in passenger, a staff journey and a separate list of olci error items. The
 * constructor starts with an empty bookings list and a new LoginPassengerModel. The journey and
 * olciErrors fields stay null until they are set. Each setter replaces the stored reference
 * outright.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoginPassengerModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.StaffJourneyDataModel;

import java.util.ArrayList;
import java.util.List;

import app.api3.ErrorResponse;

public class ViewBookingDataModel extends ErrorResponse {
    private static final long serialVersionUID = -2808576751303580530L;

    private List<BookingModel> bookings;
    private LoginPassengerModel loginPassenger;
    private StaffJourneyDataModel journey;

    /**
     * Null until setOlciErrors is called; the getter returns the stored ArrayList itself.
     */
    private ArrayList<ErrorItem> olciErrors;

    public ViewBookingDataModel() {
        this.bookings = new ArrayList<>();
        this.loginPassenger = new LoginPassengerModel();
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }

    public StaffJourneyDataModel getJourney() {
        return journey;
    }

    public LoginPassengerModel getLoginPassenger() {
        return loginPassenger;
    }

    public ArrayList<ErrorItem> getOlciErrors() {
        return olciErrors;
    }

    /**
     * Checks for null first, because setBookings can replace the list with null; it returns true
     * for both a null and an empty list.
     */
    public boolean isBookingEmpty() {
        return bookings == null || bookings.isEmpty();
    }

    public void setBookings(List<BookingModel> bookings) {
        this.bookings = bookings;
    }

    public void setJourney(StaffJourneyDataModel journey) {
        this.journey = journey;
    }

    public void setLoginPassenger(LoginPassengerModel loginPassenger) {
        this.loginPassenger = loginPassenger;
    }

    public void setOlciErrors(ArrayList<ErrorItem> olciErrors) {
        this.olciErrors = olciErrors;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only bookings and loginPassenger, each through its own toString; journey and
        // olciErrors are left out.
        return "ViewBookingModel{" +
                ", bookings=" + bookings +
                ", loginPassenger=" + loginPassenger +
                '}';
    }

}
