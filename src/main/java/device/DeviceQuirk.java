package device;

/**
 * A device model whose camera gets particular handling, matched by {@link #getModelPattern()}.
 * A model counts as supported only where its quirk says so.
 */
public abstract class DeviceQuirk {

    /** Regular expression (or plain name) matched against the device model. */
    public abstract String getModelPattern();

    public boolean isSupported() {
        return false;
    }
}
