/*
 * Holds pre-flight information for a booking view: a link string and two TitleMessageModel values,
 * each set and read through plain accessors with no checks.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.TitleMessageModel;
import java.io.Serializable;

/**
 * No toString is defined, so logging an instance prints the default class-name-and-hash form.
 */
public class BeforeYouFlyModel implements Serializable {
    private String link;
    private TitleMessageModel counterClosingTime;
    private TitleMessageModel timeToArriveGate;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public TitleMessageModel getCounterClosingTime() {
        return counterClosingTime;
    }

    public void setCounterClosingTime(TitleMessageModel counterClosingTime) {
        this.counterClosingTime = counterClosingTime;
    }

    public TitleMessageModel getTimeToArriveGate() {
        return timeToArriveGate;
    }

    public void setTimeToArriveGate(TitleMessageModel timeToArriveGate) {
        this.timeToArriveGate = timeToArriveGate;
    }
}
