/*
 * Singleton device-model entry that supplies the pattern "kc-s701" and reports itself enabled.
 * Both values are constants, so every call returns the same result.
 */
package app.camera2;

public final class KcS701Device extends models.DeviceModel {

    public static final KcS701Device INSTANCE = new KcS701Device();

    public static final String MODEL_PATTERN = "kc-s701";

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
