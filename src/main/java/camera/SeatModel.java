package camera;

import android.hardware.camera2.CaptureResult;

/**
 * The result of one completed capture, as SessionCaptureCallback hands it on; CaptureParameterWriter
 * reads the exposure, focus, ISO and flash values from it.
 */
public final class SeatModel implements SessionHandle {
    public final CaptureResult captureResult;

    public SeatModel(CaptureResult captureResult) {
        captureResult.getClass();
        this.captureResult = captureResult;
    }

    /**
     * The lens intrinsics of this capture (focal lengths x and y, principal point x and y, axis
     * skew, in pixels), or null when the device does not report them.
     */
    public final float[] intrinsics() {
        return this.captureResult.get(CaptureResult.LENS_INTRINSIC_CALIBRATION);
    }
}
