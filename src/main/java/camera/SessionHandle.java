package camera;

/**
 * What the capture session reports about a completed frame (SeatModel); FrameDataHolder keeps the
 * latest one for the next frame's capture parameters.
 */
public interface SessionHandle {
}
