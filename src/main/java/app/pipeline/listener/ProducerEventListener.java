/*
 * Extends Fresco's ProducerListener2 with per-producer start and finish callbacks, each given the
 * ProducerContext; the failure callback also receives the Throwable.
 */
package app.pipeline.listener;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;

public interface ProducerEventListener extends ProducerListener2 {
    void onProducerFinishWithCancellation(ProducerContext context);

    void onProducerFinishWithFailure(ProducerContext context, Throwable th);

    void onProducerFinishWithSuccess(ProducerContext context);

    void onProducerStart(ProducerContext context);
}
