package camera;

/**
 * An event of the camera session handed to FrameProcessor.handleEvent: DefaultOptions (the
 * session failed and is reset), SourceHolder (a torch source) or ComplimentaryType (a value for a
 * pending request).
 */
public interface BookingHoldTitles {
}
