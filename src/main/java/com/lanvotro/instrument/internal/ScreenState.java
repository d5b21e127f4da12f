/*
 * Mutable holder of screen readings and settings; only state has a setter, and the other fields
 * are protected for subclasses or package code to fill. Array getters hand back the stored arrays
 * themselves, so edits by callers reach this object.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class ScreenState {

    protected int[] gyroCounts;
    protected int width;
    protected int bandwidth;
    protected int brightness;
    protected Float[] brightnessLevels;
    protected int state;
    protected boolean enabled;
    protected int threshold;
    protected int interval;

    public final void setState(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }

    public final int getBandwidth() {
        return bandwidth;
    }

    public final int getWidth() {
        return width;
    }

    public final int getBrightness() {
        return brightness;
    }

    public final Float[] getBrightnessLevels() {
        return brightnessLevels;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final int getInterval() {
        return interval;
    }

    @Override
    @NonNull
    public String toString() {
        // In this debug text, state goes through StringUtils.formatValue while other values print
        // raw, and Arrays.toString prints a null array as "null".
        return "c=" + StringUtils.formatValue(state) + " br=" + brightness + " brii=" + Arrays.toString(brightnessLevels) + " bw" + bandwidth + " gC=" + Arrays.toString(gyroCounts);
    }

    public int[] getGyroCounts() {
        return gyroCounts;
    }
}
