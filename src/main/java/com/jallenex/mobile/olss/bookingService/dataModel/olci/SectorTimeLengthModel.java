package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flying time of one sector, in hours and minutes as the service sends them.
 */
public class SectorTimeLengthModel implements Serializable {

    @SerializedName("hours")
    private String hours;

    @SerializedName("minutes")
    private String minutes;

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
}
