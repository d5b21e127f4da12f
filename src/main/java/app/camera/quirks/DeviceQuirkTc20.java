/*
 * Reports the model pattern "tc20" and answers skipsPreview with ENABLED, which is true. Focus and
 * retrigger answers come from DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc20 extends DeviceQuirk {
    public static final DeviceQuirkTc20 INSTANCE = new DeviceQuirkTc20();
    public static final String MODEL_PATTERN = "tc20";
    public static final boolean ENABLED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean skipsPreview() {
        return ENABLED;
    }
}
