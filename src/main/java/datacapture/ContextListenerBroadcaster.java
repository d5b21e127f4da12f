/*
 * Fans out context events to every listener registered on a DataCaptureContext and holds that
 * context only weakly, so the broadcaster does not keep it alive. Each callback re-reads the weak
 * reference and does nothing once the context has been collected. onStart is the only callback
 * that takes the context's lock: under it, it sets the started flag and copies the listener list.
 * The frame and source callbacks iterate the live collection directly and skip it when it is null,
 * and onStop runs only the interface default.
 */
package datacapture;

import com.belritra.datacapture.core.source.h;

import framedata.FrameDataChange;

import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;

public final class ContextListenerBroadcaster implements ContextListener {

    /**
     * Weak so that a context owning this broadcaster can still be garbage-collected; every
     * callback must handle get() returning null.
     */
    public final WeakReference<DataCaptureContext> contextRef;

    public ContextListenerBroadcaster(DataCaptureContext context) {
        this.contextRef = new WeakReference<DataCaptureContext>(context);
    }

    @Override
    public void onStart(DataCaptureContext context) {
        DataCaptureContext dataCaptureContext = contextRef.get();
        if (dataCaptureContext != null) {
            Iterable<ContextListener> listeners;
            // mark as started and snapshot the listeners under the context's lock
            synchronized (DataCaptureContext.getLock(dataCaptureContext)) {
                DataCaptureContext.setStarted(dataCaptureContext, true);
                listeners = CollectionsKt.toList(dataCaptureContext.getContextListeners());
            }
            // Listeners are called after the lock is released, and they iterate the copy, so
            // listeners added or removed during this loop do not change who is notified this time.
            for (ContextListener listener : listeners) {
                // Listeners receive the context passed to this callback, not the weakly held one.
                listener.onStart(context);
            }

        }
    }

    @Override
    public void onStop(DataCaptureContext context) {
        // Stop is not broadcast to the registered listeners; only the interface's default
        // implementation runs.
        ContextListener.DefaultImpls.onStop(this, context);
    }

    @Override
    public void onFrameBegin(DataCaptureContext context, FrameData frameData) {
        DataCaptureContext dataCaptureContext = contextRef.get();
        if (dataCaptureContext != null) {
            // Unlike onStart, this takes neither the lock nor a copy; it iterates the collection
            // the context returns.
            Iterable<ContextListener> listeners = dataCaptureContext.getContextListeners();
            if (listeners != null) {
                for (ContextListener listener : listeners) {
                    listener.onFrameBegin(context, frameData);
                }
            }

        }
    }

    @Override
    public void onFrameEnd(DataCaptureContext context, FrameData frameData) {
        DataCaptureContext dataCaptureContext = contextRef.get();
        if (dataCaptureContext != null) {
            Iterable<ContextListener> listeners = dataCaptureContext.getContextListeners();
            if (listeners != null) {
                for (ContextListener listener : listeners) {
                    listener.onFrameEnd(context, frameData);
                }
            }

        }
    }

    @Override
    public void onSourceChanged(DataCaptureContext context, h source) {
        DataCaptureContext dataCaptureContext = contextRef.get();
        if (dataCaptureContext != null) {
            Iterable<ContextListener> listeners = dataCaptureContext.getContextListeners();
            if (listeners != null) {
                for (ContextListener listener : listeners) {
                    listener.onSourceChanged(context, source);
                }
            }

        }
    }

    @Override
    public void onFrameDataChanged(DataCaptureContext context, FrameDataChange frameData) {
        DataCaptureContext dataCaptureContext = this.contextRef.get();
        if (dataCaptureContext != null) {
            Iterable<ContextListener> listeners = dataCaptureContext.getContextListeners();
            if (listeners != null) {
                for (ContextListener listener : listeners) {
                    listener.onFrameDataChanged(context, frameData);
                }
            }

        }
    }

}
