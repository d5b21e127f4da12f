package camera;

/**
 * The output a camera session draws its preview into (SurfaceTextureSource); the session keeps
 * the current one and CaptureSessionStarter makes its surface a session output.
 */
public interface CameraConfiguration {
}
