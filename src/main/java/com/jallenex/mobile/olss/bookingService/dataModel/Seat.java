/*
 * Gson-mapped seat data: exit-seat and extra-legroom flags plus requestSeatNum and seatNum
 * strings, each bound by SerializedName to a JSON key of the same name.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seat implements Serializable {

    private static final long serialVersionUID = -4314824765010366668L;

    /**
     * Boxed Boolean, so a key missing from the JSON leaves it null; callers must check for null
     * before unboxing it into a boolean.
     */
    @SerializedName("exitSeat")
    @Expose
    private Boolean exitSeat;
    @SerializedName("extraLegRoomSeat")
    @Expose
    private Boolean extraLegRoomSeat;
    /**
     * Expose matters only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; in that case only these four annotated fields are read
     * and written.
     */
    @SerializedName("requestSeatNum")
    @Expose
    private String requestSeatNum;
    @SerializedName("seatNum")
    @Expose
    private String seatNum;
    /**
     * getter/setter
     */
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

    public String getRequestSeatNum() {
        return requestSeatNum;
    }

    public void setRequestSeatNum(String requestSeatNum) {
        this.requestSeatNum = requestSeatNum;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

}
