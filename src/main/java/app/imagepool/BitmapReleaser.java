/*
 * Releases a Bitmap by recycling it, which frees its pixel memory. The bitmap must not be drawn
 * afterwards. getInstance lazily creates one shared releaser, though the public constructor also
 * allows separate instances.
 */
package app.imagepool;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;
import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class BitmapReleaser implements ResourceReleaser<Bitmap> {
    private static BitmapReleaser sInstance;

    public BitmapReleaser() {
    }

    public static BitmapReleaser getInstance() {
        if (sInstance == null) {
            sInstance = new BitmapReleaser();
        }

        return sInstance;
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }
}
