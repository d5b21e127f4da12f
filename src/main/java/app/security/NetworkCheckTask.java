/*
 * Polls on the main handler every 100 ms until a connection exists and the last seen link
 * properties carry an address, then calls c_2.b when c_2.c() is false and stops network
 * monitoring.
 */
package app.security;

public class NetworkCheckTask implements Runnable {
    @Override
    public void run() {
        if (NetworkMonitor.hasNetworkConnection() && !NetworkMonitor.lastLinkProperties.getLinkAddresses().isEmpty()) {
            if (!com.cyberfend.cyfsecurity.c_2.c()) {
                com.cyberfend.cyfsecurity.c_2.b(false, NetworkMonitor.appContext);
            }
            NetworkMonitor.mainHandler.removeCallbacks(this);
            NetworkMonitor.stopNetworkMonitor();
        } else {
            NetworkMonitor.mainHandler.postDelayed(this, 100);
        }
    }
}
