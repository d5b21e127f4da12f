/*
 * Context listener whose only behaviour of its own is to attach the running context to each frame
 * for the frame's lifetime. Start, stop, source changes and frame-data changes all fall through to
 * the interface defaults.
 */
package datacapture;

import com.belritra.datacapture.core.source.h;

import framedata.FrameDataChange;

public final class NoOpContextListener implements ContextListener {
    @Override
    public void onStart(DataCaptureContext context) {
        ContextListener.DefaultImpls.onStart(this, context);
    }

    @Override
    public void onStop(DataCaptureContext context) {
        ContextListener.DefaultImpls.onStop(this, context);
    }

    @Override
    public void onFrameBegin(DataCaptureContext context,
                             FrameData frameData) {
        // The frame's context is set at frame start and cleared again in onFrameEnd, so it is
        // non-null only while the frame is processed.
        frameData.setContext(context);
    }

    @Override
    public void onFrameEnd(DataCaptureContext context,
                           FrameData frameData) {
        // This clears the context that onFrameBegin attached; a frame for which onFrameEnd never
        // runs keeps its context reference.
        frameData.setContext(null);
    }

    @Override
    public void onSourceChanged(DataCaptureContext context, h source) {
        ContextListener.DefaultImpls.onSourceChanged(this, context, source);
    }

    @Override
    public void onFrameDataChanged(DataCaptureContext context, FrameDataChange frameData) {
        ContextListener.DefaultImpls.onFrameDataChanged(this, context, frameData);
    }

}
