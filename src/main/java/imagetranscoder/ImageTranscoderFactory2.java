/*
 * Creates a fresh AppLogTag transcoder on each call, from the resizing flag and the maximum bitmap
 * size fixed at construction.
 */
package imagetranscoder;

import com.facebook.infer.annotation.Nullsafe;

import com.facebook.imageformat.ImageFormat;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ImageTranscoderFactory2 implements ImageTranscoderFactory {
    private final int mMaxBitmapSize;

    public ImageTranscoderFactory2(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        // imageFormat is not consulted, so every format gets the same kind of transcoder.
        return new AppLogTag(isResizingEnabled, mMaxBitmapSize);
    }
}
