package camera;

/**
 * The running capture session of a camera (CameraTorchController): it owns the repeating request,
 * and with it the torch. release() closes it before a new session is made on the device.
 */
public interface CameraTorch {
    void release();
}
