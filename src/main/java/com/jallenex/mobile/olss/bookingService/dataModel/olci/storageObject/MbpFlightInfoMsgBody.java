/*
 * Holds two strings, atTheAirport and reminder, as a small serializable value that MbpFlightModel
 * keeps in its info field; both start null with the no-argument constructor and change only
 * through the setters.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci.storageObject;

import java.io.Serializable;

public class MbpFlightInfoMsgBody implements Serializable {
    /**
     * Fixed version id, so serialized copies stay readable after edits here only while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -1636641484026523073L;
    private String atTheAirport;
    private String reminder;

    public MbpFlightInfoMsgBody(String atTheAirport, String reminder) {
        this.atTheAirport = atTheAirport;
        this.reminder = reminder;
    }

    public String getAtTheAirport() {
        return atTheAirport;
    }

    public String getReminder() {
        return reminder;
    }

    public void setAtTheAirport(String atTheAirport) {
        this.atTheAirport = atTheAirport;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public MbpFlightInfoMsgBody() {}
}
