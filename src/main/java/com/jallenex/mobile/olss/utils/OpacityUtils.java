/*
 * Turns a scroll offset within a range into a header alpha on the 0 to 255 scale and into a scale
 * factor that falls from 1, rounded to one decimal. It also gives a third of a height as an
 * upper-segment offset.
 */
package com.jallenex.mobile.olss.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class OpacityUtils {

    public static final int HEADER_UPPER_SEGMENT_OFFSET_RATIO = 3;
    public static final float MAX_OPACITY_FOR_VIEW = 1f;
    public static final int MAX_OPACITY_VAL = 0xff;

    public static float getAlphaForOffset(float offset, int verticalOffsetRange) {
        // Example: offset -50 in range 200 gives 255 - 0.25 × 255 = 191.25. The sign of the offset
        // does not matter, because of Math.abs.
        return MAX_OPACITY_VAL - (Math.abs(offset/verticalOffsetRange) * MAX_OPACITY_VAL);
    }

    /**
     * Rounded to one decimal. Example: offset 60 in range 200 gives 1 - 0.3, formatted as "0.7"
     * and parsed back as 0.7f.
     */
    public static float getScaleForOffset(float offset, int verticalOffsetRange) {
        // Format with a '.' separator so the result can be parsed back in any locale
        return Float.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(MAX_OPACITY_FOR_VIEW - Math.abs(offset/verticalOffsetRange)));
    }

    public static int getUpperSegmentOffset(int height) {
        // Integer division: a height of 100 gives 33.
        return height/HEADER_UPPER_SEGMENT_OFFSET_RATIO;
    }
}
