/*
 * Reports the model pattern "TC78.*" and answers requiresRetrigger with a literal true; all other
 * quirks come from DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc78 extends DeviceQuirk {
    public static final DeviceQuirkTc78 INSTANCE = new DeviceQuirkTc78();
    public static final String MODEL_PATTERN = "TC78.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean requiresRetrigger() {
        return true;
    }
}
