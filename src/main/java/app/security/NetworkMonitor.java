/*
 * Watches for an internet-capable network and hands off to NetworkCheckTask once one appears:
 * startNetworkMonitor registers a lazily built callback, onAvailable schedules the shared
 * recheckTask, onLinkPropertiesChanged stores the newest LinkProperties in lastLinkProperties for
 * that task to read, and stopNetworkMonitor unregisters the callback. All state is static and
 * shared, and setAppContext must run first because every system lookup goes through appContext.
 */
package app.security;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public class NetworkMonitor {
    static Application appContext;
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    static Runnable recheckTask = new NetworkCheckTask();
    static ConnectivityManager.NetworkCallback networkCallback;
    static LinkProperties lastLinkProperties;
    private static final String TAG = "";

    public static void initNetworkCallback() {
        // Built once and reused until stopNetworkMonitor clears it, so a later start registers a
        // fresh callback.
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    try {
                        super.onAvailable(network);
                        // Removing before posting means a burst of onAvailable calls leaves only
                        // one pending check, run 200 ms after the last one.
                        mainHandler.removeCallbacks(recheckTask);
                        mainHandler.postDelayed(recheckTask, 200);
                    } catch (Exception unused) {
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    try {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        linkProperties.getLinkAddresses().isEmpty();
                        lastLinkProperties = linkProperties;
                    } catch (Exception unused) {
                    }
                }
            };
        }
    }

    public static Boolean hasNetworkConnection() {
        try {
            // If the permission is not granted this reports a connection rather than blocking
            // callers; any exception, such as from a null appContext, falls through to FALSE.
            if (ContextCompat.checkSelfPermission(appContext, CircleProgressBar.h("")) != PackageManager.PERMISSION_GRANTED)
                return Boolean.TRUE;
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(CircleProgressBar.h(""));
            NetworkCapabilities nwc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // No capabilities for the active network means no connection; otherwise Wi-Fi,
            // cellular, Ethernet or VPN transport counts as connected.
            if (nwc == null)
                return Boolean.FALSE;
            else if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                return Boolean.TRUE;
            else if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                return Boolean.TRUE;
            else if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                return Boolean.TRUE;
            return nwc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception unused) {
        }
        return Boolean.FALSE;
    }

    @SuppressLint({"MissingPermission"})
    public static void startNetworkMonitor() {
        try {
            // Registration is skipped while c_2.c() returns true; failures, including a null
            // appContext, are swallowed so nothing is registered.
            if (!com.cyberfend.cyfsecurity.c_2.c()) {
                initNetworkCallback();
                ((ConnectivityManager) appContext.getSystemService(CircleProgressBar.h(""))).registerNetworkCallback(new NetworkRequest.Builder()
                        // internet
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(), networkCallback);
            }
        } catch (Exception unused) {
        }
    }

    public static void setAppContext(Application application) {
        appContext = application;
    }

    public static void stopNetworkMonitor() {
        try {
            if (networkCallback != null) {
                ((ConnectivityManager) appContext.getSystemService(CircleProgressBar.h(""))).unregisterNetworkCallback(networkCallback);
                // Clearing the field makes a second stop a no-op and lets initNetworkCallback
                // build a new callback on the next start.
                networkCallback = null;
            }
        } catch (Exception unused) {
        }
    }
}
