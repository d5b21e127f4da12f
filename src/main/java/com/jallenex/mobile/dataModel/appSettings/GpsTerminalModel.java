/*
 * Describes one departure terminal: its name, a validity window given as start and end date
 * strings, and two display flags. It implements Serializable so it can pass through Java
 * serialization. Both booleans default to false when never set, so an unset entry reads as not
 * displayed.
 */
package com.jallenex.mobile.dataModel.appSettings;

import java.io.Serializable;

public class GpsTerminalModel implements Serializable {

    private String airportDepartTerminal;

    /**
     * The validity dates are stored as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String airportDepartTerminalValidEndDate;

    private String airportDepartTerminalValidStartDate;

    private boolean airportDepartTerminalDisplay;

    /**
     * Kept separate from airportDepartTerminalDisplay; no method here combines the two flags, so
     * callers decide how they interact.
     */
    private boolean airportDepartTerminalDoNotDisplayWhenFlightDelay;


    public String getAirportDepartTerminal() {
        return airportDepartTerminal;
    }

    public boolean isAirportDepartTerminalDisplay() {
        return airportDepartTerminalDisplay;
    }

    public boolean isAirportDepartTerminalDoNotDisplayWhenFlightDelay() {
        return airportDepartTerminalDoNotDisplayWhenFlightDelay;
    }

    public String getAirportDepartTerminalValidEndDate() {
        return airportDepartTerminalValidEndDate;
    }

    public String getAirportDepartTerminalValidStartDate() {
        return airportDepartTerminalValidStartDate;
    }

    public void setAirportDepartTerminal(String airportDepartTerminal) {
        this.airportDepartTerminal = airportDepartTerminal;
    }

    public void setAirportDepartTerminalDisplay(boolean airportDepartTerminalDisplay) {
        this.airportDepartTerminalDisplay = airportDepartTerminalDisplay;
    }

    public void setAirportDepartTerminalDoNotDisplayWhenFlightDelay(boolean airportDepartTerminalDoNotDisplayWhenFlightDelay) {
        this.airportDepartTerminalDoNotDisplayWhenFlightDelay = airportDepartTerminalDoNotDisplayWhenFlightDelay;
    }

    public void setAirportDepartTerminalValidEndDate(String airportDepartTerminalValidEndDate) {
        this.airportDepartTerminalValidEndDate = airportDepartTerminalValidEndDate;
    }

    public void setAirportDepartTerminalValidStartDate(String airportDepartTerminalValidStartDate) {
        this.airportDepartTerminalValidStartDate = airportDepartTerminalValidStartDate;
    }

}
