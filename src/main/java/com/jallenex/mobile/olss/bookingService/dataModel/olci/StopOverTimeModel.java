package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Length of a stopover between two sectors.
 */
public class StopOverTimeModel implements Serializable {

    @SerializedName("hour")
    private int hour;

    @SerializedName("minute")
    private int minute;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
