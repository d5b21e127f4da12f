/*
 * Reports the model pattern "TC77.*" and answers requiresRetrigger with a literal true; all other
 * quirks come from DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc77 extends DeviceQuirk {
    public static final DeviceQuirkTc77 INSTANCE = new DeviceQuirkTc77();
    public static final String MODEL_PATTERN = "TC77.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean requiresRetrigger() {
        return true;
    }
}
