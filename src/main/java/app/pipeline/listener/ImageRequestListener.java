/*
 * Extends Fresco's ProducerListener with callbacks for the start, success, failure and
 * cancellation of a whole image request, most of them receiving the ImageRequest itself.
 */
package app.pipeline.listener;

import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest;

public interface ImageRequestListener extends ProducerListener {
    void onRequestCancellation(String str);

    void onRequestFailure(ImageRequest request, String str, Throwable th, boolean z);

    void onRequestStart(ImageRequest request, String str, boolean z);

    void onRequestSuccess(ImageRequest request, Object obj, String str, boolean z);
}
