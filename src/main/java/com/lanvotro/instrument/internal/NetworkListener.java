package com.lanvotro.instrument.internal;

/**
 * Source of the device's current network type for the capture log ("NO_PERMISSION" when the app
 * may not read it).
 */
public interface NetworkListener {
    String getNetworkType();
}
