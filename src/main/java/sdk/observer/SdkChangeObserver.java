/*
 * Forwards content-change notifications to a callback, passing along the slot and tag given at
 * construction.
 */
package sdk.observer;

import android.database.ContentObserver;

public class SdkChangeObserver extends ContentObserver {
    public static final String LOG_TAG = "VMS_IDLG_SDK_Observer";
    public EInvoiceEvent callback;
    public int slot;
    public String tag;

    public SdkChangeObserver(EInvoiceEvent callback, int slot, String tag) {
        // With no Handler, onChange runs on whichever thread delivers the notification.
        super(null);
        this.callback = callback;
        this.slot = slot;
        this.tag = tag;
    }

    @Override
    public void onChange(boolean selfChange) {
        // When no callback is set, notifications are silently dropped.
        if (callback != null) {
            callback.onContentChanged(slot, tag);
        }
    }
}
