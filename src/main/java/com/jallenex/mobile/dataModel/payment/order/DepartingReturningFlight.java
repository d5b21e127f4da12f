/*
 * Describes one flight segment from the order JSON; FlightDetails uses it in both its
 * departingFlights and returningFlights lists. Every value, times, stop counts and durations
 * included, is a String bound by Gson to its key, and nothing here parses or validates it.
 * toString is the only method with logic, building a readable dump of most fields.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepartingReturningFlight implements Serializable {
    /**
     * Static and final, so Gson skips it by default; it only feeds the prefix of toString.
     */
    private static final String TAG = "DepartingReturningFlight";

    @SerializedName("flightOrigin")
    private String flightOrigin;
    /**
     * flightDepartureTime and flightArrivalTime sit beside flightDate and the two DateTime fields.
     * Nothing here keeps these consistent, so a caller picks whichever form it needs.
     */
    @SerializedName("flightDepartureTime")
    private String flightDepartureTime;
    @SerializedName("flightDestination")
    private String flightDestination;
    @SerializedName("flightArrivalTime")
    private String flightArrivalTime;
    @SerializedName("transportationIcon")
    private String transportationIcon;
    @SerializedName("flightNumber")
    private String flightNumber;
    /**
     * flightDate is a string too, so date arithmetic requires parsing it with a format the caller
     * supplies.
     */
    @SerializedName("flightDate")
    private String flightDate;
    @SerializedName("cabinClass")
    private String cabinClass;
    @SerializedName("bookingClass")
    private String bookingClass;
    @SerializedName("aircraftType")
    private String aircraftType;
    /**
     * A string, so a count test such as "more than zero stops" needs Integer.parseInt first. That
     * call throws NumberFormatException on non-numeric text.
     */
    @SerializedName("numStopOvers")
    private String numStopOvers;
    /**
     * Kept as received text; no unit or format is enforced here.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("flightArrivalDateTime")
    private String flightArrivalDateTime;
    @SerializedName("flightDepartureDateTime")
    private String flightDepartureDateTime;

    public String getAircraftType() {
        return aircraftType;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getDuration() {
        return duration;
    }

    public String getFlightArrivalDateTime() {
        return flightArrivalDateTime;
    }

    public String getFlightArrivalTime() {
        return flightArrivalTime;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightDepartureDateTime() {
        return flightDepartureDateTime;
    }

    public String getFlightDepartureTime() {
        return flightDepartureTime;
    }

    public String getFlightDestination() {
        return flightDestination;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightOrigin() {
        return flightOrigin;
    }

    public String getNumStopOvers() {
        return numStopOvers;
    }

    public String getTransportationIcon() {
        return transportationIcon;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFlightArrivalDateTime(String flightArrivalDateTime) {
        this.flightArrivalDateTime = flightArrivalDateTime;
    }

    public void setFlightArrivalTime(String flightArrivalTime) {
        this.flightArrivalTime = flightArrivalTime;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightDepartureDateTime(String flightDepartureDateTime) {
        this.flightDepartureDateTime = flightDepartureDateTime;
    }

    public void setFlightDepartureTime(String flightDepartureTime) {
        this.flightDepartureTime = flightDepartureTime;
    }

    public void setFlightDestination(String flightDestination) {
        this.flightDestination = flightDestination;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightOrigin(String flightOrigin) {
        this.flightOrigin = flightOrigin;
    }

    public void setNumStopOvers(String numStopOvers) {
        this.numStopOvers = numStopOvers;
    }

    public void setTransportationIcon(String transportationIcon) {
        this.transportationIcon = transportationIcon;
    }

    /**
     * Prints the twelve fields from flightOrigin through duration, each wrapped in single quotes;
     * flightDepartureDateTime and flightArrivalDateTime are not included. A null value prints as
     * the text null inside the quotes. An unset flight number therefore shows as
     * flightNumber='null', which looks like a real string value rather than a missing one.
     */
    @Override
    public String toString() {
        return TAG+ "{" +
                "flightOrigin='" + flightOrigin + '\'' +
                ", flightDepartureTime='" + flightDepartureTime + '\'' +
                ", flightDestination='" + flightDestination + '\'' +
                ", flightArrivalTime='" + flightArrivalTime + '\'' +
                ", transportationIcon='" + transportationIcon + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", flightDate='" + flightDate + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", bookingClass='" + bookingClass + '\'' +
                ", aircraftType='" + aircraftType + '\'' +
                ", numStopOvers='" + numStopOvers + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
