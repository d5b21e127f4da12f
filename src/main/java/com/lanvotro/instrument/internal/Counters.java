package com.lanvotro.instrument.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Running totals of the bytes the capture sends, split by mobile and Wi-Fi connection.
 */
public final class Counters {

    private static final AtomicLong mobileBytes = new AtomicLong();
    private static final AtomicLong wifiBytes = new AtomicLong();

    private Counters() {
    }

    public static void record(int mobile, int wifi) {
        mobileBytes.addAndGet(mobile);
        wifiBytes.addAndGet(wifi);
    }

    public static long getMobileBytes() {
        return mobileBytes.get();
    }

    public static long getWifiBytes() {
        return wifiBytes.get();
    }
}
