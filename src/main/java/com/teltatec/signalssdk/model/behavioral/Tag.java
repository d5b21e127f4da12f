/*
 * Records a named tag with an optional value and two creation times taken in the constructor. One
 * time is SystemClock uptime, which excludes deep sleep and restarts from zero at boot; the other
 * is wall-clock epoch milliseconds.
 */
package com.teltatec.signalssdk.model.behavioral;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.SignalsUtils;

import java.io.Serializable;

public class Tag implements Serializable {
    private final String name;
    private long timestamp;
    private long epochTs;

    private String value;

    public Tag(@NonNull String name) {
        this.name = name;
        this.timestamp = SystemClock.uptimeMillis();
        this.epochTs = System.currentTimeMillis();
    }

    public boolean matchesTag(@NonNull String regex) {
        // Tests name first and then value. value stays null until setValue is called, so the
        // second test receives null in that case.
        return SignalsUtils.matchesPattern(this.name, regex) || SignalsUtils.matchesPattern(this.value, regex);
    }

    /**
     * Returns this so a value can be chained onto construction.
     */
    public Tag setValue(String value) {
        this.value = value;
        return this;
    }

    public String getName() {
        return name;
    }
}
