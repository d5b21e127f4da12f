/*
 * Device quirk for the model string "TA-401". It reports itself as supported through a constant
 * flag that is always true and inherits all other behaviour.
 */
package device.quirks;

import device.DeviceQuirk;

public final class Ta401Quirk extends DeviceQuirk {

    public static final Ta401Quirk instance = new Ta401Quirk();

    public static final String modelName = "TA-401";

    public static final boolean enabled = true;

    @Override
    public boolean isSupported() {
        return enabled;
    }

    @Override
    public String getModelPattern() {
        return modelName;
    }
}
