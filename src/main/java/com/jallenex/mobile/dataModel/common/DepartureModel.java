/*
 * Serializable holder for the departure end of a flight or leg: an airport key, a terminal and two
 * time objects. FlightModel and LegModel look the airport up in the cached schedule map to get a
 * short name, and compare the date strings of the latest updated and scheduled times.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class DepartureModel implements Serializable {
    private String airport;
    private LatestUpdatedTimeModel latestUpdatedTime;
    private ScheduleTimeModel scheduleTime;
    private String terminal;

    public String getAirport() {
        return airport;
    }

    public LatestUpdatedTimeModel getLatestUpdatedTime() {
        return latestUpdatedTime;
    }

    public ScheduleTimeModel getScheduleTime() {
        return scheduleTime;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setLatestUpdatedTime(LatestUpdatedTimeModel latestUpdatedTime) {
        this.latestUpdatedTime = latestUpdatedTime;
    }

    public void setScheduleTime(ScheduleTimeModel scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
