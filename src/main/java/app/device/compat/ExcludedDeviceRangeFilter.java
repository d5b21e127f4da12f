/*
 * A singleton CameraRangeFilter that reports a pipe-separated list of model codes through
 * getExcludedDevices. It filters candidate ranges by their upper bound before handing the rest,
 * with the given float, to q_2.d.
 */
package app.device.compat;

import android.util.Range;

import app.device.filter.CameraRangeFilter;

import com.belritra.datacapture.core.internal.module.source.q_2;

import java.util.ArrayList;

public final class ExcludedDeviceRangeFilter extends CameraRangeFilter {

    public static final ExcludedDeviceRangeFilter INSTANCE = new ExcludedDeviceRangeFilter();
    public static final String EXCLUDED_DEVICES = "CPH2415|CPH2413|CPH2417";

    // Drops ranges whose upper bound is 24 before picking one
    @Override
    public final Range filterRanges(Range[] ranges, float f) {
        // Throws NullPointerException when ranges is null.
        ranges.getClass();
        ArrayList arrayList = new ArrayList();
        for (Range range : ranges) {
            Integer num = (Integer) range.getUpper();
            // A range with a null upper bound is kept.
            if (num == null || num.intValue() != 24) {
                arrayList.add(range);
            }
        }
        // If every range is dropped, an empty array is passed on.
        return q_2.d((Range[]) arrayList.toArray(new Range[0]), f);
    }

    @Override
    public final String getExcludedDevices() {
        return EXCLUDED_DEVICES;
    }
}
