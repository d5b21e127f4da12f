package ms;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

/**
 * A camera quirk of the devices whose model matches {@link #getModelPattern()}. The defaults
 * describe a device with no quirk: default focus, preview shown, no retrigger, no special focus
 * strategy.
 */
public abstract class DeviceQuirk {

    /** Regular expression matched against the device model. */
    public abstract String getModelPattern();

    public boolean usesDefaultFocus() {
        return true;
    }

    public boolean requiresRetrigger() {
        return false;
    }

    public boolean skipsPreview() {
        return false;
    }

    /** Null when the device needs no particular focus strategy. */
    public NativeFocusStrategy getFocusStrategy() {
        return null;
    }
}
