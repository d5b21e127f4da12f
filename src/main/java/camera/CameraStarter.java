/*
 * Holds a camera session that counts as started from construction, and stops it on request.
 * Stopping deactivates the session, disables its torch if one exists, marks the session not
 * running, releases it, and finally reports false through the callback.
 */
package camera;

import kotlin.jvm.functions.Function1;

public final class CameraStarter implements Stoppable {
    public final Function1 callback;
    public final CameraSession camera;
    public final FrameCallback settings;
    public boolean started;

    public CameraStarter(CameraSession camera, FrameCallback settings, Function1 callback) {
        this.camera = camera;
        this.settings = settings;
        this.callback = callback;
        this.started = true;
    }

    public final void stop() {
        if (this.started) {
            CameraSession camera = this.camera;
            camera.setActive(false);
            CameraTorch cameraTorch = camera.torch;
            if (cameraTorch != null) {
                ((CameraTorchController) cameraTorch).disable();
            }
            camera.running = false;
            this.camera.release();
            // The callback runs last, after release, and always receives FALSE.
            this.callback.invoke(Boolean.FALSE);
        }
    }
}
