/*
 * Tracks device connectivity from system broadcasts and pushes the latest status to registered
 * listeners. The status stays null until the first broadcast with extras arrives, and until then
 * neither addListener nor notifyAllListeners calls anyone.
 */
package com.jallenex.mobile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtils;

public class NetworkStateReceiver extends BroadcastReceiver {

    public interface ConnectionListener {
        void onConnectionChanged(boolean status);
    }

    protected List<ConnectionListener> listeners;
    protected Boolean connected;

    public NetworkStateReceiver() {
        listeners = new ArrayList<ConnectionListener>();
        connected = null;
    }

    /**
     * A listener added after a broadcast is told the current status at once, so it need not wait
     * for the next change.
     */
    public void addListener(ConnectionListener l) {
        listeners.add(l);
        notifyListener(l);
    }

    /**
     * notify a single listener of the current connectivity status
     *
     * @param l - listener, if null, no action
     */
    public final void notifyListener(ConnectionListener l) {
        if (connected == null || l == null)
            return;
        l.onConnectionChanged(connected);
    }

    /**
     * notify all listeners of connectivity status change
     */
    public final void notifyAllListeners() {
        for (ConnectionListener l : listeners) {
            notifyListener(l);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null)
            return;

        // The status comes from NetworkUtils, not from the intent, and every listener is called on
        // each broadcast even when the status did not change.
        connected = NetworkUtils.checkNetworkAvailable(context, false);
        notifyAllListeners();
    }

}
