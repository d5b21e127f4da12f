/*
 * Thin wrappers over android.media.ImageWriter: creating a writer on a Surface, dequeuing and
 * queuing input images, closing, and registering a release listener. Only the listener wrapper
 * adds behaviour, by changing which thread runs the callback.
 */
package app.camera.imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.camera.core.impl.utils.MainThreadAsyncHandler;

import java.util.concurrent.Executor;

public final class ImageWriterOps {
    /**
     * maxImages caps how many images can be dequeued at one time; the platform rejects values
     * below 1.
     */
    public static ImageWriter newInstance(Surface surface, int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    public static void close(ImageWriter writer) {
        writer.close();
    }

    /**
     * Fails once maxImages images are already dequeued and not yet queued back.
     */
    public static Image dequeueInputImage(ImageWriter writer) {
        return writer.dequeueInputImage();
    }

    public static void queueInputImage(ImageWriter writer, Image image) {
        writer.queueInputImage(image);
    }

    public static void setOnImageReleasedListener(ImageWriter writer, ImageWriter.OnImageReleasedListener listener, Executor executor) {
        // The release callback arrives on the main-thread handler and is forwarded to the given executor.
        writer.setOnImageReleasedListener((releasedWriter) -> executor.execute(() -> listener.onImageReleased(releasedWriter)), MainThreadAsyncHandler.getInstance());
    }

}
