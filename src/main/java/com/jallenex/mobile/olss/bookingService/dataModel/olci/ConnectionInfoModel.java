/*
 * Describes a connection between segments as a stop-over time plus the next segment. toString
 * nests the toString output of both parts, so its log text depends on how those types print.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ConnectionInfoModel implements Serializable {
    private static final long serialVersionUID = 7911480521248130487L;

    /**
     * Either part may be null, in which case toString prints "null" for it.
     */
    private StopOverTimeModel stopOverTime;
    private NextSegmentModel nextSegment;

    public NextSegmentModel getNextSegment() {
        return nextSegment;
    }

    public StopOverTimeModel getStopOverTime() {
        return stopOverTime;
    }

    public void setNextSegment(NextSegmentModel nextSegment) {
        this.nextSegment = nextSegment;
    }

    public void setStopOverTime(StopOverTimeModel stopOverTime) {
        this.stopOverTime = stopOverTime;
    }

    @Override
    @NonNull
    public String toString() {
        return "ConnectionInfoModel{" +
                "stopOverTime=" + stopOverTime +
                ", nextSegment=" + nextSegment +
                '}';
    }
}
