/*
 * Device filter that is always enabled and supplies five lowercase identifiers joined by '|', the
 * form used for regular-expression alternation.
 */
package device.quirks;

import filter.DeviceFilter;

public final class TaDeviceFilter extends DeviceFilter {
    public static final TaDeviceFilter instance = new TaDeviceFilter();
    public static final String deviceIds = "ta-1043|ta-1045|ta-1054|ta-1050|ta-1068";


    @Override
    public String getDeviceIds() {
        return deviceIds;
    }

    public static final boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
