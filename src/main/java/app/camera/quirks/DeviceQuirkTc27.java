/*
 * Reports the model pattern "TC27.*" and turns default focus off; all other quirks come from
 * DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc27 extends DeviceQuirk {
    public static final DeviceQuirkTc27 INSTANCE = new DeviceQuirkTc27();
    public static final String MODEL_PATTERN = "TC27.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
