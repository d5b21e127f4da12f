/*
 * Ties one BookingPassengerFfpInfo to a segment id in a Serializable holder. Serializing it also
 * writes the nested ffpInfo, which is itself Serializable. Both fields start null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class BookingPassengerSegmentFfpInfo implements Serializable {
    private static final long serialVersionUID = 4921044797354994098L;

    private BookingPassengerFfpInfo ffpInfo;
    private String segmentId;

    public BookingPassengerFfpInfo getFfpInfo() {
        return ffpInfo;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setFfpInfo(BookingPassengerFfpInfo ffpInfo) {
        this.ffpInfo = ffpInfo;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }
}
