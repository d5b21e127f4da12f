/*
 * Performs one-time SDK setup: it initializes the SDK with the application context and the
 * configured API domain, then registers a base-URL pattern with the sensor interceptor.
 * Double-checked locking on a volatile flag lets later and concurrent callers skip the work.
 */
package com.jallenex.mobile.utils;

import android.app.Application;
import android.content.Context;

import akamai.AkamaiSensorInterceptor;
import app.apiconfig.AppApiConfig;
import sdk.SdkInitializer;

/**
 * Initializes application-level SDKs. This class ensures SDK initialization happens
 * only once and in a thread-safe manner.
 */
public final class AppInitializer {

    private static volatile boolean initialized = false;

    public static void initialize(Context context) {
        // A null context returns without setting the flag, so a later call can still initialize.
        if (context == null || initialized) return;

        synchronized (AppInitializer.class) {
            if (!initialized) {
                SdkInitializer.initialize(
                        (Application) context.getApplicationContext(),
                        AppApiConfig.INSTANCE.getDomain()
                );

                AkamaiSensorInterceptor.INSTANCE.addBaseUrl("/*");

                // Set only after both steps; if either throws, the flag stays false and the next
                // call retries.
                initialized = true;
            }
        }
    }
}
