/*
 * Records which special seat kinds a booked segment is eligible for, as six independent boolean
 * flags with plain accessors, and is Serializable so an instance can be stored or handed over
 * whole. Primitive booleans default to false, so a flag that was never set reads as not eligible.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentSpecialSeatEligibility implements Serializable {
    /**
     * Fixes the identity of the serialized form; changing it makes previously stored instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5895113243530045093L;
    private boolean asrSeat;
    private boolean bcstSeat;
    private boolean exitRowSeat;
    private boolean exlSeat;
    private boolean preferredSeat;
    private boolean umSeat;

    public boolean getAsrSeat() {
        return this.asrSeat;
    }

    public boolean getBcstSeat() {
        return this.bcstSeat;
    }

    public boolean getExitRowSeat() {
        return this.exitRowSeat;
    }

    public boolean getExlSeat() {
        return this.exlSeat;
    }

    public boolean getUmSeat() {
        return this.umSeat;
    }

    public boolean isPreferredSeat() {
        return this.preferredSeat;
    }

    public void setAsrSeat(boolean asrSeat) {
        this.asrSeat = asrSeat;
    }

    public void setBcstSeat(boolean bcstSeat) {
        this.bcstSeat = bcstSeat;
    }

    public void setExitRowSeat(boolean exitRowSeat) {
        this.exitRowSeat = exitRowSeat;
    }

    public void setExlSeat(boolean exlSeat) {
        this.exlSeat = exlSeat;
    }

    public void setPreferredSeat(boolean preferredSeat) {
        this.preferredSeat = preferredSeat;
    }

    public void setUmSeat(boolean umSeat) {
        this.umSeat = umSeat;
    }
}
