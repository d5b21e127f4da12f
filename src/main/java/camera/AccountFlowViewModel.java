package camera;

import android.hardware.camera2.CaptureRequest;

/**
 * The capture request being built for the camera session; the controllers (e.g.
 * ColorCorrectionController) write their values into it.
 */
public final class AccountFlowViewModel {
    public final CaptureRequest.Builder builder;

    public AccountFlowViewModel(CaptureRequest.Builder builder) {
        builder.getClass();
        this.builder = builder;
    }

    public final <T> void set(CaptureRequest.Key<T> key, T value) {
        this.builder.set(key, value);
    }
}
