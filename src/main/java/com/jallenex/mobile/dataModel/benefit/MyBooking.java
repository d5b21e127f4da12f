package com.jallenex.mobile.dataModel.benefit;

import java.io.Serializable;

/**
 * The member's own booking in a lounge pass request: the check-in cookie and the journey id of
 * the claim.
 */
public class MyBooking implements Serializable {
    private String olciCookie;
    private String journeyId;

    public MyBooking(String olciCookie, String journeyId) {
        this.olciCookie = olciCookie;
        this.journeyId = journeyId;
    }

    public String getOlciCookie() {
        return olciCookie;
    }

    public String getJourneyId() {
        return journeyId;
    }
}
