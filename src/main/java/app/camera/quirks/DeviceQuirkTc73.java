/*
 * Reports the model pattern "TC73.*" and answers requiresRetrigger with a literal true; all other
 * quirks come from DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc73 extends DeviceQuirk {
    public static final DeviceQuirkTc73 INSTANCE = new DeviceQuirkTc73();
    public static final String MODEL_PATTERN = "TC73.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean requiresRetrigger() {
        return true;
    }
}
