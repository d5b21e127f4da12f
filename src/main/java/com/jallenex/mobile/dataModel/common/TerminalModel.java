/*
 * A Realm-stored record of how the departure terminal is shown: a display flag, the terminal text,
 * a validity window held as two strings, and a flag tied to flight delays. Every member is a plain
 * getter or setter. No rule in this class combines the flags or checks the dates, so whoever reads
 * the object applies that logic.
 */
package com.jallenex.mobile.dataModel.common;

import io.realm.RealmObject;

public class TerminalModel extends RealmObject {
    private boolean airportDepartTerminalDisplay;
    private String airportDepartTerminal;
    /**
     * The start and end of validity are kept as raw strings. This class never parses or compares
     * them, so their format, and the rule that start comes before end, are left to the code that
     * reads them.
     */
    private String airportDepartTerminalValidStartDate;
    private String airportDepartTerminalValidEndDate;
    /**
     * This is stored apart from airportDepartTerminalDisplay and is never combined with it here,
     * so the reader decides how a delay overrides the display flag.
     */
    private boolean airportDepartTerminalDoNotDisplayWhenFlightDelay;

    public boolean isAirportDepartTerminalDisplay() {
        return airportDepartTerminalDisplay;
    }

    public void setAirportDepartTerminalDisplay(boolean airportDepartTerminalDisplay) {
        this.airportDepartTerminalDisplay = airportDepartTerminalDisplay;
    }

    public String getAirportDepartTerminal() {
        return airportDepartTerminal;
    }

    public void setAirportDepartTerminal(String airportDepartTerminal) {
        this.airportDepartTerminal = airportDepartTerminal;
    }

    public String getAirportDepartTerminalValidStartDate() {
        return airportDepartTerminalValidStartDate;
    }

    public void setAirportDepartTerminalValidStartDate(String airportDepartTerminalValidStartDate) {
        this.airportDepartTerminalValidStartDate = airportDepartTerminalValidStartDate;
    }

    public String getAirportDepartTerminalValidEndDate() {
        return airportDepartTerminalValidEndDate;
    }

    public void setAirportDepartTerminalValidEndDate(String airportDepartTerminalValidEndDate) {
        this.airportDepartTerminalValidEndDate = airportDepartTerminalValidEndDate;
    }

    public boolean isAirportDepartTerminalDoNotDisplayWhenFlightDelay() {
        return airportDepartTerminalDoNotDisplayWhenFlightDelay;
    }

    public void setAirportDepartTerminalDoNotDisplayWhenFlightDelay(boolean airportDepartTerminalDoNotDisplayWhenFlightDelay) {
        this.airportDepartTerminalDoNotDisplayWhenFlightDelay = airportDepartTerminalDoNotDisplayWhenFlightDelay;
    }
}
