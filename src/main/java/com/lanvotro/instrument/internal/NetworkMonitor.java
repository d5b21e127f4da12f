/*
 * Watches the default network through ConnectivityManager when ACCESS_NETWORK_STATE is granted.
 * Each time a network becomes available, it logs event -53 with the current network type, unless
 * the app is in the background. Without the permission, register installs nothing and logs -53
 * with "UNKNOWN" instead. unregister acts only after a successful register, since
 * connectivityManager stays null otherwise.
 */
package com.lanvotro.instrument.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

public final class NetworkMonitor implements NetworkListener {
    private final Context context;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public final void register() {
        if (StringUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public final void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    NetworkMonitor.this.reportNetworkState();
                }

                @Override
                public final void onLost(@NonNull Network network) {
                    super.onLost(network);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            LogEvents.logEvent(-53, "UNKNOWN", null);
        }
    }

    public final void reportNetworkState() {
        try {
            // The permission is checked again on each report, and any exception while reading the
            // network type is swallowed.
            if (StringUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) && !AppState.isInBackground()) {
                LogEvents.logEvent(-53, ComplimentaryType.getNetworkType(context), null);
            }
        } catch (Exception e) {
        }
    }

    public final void unregister() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public final String getNetworkType() {
        // Returns "NO_PERMISSION" instead of querying when the permission is missing.
        return !StringUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) ? "NO_PERMISSION" : ComplimentaryType.getNetworkType(context);
    }
}
