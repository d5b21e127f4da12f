/*
 * Receives camera2 device events for one open request and passes them to its CameraStarter. A
 * shared AtomicBoolean lets exactly one of the open, disconnect or error callbacks claim the first
 * event. A first open builds the capture session, while a first disconnect or error stops the
 * starter. A disconnect or error that arrives after the device opened reports
 * FrameSourceState.OFF, but only while the starter is still current.
 */
package camera;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import com.belritra.datacapture.core.source.FrameSourceState;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final AtomicBoolean notified = new AtomicBoolean(false);
    public final Stoppable owner;

    public CameraStateCallback(CameraStarter starter) {
        this.owner = starter;
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
        device.getClass();
        // XOR with true inverts the result: compareAndSet returns false when an earlier event
        // already claimed the flag, so alreadyNotified is true after a successful open.
        boolean alreadyNotified = true ^ this.notified.compareAndSet(false, true);
        if (!alreadyNotified) {
            ((CameraStarter) this.owner).stop();
        } else {
            CameraStarter starter = (CameraStarter) this.owner;
            if (starter.started) {
                starter.camera.stateCallback.invoke(FrameSourceState.OFF);
            }
        }
    }

    @Override
    public final void onError(CameraDevice device, int error) {
        device.getClass();
        boolean alreadyNotified = true ^ this.notified.compareAndSet(false, true);
        if (!alreadyNotified) {
            ((CameraStarter) this.owner).stop();
        } else {
            CameraStarter starter = (CameraStarter) this.owner;
            if (starter.started) {
                starter.camera.stateCallback.invoke(FrameSourceState.OFF);
            }
        }
    }

    @Override
    public final void onOpened(CameraDevice device) {
        device.getClass();
        if (this.notified.compareAndSet(false, true)) {
            CameraStarter starter = (CameraStarter) this.owner;
            starter.getClass();
            device.getClass();
            // CameraOpener clears started when a newer request replaces this one, so an open for a
            // replaced request is ignored.
            if (starter.started) {
                CameraSession camera = starter.camera;
                camera.device = device;
                FrameCallback settings = starter.settings;
                Function1 callback = starter.callback;
                CameraConfiguration configuration = camera.configuration;
                Handler handler = camera.getHandler();
                // If the session has no configuration or handler yet, no capture session is
                // created, although the device was already stored above.
                if (device != null && configuration != null && handler != null) {
                    // Any torch the session holds is released before the new capture session is
                    // requested.
                    CameraTorch torch = camera.torch;
                    if (torch != null) {
                        ((CameraTorchController) torch).release();
                    }

                    SessionCreator sessionStarter = camera.sessionStarter;
                    CameraIdentifier identifier = camera.identifier;
                    FrameProcessor processor = new FrameProcessor(camera, callback, configuration);
                    ((CaptureSessionStarter) sessionStarter).createSession(handler, device, identifier, configuration, settings, processor);
                }
            }
        }
    }
}
