package camera;

/**
 * Creates the capture session of an opened camera (CaptureSessionStarter); the camera session
 * keeps one as its session starter. Marker type with no members.
 */
public interface SessionCreator {
}
