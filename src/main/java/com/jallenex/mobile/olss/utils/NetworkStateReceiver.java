/*
 * A broadcast receiver that re-checks network availability on every broadcast carrying extras,
 * stores the result in connected and passes it to each registered listener. connected stays null
 * until the first such broadcast, and notifyListener skips null listeners and that unknown state.
 */
package com.jallenex.mobile.olss.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.booking3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * The receiver never adds to this list itself; listeners must be added from outside.
     */
    protected List<ConnectivityListener> listeners = new ArrayList<>();
    protected Boolean connected = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without extras is ignored, so the last known state is kept.
        if (intent == null || intent.getExtras() == null)
            return;
        connected = AppUtils.checkNetworkAvailable(context, false);
        notifyListeners();
    }

    public interface ConnectivityListener {
        void onNetworkStateChanged(boolean isConnected);
    }

    public final void notifyListener(ConnectivityListener listener) {
        if (connected != null && listener != null) {
            listener.onNetworkStateChanged(connected);
        }
    }

    public final void notifyListeners() {
        for (ConnectivityListener listener : listeners) {
            notifyListener(listener);
        }
    }

}
