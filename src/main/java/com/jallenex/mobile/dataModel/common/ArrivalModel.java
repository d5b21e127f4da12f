/*
 * Holds an arrival's airport and terminal as text plus two nested time models, as a plain
 * serializable bean. Each getter returns the stored field and each setter overwrites it without
 * checks, so every field is null until it is set. Java serialization writes the nested time models
 * too, so they must be serializable whenever they are non-null.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class ArrivalModel implements Serializable {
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
