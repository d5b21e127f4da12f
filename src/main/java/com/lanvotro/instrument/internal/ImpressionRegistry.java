/*
 * Indexes tracked impressions twice: a WeakHashMap keyed by the tracked view object and a
 * ConcurrentHashMap keyed by impression key. add fills both indexes and remove clears both.
 * markInvalid and rebind change only the object-side entry, so an impression stays findable by key
 * after its view is gone. isEmpty and getAll read only the key index.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ImpressionRegistry {
    /**
     * Weak keys let a collected view drop out of this index without an explicit remove.
     */
    private final WeakHashMap<Object, TrackedImpression> byObject = new WeakHashMap<>();
    private final ConcurrentHashMap<String, TrackedImpression> byKey = new ConcurrentHashMap<>();

    /**
     * Does nothing when no impression has this key; otherwise the impression moves from its old
     * view object to the new target.
     */
    public final void rebind(String key, WeakTarget newTarget) {
        TrackedImpression instance = byKey.get(key);
        if (instance != null) {
            Object oldObj = instance.getWeakTarget().getTarget();
            instance.setWeakTarget(newTarget);
            byObject.put(newTarget.getTarget(), instance);
            byObject.remove(oldObj);
        }
    }

    public final void remove(TrackedImpression instance) {
        Object obj = instance.getWeakTarget().getTarget();
        String key = instance.getKey();
        byObject.remove(obj);
        byKey.remove(key);
    }

    /**
     * Replaces the target with a key-only WeakTarget that carries the old name key. The entry
     * stays in byKey with a null target, which pollTick later sees.
     */
    public final void markInvalid(TrackedImpression instance) {
        Object obj = instance.getWeakTarget().getTarget();
        String key = instance.getWeakTarget().getKey();
        byObject.remove(obj);
        instance.setWeakTarget(new WeakTarget(key));
    }

    public final void clear() {
        byObject.clear();
        byKey.clear();
    }

    public final boolean isEmpty() {
        return byKey.isEmpty();
    }

    @Nullable
    public final TrackedImpression getByKey(String key) {
        return byKey.get(key);
    }

    @NonNull
    public final Collection<TrackedImpression> getAll() {
        return byKey.values();
    }

    /**
     * An impression whose target is already collected is not stored in either index.
     */
    public final void add(@NonNull TrackedImpression instance) {
        Object target = instance.getWeakTarget().getTarget();
        if (target != null) {
            byObject.put(target, instance);
            byKey.put(instance.getKey(), instance);
        }
    }

    @Nullable
    public final TrackedImpression getByObject(@Nullable Object view) {
        return byObject.get(view);
    }
}
