/*
 * Reports the model pattern "TC52.*", forces the FORCE_RETRIGGER focus strategy, and answers true
 * for both skipsPreview and requiresRetrigger. usesDefaultFocus keeps the DeviceQuirk value.
 */
package app.camera.quirks;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

import ms.DeviceQuirk;

public final class DeviceQuirkTc52 extends DeviceQuirk {
    public static final DeviceQuirkTc52 INSTANCE = new DeviceQuirkTc52();
    public static final String MODEL_PATTERN = "TC52.*";
    /**
     * Returned by requiresRetrigger only. PREVIEW_SKIPPED drives skipsPreview, so changing one
     * flag leaves the other method as it is.
     */
    public static final boolean ENABLED = true;
    public static final boolean PREVIEW_SKIPPED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_RETRIGGER;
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
