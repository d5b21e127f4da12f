/*
 * Forwards data-available and data-processed events to every mode listener registered on a weakly
 * held DataCaptureContext. It does nothing once that context has been collected or when its
 * listener collection is null. Attach and detach are not forwarded and run only the interface's
 * default implementations.
 */
package datacapture;

import com.belritra.datacapture.core.data.a_2;

import java.lang.ref.WeakReference;

public final class ModeListenerBroadcaster implements ModeListener {

    public final WeakReference<DataCaptureContext> contextRef;

    public ModeListenerBroadcaster(DataCaptureContext context) {
        this.contextRef = new WeakReference<DataCaptureContext>(context);
    }

    @Override
    public void onAttached(DataCaptureContext context) {
        // Attachment is not passed on to the registered mode listeners.
        ModeListener.DefaultImpls.onAttached(this, context);
    }

    @Override
    public void onDetached(DataCaptureContext context) {
        ModeListener.DefaultImpls.onDetached(this, context);
    }

    @Override
    public void onDataAvailable(DataCaptureContext context, a_2 session) {
        DataCaptureContext dataCaptureContext = this.contextRef.get();
        if (dataCaptureContext != null) {
            // The session object is handed unchanged to each listener in the order the collection
            // yields them.
            Iterable<ModeListener> listeners = dataCaptureContext.getModeListeners();
            if (listeners != null) {
                for (ModeListener listener : listeners) {
                    listener.onDataAvailable(context, session);
                }
            }

        }
    }

    @Override
    public void onDataProcessed(DataCaptureContext context, a_2 session) {
        DataCaptureContext dataCaptureContext = this.contextRef.get();
        if (dataCaptureContext != null) {
            Iterable<ModeListener> listeners = dataCaptureContext.getModeListeners();
            if (listeners != null) {
                for (ModeListener listener : listeners) {
                    listener.onDataProcessed(context, session);
                }
            }

        }
    }
}
