/*
 * Reports the model pattern "TC72.*" and answers true for both skipsPreview and requiresRetrigger,
 * through the separate constants PREVIEW_SKIPPED and ENABLED. Default focus and the focus strategy
 * keep their DeviceQuirk values.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc72 extends DeviceQuirk {
    public static final DeviceQuirkTc72 INSTANCE = new DeviceQuirkTc72();
    public static final String MODEL_PATTERN = "TC72.*";
    public static final boolean ENABLED = true;
    public static final boolean PREVIEW_SKIPPED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean skipsPreview() {
        return PREVIEW_SKIPPED;
    }

    @Override
    public boolean requiresRetrigger() {
        return ENABLED;
    }
}
