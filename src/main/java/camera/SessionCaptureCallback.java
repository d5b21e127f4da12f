/*
 * Forwards camera2 capture events to a Constants listener. When a capture starts, its timestamp is
 * passed on; when a capture completes, its result is wrapped in a SeatModel and passed on. Both
 * events go through listener.dispatch on the callback's thread, in the order the session delivers
 * them.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class SessionCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final Constants listener;

    public SessionCaptureCallback(Constants listener) {
        listener.getClass();
        this.listener = listener;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        session.getClass();
        request.getClass();
        result.getClass();
        this.listener.dispatch(new SeatModel(result));
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long framenumber) {
        session.getClass();
        request.getClass();
        this.listener.dispatch(timestamp);
    }
}
