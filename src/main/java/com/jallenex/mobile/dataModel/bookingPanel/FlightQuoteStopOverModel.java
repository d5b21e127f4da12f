/*
 * Describes a stop on a segment: an IATA code, used as a cache key for the airport name, and a
 * duration kept as text.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

public class FlightQuoteStopOverModel implements Serializable {

    private String Duration;
    private String IATA;

    public String getDuration() {
        return Duration;
    }

    public String getIATA() {
        return IATA;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setIATA(String IATA) {
        this.IATA = IATA;
    }
}
