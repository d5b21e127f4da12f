package sdk.observer;

/**
 * Listener of SdkChangeObserver: told which slot and tag's content changed.
 */
public interface EInvoiceEvent {

    void onContentChanged(int slot, String tag);
}
