/*
 * Reports the model pattern "ET45" and turns default focus off; all other quirks come from
 * DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkEt45 extends DeviceQuirk {
    public static final DeviceQuirkEt45 INSTANCE = new DeviceQuirkEt45();
    public static final String MODEL_PATTERN = "ET45";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
