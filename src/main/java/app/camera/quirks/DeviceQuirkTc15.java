/*
 * Reports the model pattern "TC15.*" and turns default focus off; all other quirks come from
 * DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc15 extends DeviceQuirk {
    public static final DeviceQuirkTc15 INSTANCE = new DeviceQuirkTc15();
    public static final String MODEL_PATTERN = "TC15.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
