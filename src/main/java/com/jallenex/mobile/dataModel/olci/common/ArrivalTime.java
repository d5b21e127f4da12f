/*
 * Gson-mapped holder for four arrival-time variants, each read from a JSON key that matches its
 * field name. Only cprScheduledTime is typed as String. The other three are typed as Object, so
 * Gson fills them with whatever the JSON holds: a String for a string, a Double for a number and a
 * map for an object. @Expose only matters when the Gson instance excludes unexposed fields.
 */
package com.jallenex.mobile.dataModel.olci.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArrivalTime implements Serializable {


    @SerializedName("cprScheduledTime")
    @Expose
    private String  cprScheduledTime;
    /**
     * Typed Object, so callers must check the runtime type before using the value as text.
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
