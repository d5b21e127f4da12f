/*
 * Switches a capture request between automatic white balance and fixed manual color gains. The
 * applied flag tracks whether the manual setup is active, so each change of state writes the
 * request only once. Enabling turns AWB mode to 0, sets color correction mode 0, writes the stored
 * gains (unity when none are set) and writes the fixed transform. Disabling restores
 * CONTROL_AWB_MODE_AUTO.
 */
package camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;

public final class ColorCorrectionController {
    /**
     * A fixed transform written on every enable; it is built once and shared by all instances.
     */
    public static final ColorSpaceTransform IDENTITY_TRANSFORM = new ColorSpaceTransform(new int[]{1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1});
    public boolean applied;
    /**
     * Null unless assigned elsewhere; apply then substitutes gains of 1.0 for every channel.
     */
    public RggbChannelVector gains;

    public final void apply(AccountFlowViewModel requestBuilder, boolean enabled) {
        RggbChannelVector vector;
        requestBuilder.getClass();
        // Repeated calls with the same flag do nothing: enabling when already applied, or
        // disabling when not applied, returns without touching the request.
        if (!enabled || this.applied) {
            if (!enabled && this.applied) {
                requestBuilder.getClass();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AWB_MODE;
                ProfileViewModel.setRequestValue(key, "CONTROL_AWB_MODE", CaptureRequest.CONTROL_AWB_MODE_AUTO, requestBuilder, key);
                this.applied = false;
                return;
            }
            return;
        }
        // The flag is set before the request is written, so a later disable restores auto white
        // balance even if it follows immediately.
        this.applied = true;
        RggbChannelVector vector2 = this.gains;
        if (vector2 == null) {
            vector = new RggbChannelVector(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            vector = vector2;
        }
        requestBuilder.getClass();
        CaptureRequest.Key<Integer> key2 = CaptureRequest.CONTROL_AWB_MODE;
        ProfileViewModel.setRequestValue(key2, "CONTROL_AWB_MODE", 0, requestBuilder, key2);
        CaptureRequest.Key<Integer> key3 = CaptureRequest.COLOR_CORRECTION_MODE;
        ProfileViewModel.setRequestValue(key3, "COLOR_CORRECTION_MODE", 0, requestBuilder, key3);
        CaptureRequest.Key<RggbChannelVector> key4 = CaptureRequest.COLOR_CORRECTION_GAINS;
        key4.getClass();
        requestBuilder.set(key4, vector);
        CaptureRequest.Key<ColorSpaceTransform> key5 = CaptureRequest.COLOR_CORRECTION_TRANSFORM;
        key5.getClass();
        requestBuilder.set(key5, IDENTITY_TRANSFORM);
    }
}
