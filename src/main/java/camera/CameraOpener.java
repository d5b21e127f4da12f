/*
 * Opens a camera by id through Android's CameraManager on a given handler. It keeps only a weak
 * link to the starter of the latest request, so an older request can be told to ignore its
 * callbacks. Failures to open are printed and reported by stopping the starter.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class CameraOpener implements DeviceOpener {
    public final CameraManager cameraManager;
    /**
     * The reference is weak so that this opener does not keep a replaced starter alive. It starts
     * empty, so the first open finds no previous owner.
     */
    public WeakReference currentOwner;

    public CameraOpener(CameraManager cameraManager) {
        cameraManager.getClass();
        this.cameraManager = cameraManager;
        this.currentOwner = new WeakReference((Object) null);
    }

    public final void openCamera(Handler handler, String cameraId, CameraStarter starter) {
        handler.getClass();
        cameraId.getClass();
        starter.getClass();

        try {
            // Clearing the earlier starter's started flag makes CameraStateCallback skip that
            // starter's late open and disconnect events.
            Stoppable previous = (Stoppable) this.currentOwner.get();
            if (previous != null) {
                ((CameraStarter) previous).started = false;
            }

            this.currentOwner = new WeakReference(starter);
            this.cameraManager.openCamera(cameraId, new CameraStateCallback(starter), handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            starter.stop();
        } catch (SecurityException e) {
            e.printStackTrace();
            starter.stop();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            starter.stop();
        }
    }
}
