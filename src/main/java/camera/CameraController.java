/*
 * Groups a camera session, a frame callback and a boolean callback as final fields; it only stores
 * them and runs nothing itself.
 */
package camera;

import kotlin.jvm.functions.Function1;

public final class CameraController implements Provider {
    public final Function1<Boolean, kotlin.Unit> callback;
    public final CameraSession camera;
    public final FrameCallback settings;

    public CameraController(CameraSession camera, FrameCallback settings, Function1 callback) {
        this.camera = camera;
        this.settings = settings;
        this.callback = callback;
    }
}
