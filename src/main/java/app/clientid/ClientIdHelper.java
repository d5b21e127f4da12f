/*
 * Returns the client id from ClientIdStore's cached record, and a fixed fallback string when there
 * is no record or its id is empty; the legacy method only delegates.
 */
package app.clientid;

import android.content.Context;

import app.util.TextUtil;

public class ClientIdHelper {
    public static String getClientId(Context context) {
        EInvoiceEvent eInvoiceEvent = ClientIdStore.getCachedRecord(context);
        return (eInvoiceEvent == null || TextUtil.isEmpty(eInvoiceEvent.getClientId())) ? "ffffffffffffffffffffffff" : eInvoiceEvent.getClientId();
    }

    @Deprecated
    public static String getLegacyClientId(Context context) {
        return getClientId(context);
    }
}
