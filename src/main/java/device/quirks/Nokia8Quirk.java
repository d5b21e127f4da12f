/*
 * Device quirk for the model string "nokia_8_3_5g" that reports itself as supported and otherwise
 * keeps the base quirk's behaviour.
 */
package device.quirks;

import device.DeviceQuirk;

public final class Nokia8Quirk extends DeviceQuirk {
    public static final Nokia8Quirk instance = new Nokia8Quirk();
    public static final String modelName = "nokia_8_3_5g";

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getModelPattern() {
        return modelName;
    }
}
