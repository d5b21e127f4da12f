/*
 * Groups pre-flight information: two title-and-message blocks, one for counter closing time and
 * one for time to arrive at the gate, plus a link string. It has no toString override, so printing
 * it shows only the class name and identity hash.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

public class BeforeYouFlyModel implements Serializable {
    private static final long serialVersionUID = -7887342866641278678L;

    private TitleMessageModel counterClosingTime;
    private TitleMessageModel timeToArriveGate;
    private String link;

    public TitleMessageModel getCounterClosingTime() {
        return counterClosingTime;
    }

    public String getLink() {
        return link;
    }

    public TitleMessageModel getTimeToArriveGate() {
        return timeToArriveGate;
    }

    public void setCounterClosingTime(TitleMessageModel counterClosingTime) {
        this.counterClosingTime = counterClosingTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTimeToArriveGate(TitleMessageModel timeToArriveGate) {
        this.timeToArriveGate = timeToArriveGate;
    }
}
