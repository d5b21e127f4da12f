/*
 * Acts as a content provider whose data operations do nothing, returning 0 or null. onCreate
 * registers it for activity lifecycle callbacks. The first onActivityStarted sets a static started
 * flag and then unregisters the callbacks. isStarted reports whether that first start has
 * happened.
 */
package com.teltatec.signalssdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.Logger2;

public final class PingOneSignalsContentProvider extends ContentProvider implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and never reset to false, so once an activity has started it stays true for the life
     * of the process.
     */
    private static boolean started = false;

    public static boolean isStarted() {
        return PingOneSignalsContentProvider.started;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        PingOneSignalsContentProvider.started = true;
        try {
            // getContext() is cast to Application; a ClassCastException from any other Context
            // type is caught here and logged.
            Application application = (Application) getContext();
            if (null != application) {
                // Unregistering after the first start means later activity starts never reach this
                // method; the flag has already been set by then.
                application.unregisterActivityLifecycleCallbacks(this);
            }
        } catch (Exception ignore) {
            Logger2.error("failed to unregister ActivityLifecycleCallbacks");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        try {
            // If the cast fails or the context is null, no callbacks are registered and started
            // stays false for good.
            Application application = (Application) getContext();
            if (null != application) {
                application.registerActivityLifecycleCallbacks(this);
            }
        } catch (Exception ignore) {
            Logger2.error("failed to register ActivityLifecycleCallbacks");
        }
        // Returns true even when registration failed, so the provider is still reported as
        // created.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
