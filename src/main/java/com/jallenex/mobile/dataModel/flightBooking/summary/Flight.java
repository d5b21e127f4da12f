/*
 * Describes one flight leg for display: aircraft, booking and cabin class, date, departure and
 * arrival times, origin, destination, flight number, stop-over count, duration and an icon value.
 * FlightDetails keeps lists of these for the departing and returning directions. Every value
 * except cabinLevel is a String taken from the JSON key of the same name. As a result, dates,
 * times, durations and counts arrive as unparsed text in whatever format the payload uses.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Flight implements Serializable {

    private static final long serialVersionUID = -38647971027447735L;

    @SerializedName("aircraftType")
    @Expose
    private String aircraftType;
    @SerializedName("bookingClass")
    @Expose
    private String bookingClass;
    @SerializedName("cabinClass")
    @Expose
    private String cabinClass;
    private int cabinLevel;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("flightArrivalTime")
    @Expose
    private String flightArrivalTime;
    /**
     * Date and times are separate strings, so building a timestamp means combining flightDate with
     * flightDepartureTime or flightArrivalTime outside this class.
     */
    @SerializedName("flightDate")
    @Expose
    private String flightDate;
    @SerializedName("flightDepartureTime")
    @Expose
    private String flightDepartureTime;
    @SerializedName("flightDestination")
    @Expose
    private String flightDestination;
    @SerializedName("flightNumber")
    @Expose
    private String flightNumber;
    @SerializedName("flightOrigin")
    @Expose
    private String flightOrigin;
    /**
     * A count kept as a String, so comparing it as text differs from comparing numbers: "0" and
     * "00" are unequal strings but equal once parsed.
     */
    @SerializedName("numStopOvers")
    @Expose
    private String numStopOvers;
    @SerializedName("transportationIcon")
    @Expose
    private String transportationIcon;

    public String getAircraftType() {
        return aircraftType;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public int getCabinLevel() {
        return cabinLevel;
    }

    public String getDuration() {
        return duration;
    }

    public String getFlightArrivalTime() {
        return flightArrivalTime;
    }

    public String getFlightDate() {
        return flightDate;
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

    public void setCabinLevel(int cabinLevel) {
        this.cabinLevel = cabinLevel;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFlightArrivalTime(String flightArrivalTime) {
        this.flightArrivalTime = flightArrivalTime;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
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
}
