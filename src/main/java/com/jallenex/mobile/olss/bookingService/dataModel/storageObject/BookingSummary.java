/*
 * Holds a list of booking models together with a token, an on-hold flag and a timestamp, and
 * defines equality by the booking list alone. Two summaries holding equal lists are equal even
 * when their token, flag or timestamp differ.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.bookingService.dataModel.BookingSummaryTimestamp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class BookingSummary implements Serializable {
    private static final long serialVersionUID = 1126074188770165990L;
    private String bookingToken;
    private ArrayList<MmbBookingModel> bookings;
    private Boolean hasOnHoldBooking;
    private BookingSummaryTimestamp timestamp;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain BookingSummary.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return Objects.equals(this.bookings, ((BookingSummary) other).bookings);
    }

    public String getBookingToken() {
        return this.bookingToken;
    }

    public ArrayList<MmbBookingModel> getBookings() {
        return this.bookings;
    }

    public Boolean getHasOnHoldBooking() {
        return this.hasOnHoldBooking;
    }

    public BookingSummaryTimestamp getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        Object bookingList = this.bookings;
        // Matches equals by hashing only the list, and a null list gives 527, which is 31 * 17 +
        // 0. Mutating the list returned by getBookings changes this hash, so a summary kept in a
        // hash set can no longer be found there afterwards.
        return 527 + (bookingList == null ? 0 : bookingList.hashCode());
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public void setBookings(ArrayList<MmbBookingModel> bookings) {
        this.bookings = bookings;
    }

    public void setHasOnHoldBooking(Boolean hasOnHoldBooking) {
        this.hasOnHoldBooking = hasOnHoldBooking;
    }

    public void setTimestamp(BookingSummaryTimestamp bookingSummaryTimestamp) {
        this.timestamp = bookingSummaryTimestamp;
    }

    @NonNull
    public String toString() {
        return "class DbBookingSummary {\n  bookings: " + this.bookings + "\n}\n";
    }
}
