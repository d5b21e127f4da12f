/*
 * Describes the seat held in Flight.seat: its number as text plus exit-row and extra-legroom
 * flags, which Gson reads from the seatNum, exitSeat and extraLegRoomSeat keys.
 */
package com.jallenex.mobile.dataModel.olci.passenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seat implements Serializable {

    @SerializedName("seatNum")
    @Expose
    private String seatNum;

    /**
     * Both flags are wrapper Booleans, so null when the key is absent; unboxing a null throws
     * NullPointerException.
     */
    @SerializedName("exitSeat")
    @Expose
    private Boolean exitSeat;

    @SerializedName("extraLegRoomSeat")
    @Expose
    private Boolean extraLegRoomSeat;

    /**
     * Seat has no no-argument constructor, so Gson, unless given an InstanceCreator, builds it
     * without calling this constructor and then sets the fields from the JSON.
     */
    public Seat(String seatNum, Boolean exitSeat, Boolean extraLegRoomSeat) {
        this.seatNum = seatNum;
        this.exitSeat = exitSeat;
        this.extraLegRoomSeat = extraLegRoomSeat;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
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
