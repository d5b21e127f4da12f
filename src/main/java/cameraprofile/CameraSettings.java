package cameraprofile;

/**
 * The legacy-camera settings of a device profile. adjustment is the exposure adjustment (in EV)
 * that CameraProfile.applyAdjustment applies; the other values are kept positionally as the device
 * profiles give them to copy().
 */
public final class CameraSettings {
    public final boolean value1;
    public final float adjustment;
    public final boolean value3;
    public final boolean value4;
    public final int value5;
    public final int value6;

    public CameraSettings(boolean value1, float adjustment, boolean value3, boolean value4, int value5, int value6) {
        this.value1 = value1;
        this.adjustment = adjustment;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
    }

    /**
     * A profile's own settings made from the defaults: the given values replace them (the source
     * only says which settings a profile starts from).
     */
    public static CameraSettings copy(CameraSettings source, boolean value1, float adjustment, boolean value3,
                                      boolean value4, int value5, int value6) {
        source.getClass();
        return new CameraSettings(value1, adjustment, value3, value4, value5, value6);
    }
}
