/*
 * Reports the model pattern "TC57.*", answers requiresRetrigger with ENABLED, which is true, and
 * turns default focus off. Preview skipping and the focus strategy keep their DeviceQuirk values.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc57 extends DeviceQuirk {
    public static final DeviceQuirkTc57 INSTANCE = new DeviceQuirkTc57();
    public static final String MODEL_PATTERN = "TC57.*";
    public static final boolean ENABLED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean requiresRetrigger() {
        return ENABLED;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
