package camera;

/**
 * The session starter as the capture-session side names it (CaptureSessionStarter); it is the
 * camera session's SessionCreator. Marker type with no members.
 */
public interface CameraFocusParams extends SessionCreator {
}
