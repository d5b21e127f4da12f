package camera;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs the capture session's callbacks on the camera handler's thread (the executor of the
 * session configuration that CaptureSessionStarter builds).
 */
public final class SessionHandler implements Executor {
    public final Handler handler;

    public SessionHandler(Handler handler) {
        handler.getClass();
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
