/*
 * Realm-stored details of a departure terminal: the terminal text, a validity window given by
 * start and end strings, and two display flags. Nothing here parses the dates or combines the
 * flags, so a caller decides whether the terminal is shown for a given time and flight status. No
 * field is a primary key.
 */
package com.jallenex.mobile.dataModel.appSettings;

import io.realm.RealmObject;

public class DbGpsTerminalModel extends RealmObject {
    private String airportDepartTerminal;
    /**
     * Stored and returned exactly as set, and this class neither checks the format nor requires
     * the start to come before the end.
     */
    private String airportDepartTerminalValidEndDate;
    private String airportDepartTerminalValidStartDate;
    /**
     * Java defaults both flags to false, so an object whose flags were never set has display off
     * and is not hidden on delay.
     */
    private boolean airportDepartTerminalDoNotDisplayWhenFlightDelay;
    private boolean airportDepartTerminalDisplay;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DbGpsTerminalModel() {

    }

    public String getAirportDepartTerminal() {
        return airportDepartTerminal;
    }

    public void setAirportDepartTerminal(String airportDepartTerminal) {
        this.airportDepartTerminal = airportDepartTerminal;
    }

    public String getAirportDepartTerminalValidEndDate() {
        return airportDepartTerminalValidEndDate;
    }

    public void setAirportDepartTerminalValidEndDate(String airportDepartTerminalValidEndDate) {
        this.airportDepartTerminalValidEndDate = airportDepartTerminalValidEndDate;
    }

    public String getAirportDepartTerminalValidStartDate() {
        return airportDepartTerminalValidStartDate;
    }

    public void setAirportDepartTerminalValidStartDate(String airportDepartTerminalValidStartDate) {
        this.airportDepartTerminalValidStartDate = airportDepartTerminalValidStartDate;
    }

    public boolean isAirportDepartTerminalDoNotDisplayWhenFlightDelay() {
        return airportDepartTerminalDoNotDisplayWhenFlightDelay;
    }

    public void setAirportDepartTerminalDoNotDisplayWhenFlightDelay(boolean airportDepartTerminalDoNotDisplayWhenFlightDelay) {
        this.airportDepartTerminalDoNotDisplayWhenFlightDelay = airportDepartTerminalDoNotDisplayWhenFlightDelay;
    }

    public boolean isAirportDepartTerminalDisplay() {
        return airportDepartTerminalDisplay;
    }

    public void setAirportDepartTerminalDisplay(boolean airportDepartTerminalDisplay) {
        this.airportDepartTerminalDisplay = airportDepartTerminalDisplay;
    }
}
