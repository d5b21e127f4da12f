/*
 * Describes the link from one segment to the next: a stop-over time model and a next-segment
 * model, both stored and returned unchanged.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.NextSegmentModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.StopOverTimeModel;
import java.io.Serializable;

public class ConnectionInfoModel implements Serializable {
    private StopOverTimeModel stopOverTime;
    private NextSegmentModel nextSegment;

    public StopOverTimeModel getStopOverTime() {
        return stopOverTime;
    }

    public void setStopOverTime(StopOverTimeModel stopOverTime) {
        this.stopOverTime = stopOverTime;
    }

    public NextSegmentModel getNextSegment() {
        return nextSegment;
    }

    public void setNextSegment(NextSegmentModel nextSegment) {
        this.nextSegment = nextSegment;
    }

    /**
     * Both parts print through their own toString, and a null part prints as null.
     */
    @Override
    public String toString() {
        return "ConnectionInfoModel{" +
                "stopOverTime=" + stopOverTime +
                ", nextSegment=" + nextSegment +
                '}';
    }
}
