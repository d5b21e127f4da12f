/*
 * Wraps one string of accepted segment ids in a Serializable holder. The static factory is
 * shorthand for the no-argument constructor followed by the setter, and the value is stored as
 * given without parsing.
 */
package com.jallenex.mobile.module.viewBooking.dataModel;

import java.io.Serializable;

public class AcceptSegmentIds implements Serializable {

    private String acceptSegmentIds;

    public static AcceptSegmentIds create(String acceptSegmentIds) {
        AcceptSegmentIds created = new AcceptSegmentIds();
        created.setAcceptSegmentIds(acceptSegmentIds);
        return created;
    }

    public String getAcceptSegmentIds() {
        return acceptSegmentIds;
    }

    public void setAcceptSegmentIds(String acceptSegmentIds) {
        this.acceptSegmentIds = acceptSegmentIds;
    }
}
