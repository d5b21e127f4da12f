/*
 * Holds one seat as Gson reads it from JSON, pairing a seat number with a requested seat number
 * and two flags. The accessors only store and return these values.
 */
package com.jallenex.mobile.dataModel.olci.acceptance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seat implements Serializable {
    @SerializedName("seatNum")
    @Expose
    private String seatNum;
    @SerializedName("requestSeatNum")
    @Expose
    private String requestSeatNum;
    /**
     * Both flags are Boolean wrappers that are null when the JSON omits them, so test them with
     * Boolean.TRUE.equals instead of unboxing them directly.
     */
    @SerializedName("exitSeat")
    @Expose
    private Boolean exitSeat;
    @SerializedName("extraLegRoomSeat")
    @Expose
    private Boolean extraLegRoomSeat;

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getRequestSeatNum() {
        return requestSeatNum;
    }

    public void setRequestSeatNum(String requestSeatNum) {
        this.requestSeatNum = requestSeatNum;
    }

    public Boolean getExitSeat() {
        return exitSeat;
    }

    public void setExitSeat(Boolean exitSeat) {
        this.exitSeat = exitSeat;
    }

    public Boolean getExtraLegRoomSeat() {
        return extraLegRoomSeat;
    }

    public void setExtraLegRoomSeat(Boolean extraLegRoomSeat) {
        this.extraLegRoomSeat = extraLegRoomSeat;
    }
}
