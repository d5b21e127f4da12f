/*
 * Gson-mapped holder for four departure-time variants, laid out exactly like ArrivalTime.
 * cprScheduledTime binds as a String. The other three fields are Object, so a JSON number arrives
 * as a Double, a string as a String and a nested object as a map. A key missing from the JSON
 * leaves its field null.
 */
package com.jallenex.mobile.dataModel.olci.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepartureTime implements Serializable {
    @SerializedName("cprScheduledTime")
    @Expose
    private String  cprScheduledTime;
    /**
     * Declared as Object rather than String, so the estimated time needs a type check before use.
     */
    @SerializedName("cprEstimatedTime")
    @Expose
    private Object cprEstimatedTime;
    @SerializedName("rtfsScheduledTime")
    @Expose
    private Object rtfsScheduledTime;
    @SerializedName("rtfsEstimatedTime")
    @Expose
    private Object rtfsEstimatedTime;

    public String getCprScheduledTime() {
        return cprScheduledTime;
    }

    public void setCprScheduledTime(String cprScheduledTime) {
        this.cprScheduledTime = cprScheduledTime;
    }

    public Object getCprEstimatedTime() {
        return cprEstimatedTime;
    }

    public void setCprEstimatedTime(Object cprEstimatedTime) {
        this.cprEstimatedTime = cprEstimatedTime;
    }

    public Object getRtfsScheduledTime() {
        return rtfsScheduledTime;
    }

    public void setRtfsScheduledTime(Object rtfsScheduledTime) {
        this.rtfsScheduledTime = rtfsScheduledTime;
    }

    public Object getRtfsEstimatedTime() {
        return rtfsEstimatedTime;
    }

    public void setRtfsEstimatedTime(Object rtfsEstimatedTime) {
        this.rtfsEstimatedTime = rtfsEstimatedTime;
    }

}
