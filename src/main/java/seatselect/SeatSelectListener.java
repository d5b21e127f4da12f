package seatselect;

import app.mmb.passenger.BookingPassenger;

/**
 * Called when a passenger's seat button is tapped on the check-in hub. needConnectJourney is true
 * for a seat-map row (the seat map of the connected journey is needed) and false for a seat
 * preference row.
 */
public interface SeatSelectListener {
    void onSeatSelect(boolean needConnectJourney, BookingPassenger passenger);
}
