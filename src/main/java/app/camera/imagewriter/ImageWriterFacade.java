/*
 * Static entry points for android.media.ImageWriter that pass every call straight to
 * ImageWriterOps with unchanged arguments. Callers use this class, while ImageWriterOps makes the
 * platform calls. Images are used in this order: create a writer, dequeue an input image, fill it,
 * queue it back, and finally close the writer.
 */
package app.camera.imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageWriterFacade {
    public static ImageWriter newInstance(Surface surface, int maxImages) {
        return ImageWriterOps.newInstance(surface, maxImages);
    }

    public static void close(ImageWriter writer) {
        ImageWriterOps.close(writer);
    }

    public static Image dequeueInputImage(ImageWriter writer) {
        return ImageWriterOps.dequeueInputImage(writer);
    }

    public static void queueInputImage(ImageWriter writer, Image image) {
        ImageWriterOps.queueInputImage(writer, image);
    }

    /**
     * Release callbacks reach the listener on the given executor, after passing through the
     * main-thread handler in ImageWriterOps.
     */
    public static void setOnImageReleasedListener(ImageWriter writer, ImageWriter.OnImageReleasedListener listener, Executor executor) {
        ImageWriterOps.setOnImageReleasedListener(writer, listener, executor);
    }

}
