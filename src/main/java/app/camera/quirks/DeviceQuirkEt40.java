/*
 * Reports the model pattern "ET40" and turns default focus off; all other quirks come from
 * DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkEt40 extends DeviceQuirk {
    public static final DeviceQuirkEt40 INSTANCE = new DeviceQuirkEt40();
    public static final String MODEL_PATTERN = "ET40";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
