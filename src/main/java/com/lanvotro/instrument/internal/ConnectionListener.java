/*
 * Callbacks for when a connection opens, fails with an error text, or closes.
 */
package com.lanvotro.instrument.internal;

public interface ConnectionListener {
    void onOpen();
    void onError(String error);
    void onClose();
}
