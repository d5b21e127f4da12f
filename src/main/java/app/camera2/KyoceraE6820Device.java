/*
 * Singleton device-model entry that is always enabled. Its pattern, read as a regular expression,
 * matches e6820 or e6810, with or without a leading "kyocera-".
 */
package app.camera2;

public final class KyoceraE6820Device extends models.DeviceModel {

    public static final KyoceraE6820Device INSTANCE = new KyoceraE6820Device();

    public static final String MODEL_PATTERN = "(?:kyocera-)?(?:e6820|e6810)";

    public static final boolean ENABLED = true;

    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

}
