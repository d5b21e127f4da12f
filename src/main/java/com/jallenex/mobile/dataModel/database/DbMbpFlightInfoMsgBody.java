/*
 * A Realm-stored copy of the two text fields of an MbpPageInfoMsgBody, atTheAirport and reminder.
 * Static helpers convert in both directions so the page body can be stored and rebuilt.
 */
package com.jallenex.mobile.dataModel.database;

import com.jallenex.mobile.dataModel.mbp.MbpPageInfoMsgBody;

import io.realm.RealmObject;

public class DbMbpFlightInfoMsgBody extends RealmObject {

    private String atTheAirport;
    private String reminder;

    public DbMbpFlightInfoMsgBody() {
    }
    /**
     * Copies both strings from body. A null body throws NullPointerException at the first getter
     * call.
     */
    public DbMbpFlightInfoMsgBody(MbpPageInfoMsgBody body){
        this.atTheAirport = body.getAtTheAirport();
        this.reminder = body.getReminder();
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getAtTheAirport() {
        return atTheAirport;
    }

    public void setAtTheAirport(String atTheAirport) {
        this.atTheAirport = atTheAirport;
    }

    public static DbMbpFlightInfoMsgBody convertToDbObject(MbpPageInfoMsgBody object) {
        return new DbMbpFlightInfoMsgBody(object);
    }

    /**
     * Builds a new MbpPageInfoMsgBody from the stored strings, passing atTheAirport first and
     * reminder second to its constructor.
     */
    public static MbpPageInfoMsgBody convertToNormalObject(DbMbpFlightInfoMsgBody object) {
        return new MbpPageInfoMsgBody(object.getAtTheAirport(), object.getReminder());
    }

}
