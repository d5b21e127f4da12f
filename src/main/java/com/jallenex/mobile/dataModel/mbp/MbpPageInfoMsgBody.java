/*
 * Serializable pair of text messages, atTheAirport and reminder, held by MbpFlightModel.info. The
 * no-argument constructor leaves both null, and refreshData replaces the whole object by
 * reference.
 */
package com.jallenex.mobile.dataModel.mbp;

import java.io.Serializable;

public class MbpPageInfoMsgBody implements Serializable{

    private String atTheAirport;
    private String reminder;


    public MbpPageInfoMsgBody(String atTheAirport, String reminder){
        this.atTheAirport = atTheAirport;
        this.reminder = reminder;
    }

    public MbpPageInfoMsgBody(){

    }

    public String getAtTheAirport() {
        return atTheAirport;
    }

    public void setAtTheAirport(String atTheAirport) {
        this.atTheAirport = atTheAirport;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

}
