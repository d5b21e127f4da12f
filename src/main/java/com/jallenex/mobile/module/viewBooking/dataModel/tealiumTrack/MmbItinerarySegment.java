/*
 * Holds the tracking fields of one flight segment and is filled through the default constructor
 * and setters. Only the cabin setter changes its input, passing it through
 * TrackingDataHelper.normalizeCabinCode; every other setter stores the value as given. The two int
 * fields read 0 until set, so an unset duration or stop count can't be told apart from a real
 * zero. toString lists all eleven fields.
 */
package com.jallenex.mobile.module.viewBooking.dataModel.tealiumTrack;

import com.jallenex.mobile.utils.TrackingDataHelper;

import java.io.Serializable;

public class MmbItinerarySegment implements Serializable {
    private String cabin;
    private String carrier;
    private String datetime_depart;
    private String datetime_arrival;
    private String origin;
    private String destination;
    private String equipment;
    private String flight;
    private String rbd;
    private int duration;
    private int stops;

    public String getCabin() {
        return cabin;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDatetime_arrival() {
        return datetime_arrival;
    }

    public String getDatetime_depart() {
        return datetime_depart;
    }

    public String getDestination() {
        return destination;
    }

    public int getDuration() {
        return duration;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getFlight() {
        return flight;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRbd() {
        return rbd;
    }

    public int getStops() {
        return stops;
    }

    /**
     * The same helper is applied by the cabin setter of MmbItineraryTrackingData, so segment and
     * itinerary cabins end up in one normalized form. getCabin returns that normalized value, not
     * the string passed in.
     */
    public void setCabin(String cabin) {
        this.cabin = TrackingDataHelper.normalizeCabinCode(cabin);
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDatetime_arrival(String datetime_arrival) {
        this.datetime_arrival = datetime_arrival;
    }

    public void setDatetime_depart(String datetime_depart) {
        this.datetime_depart = datetime_depart;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setRbd(String rbd) {
        this.rbd = rbd;
    }

    /**
     * Nothing checks the range; any int, including a negative one, is stored.
     */
    public void setStops(int stops) {
        this.stops = stops;
    }

    @Override
    public String toString() {
        return "Segment{" +
                "cabin='" + cabin + '\'' +
                ", carrier='" + carrier + '\'' +
                ", datetime_depart='" + datetime_depart + '\'' +
                ", datetime_arrival='" + datetime_arrival + '\'' +
                ", origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", equipment='" + equipment + '\'' +
                ", flight='" + flight + '\'' +
                ", rbd='" + rbd + '\'' +
                ", duration=" + duration +
                ", stops=" + stops +
                '}';
    }
}
