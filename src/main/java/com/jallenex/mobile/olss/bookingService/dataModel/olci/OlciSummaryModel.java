/*
 * Bundles a journey, its bookings, the logged-in passenger and a list of error items on top of
 * ErrorResponse. Bookings and loginPassenger start non-null, while journey and olciErrors start
 * null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.api3.ErrorResponse;

public class OlciSummaryModel extends ErrorResponse {

    private static final long serialVersionUID = 1721502324077856934L;

    private StaffJourneyDataModel journey;

    /**
     * Starts empty rather than null, though setBookings can still store null, which isBookingEmpty
     * allows for.
     */
    private List<BookingModel> bookings = new ArrayList<>();

    private LoginPassengerModel loginPassenger = new LoginPassengerModel();

    private List<ErrorItem> olciErrors;

    public List<BookingModel> getBookings() {
        return bookings;
    }

    public StaffJourneyDataModel getJourney() {
        return journey;
    }

    public LoginPassengerModel getLoginPassenger() {
        return loginPassenger;
    }

    public List<ErrorItem> getOlciErrors() {
        return olciErrors;
    }

    /**
     * True for both a null and an empty list, so callers need not check for null before asking.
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

    public void setOlciErrors(List<ErrorItem> olciErrors) {
        this.olciErrors = olciErrors;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists these four fields only; members inherited from ErrorResponse are left out.
        return "OlciSummaryModel{" +
                "bookings=" + bookings +
                ", loginPassenger=" + loginPassenger +
                ", olciErrors=" + olciErrors +
                ", journey=" + journey +
                '}';
    }
}
