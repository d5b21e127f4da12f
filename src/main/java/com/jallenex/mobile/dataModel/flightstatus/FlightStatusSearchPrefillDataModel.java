/*
 * FlightStatusSearchPrefillDataModel carries the inputs of a flight status search, either by city
 * pair or by flight number, as one Serializable object. The constructor sets all eight fields at
 * once, and the getters and setters expose them unchanged.
 */
package com.jallenex.mobile.dataModel.flightstatus;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or changing fields changes that value.
 */
public class FlightStatusSearchPrefillDataModel implements Serializable {

    private boolean isByCity;
    private String origin;
    private String destination;
    private boolean isDeparting;
    /**
     * An int, not a date string like the other date models. Its meaning is set wherever the object
     * is built.
     */
    private int flightDate;
    private boolean isCX;
    private String flightNumber;
    private String action;

    /**
     * Arguments are positional and several neighbouring ones share a type (three booleans, four
     * Strings), so a swapped argument still compiles and silently fills the wrong field.
     */
    public FlightStatusSearchPrefillDataModel(boolean isByCity, String origin, String destination, boolean isDeparting,
                                              int flightDate, boolean isCX, String flightNumber, String action) {
        this.isByCity = isByCity;
        this.origin = origin;
        this.destination = destination;
        this.isDeparting = isDeparting;
        this.flightDate = flightDate;
        this.isCX = isCX;
        this.flightNumber = flightNumber;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getDestination() {
        return destination;
    }

    public int getFlightDate() {
        return flightDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * The boolean fields use is-prefixed getters with set-prefixed setters (isByCity/setByCity),
     * so bean-style tools see the properties as byCity, CX and departing.
     */
    public boolean isByCity() {
        return isByCity;
    }

    public boolean isCX() {
        return isCX;
    }

    public boolean isDeparting() {
        return isDeparting;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setByCity(boolean byCity) {
        isByCity = byCity;
    }

    public void setCX(boolean CX) {
        isCX = CX;
    }

    public void setDeparting(boolean departing) {
        isDeparting = departing;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFlightDate(int flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
