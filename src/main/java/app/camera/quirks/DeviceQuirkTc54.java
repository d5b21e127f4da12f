/*
 * Reports the model pattern "TC54" and turns default focus off; all other quirks come from
 * DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc54 extends DeviceQuirk {
    public static final DeviceQuirkTc54 INSTANCE = new DeviceQuirkTc54();
    public static final String MODEL_PATTERN = "TC54";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
