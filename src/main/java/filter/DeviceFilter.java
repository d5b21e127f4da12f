package filter;

/**
 * A filter for the devices whose ids match {@link #getDeviceIds()} (pipe-separated).
 */
public abstract class DeviceFilter {

    public abstract String getDeviceIds();

    public abstract boolean isEnabled();
}
