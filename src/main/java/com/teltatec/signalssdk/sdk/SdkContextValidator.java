/*
 * Checks that the given Context and its application context are non-null and fails through
 * ThrowHelper if not; the stored SdkConfig is not consulted.
 */
package com.teltatec.signalssdk.sdk;

import app.security.ThrowHelper;

import android.content.Context;

import androidx.annotation.NonNull;

public class SdkContextValidator {

    private final Context context;
    private final SdkConfig config;

    public SdkContextValidator(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    public @NonNull
    void validate() throws IllegalArgumentException {
        checkContext(context);
    }

    public final void checkContext(Context context) throws IllegalArgumentException {
        // Short-circuit order keeps getApplicationContext from being called on a null context.
        if (null == context || null == context.getApplicationContext()) {
            ThrowHelper.fail("context can't be null");
        }
    }
}
