/*
 * Extends BookingCheckResponse with two values read back from the server, a salt string and the
 * server's current time as a long, both stored and returned unchanged.
 */
package com.jallenex.mobile.dataModel.common;

import app.booking.model.BookingCheckResponse;

public class ServerTimeModel extends BookingCheckResponse {
    private String akamaiEncryptedSalt;
    /**
     * Primitive long, so it reads 0 until setServerTimeNow is called; this class does not define
     * its unit.
     */
    private long serverTimeNow;


    public String getAkamaiEncryptedSalt() {
        return akamaiEncryptedSalt;
    }

    public long getServerTimeNow() {
        return serverTimeNow;
    }

    public void setAkamaiEncryptedSalt(String akamaiEncryptedSalt) {
        this.akamaiEncryptedSalt = akamaiEncryptedSalt;
    }

    public void setServerTimeNow(long serverTimeNow) {
        this.serverTimeNow = serverTimeNow;
    }
}
