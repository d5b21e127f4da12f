/*
 * Holds one connected flag, set only in the constructor and read through isConnected.
 */
package com.jallenex.mobile.olss.olci.passengerSelection;

public class ConnectionState {
    private boolean connected;

    public ConnectionState(boolean connState){
        this.connected = connState;
    }

    public boolean isConnected() {
        return connected;
    }
}
