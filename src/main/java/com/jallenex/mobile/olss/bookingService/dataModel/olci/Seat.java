/*
 * Describes one seat by its number and whether it is an exit or extra-legroom seat. Gson maps the
 * JSON keys named in the annotations.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seat implements Serializable {


    private static final long serialVersionUID = 6572322827839233889L;

    @SerializedName("exitSeat")
    @Expose
    private Boolean exitSeat;
    @SerializedName("extraLegRoomSeat")
    @Expose
    private Boolean extraLegRoomSeat;
    @SerializedName("seatNum")
    @Expose
    private String seatNum;

    /**
     * The only constructor takes all three values, so the class has no no-argument constructor.
     * The Boolean arguments may be null, which leaves that attribute unset rather than false.
     */
    public Seat(String _seatNum, Boolean _exitSeat, Boolean _extraLegRoomSeat) {
        this.seatNum = _seatNum;
        this.exitSeat = _exitSeat;
        this.extraLegRoomSeat = _extraLegRoomSeat;
    }

    public Boolean getExitSeat() {
        return exitSeat;
    }

    public Boolean getExtraLegRoomSeat() {
        return extraLegRoomSeat;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setExitSeat(Boolean exitSeat) {
        this.exitSeat = exitSeat;
    }

    public void setExtraLegRoomSeat(Boolean extraLegRoomSeat) {
        this.extraLegRoomSeat = extraLegRoomSeat;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

}
