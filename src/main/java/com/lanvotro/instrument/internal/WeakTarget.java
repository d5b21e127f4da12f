/*
 * Pairs a weakly held tracked object with a mutable name key. The object constructor starts with
 * an empty key that ImpressionTracker fills in later. The String constructor builds a key-only
 * target whose object is null, as markInvalid uses.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class WeakTarget {
    /**
     * A weak reference, so holding this does not by itself keep the view reachable.
     */
    private final WeakReference<Object> targetRef;
    private String key;

    public WeakTarget(Object obj) {
        this.targetRef = new WeakReference<>(obj);
        this.key = "";
    }

    @Nullable
    public final Object getTarget() {
        return this.targetRef.get();
    }

    @NonNull
    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public WeakTarget(String str) {
        this.targetRef = new WeakReference<>(null);
        this.key = str;
    }
}
