package app.device.filter;

import android.util.Range;

/**
 * Frame-rate range filtering for the devices listed by {@link #getExcludedDevices()}
 * (pipe-separated models).
 */
public abstract class CameraRangeFilter {

    /** The range picked for the wanted frame rate, from the ranges this filter keeps. */
    public abstract Range filterRanges(Range[] ranges, float frameRate);

    public abstract String getExcludedDevices();
}
