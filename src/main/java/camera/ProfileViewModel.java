package camera;

import android.hardware.camera2.CaptureRequest;

/**
 * Writes one named value into a capture request being built (ColorCorrectionController).
 */
public final class ProfileViewModel {
    private ProfileViewModel() {
    }

    /**
     * Sets value under requestKey in the request; key and name are the same key as the caller
     * holds it and its name.
     */
    public static <T> void setRequestValue(CaptureRequest.Key<T> key, String name, T value, AccountFlowViewModel request, CaptureRequest.Key<T> requestKey) {
        request.set(requestKey, value);
    }
}
