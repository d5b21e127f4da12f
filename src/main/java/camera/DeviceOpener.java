package camera;

/**
 * Opens a camera device for a starter (CameraOpener); marker type with no members.
 */
public interface DeviceOpener {
}
