/*
 * Stores one CameraTorchController, typed as CameraTorch, and rejects null at construction.
 */
package camera;

public final class SourceHolder implements BookingHoldTitles {
    public final CameraTorch source;

    public SourceHolder(CameraTorchController source) {
        source.getClass();
        this.source = source;
    }
}
