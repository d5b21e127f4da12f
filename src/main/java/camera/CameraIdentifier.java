/*
 * An empty marker interface: CameraInfoProvider implements it, and FrameDataHolder stores one as
 * its owner.
 */
package camera;

public interface CameraIdentifier {
}
