/*
 * Builds TrackedImpression keys for tracked objects. A zone id ending in "#" gets a per-id
 * counter, so each new view receives a distinct numbered key. currentKey reads the latest number
 * without advancing it, and reset restarts all counters. viewName derives a name for a View or
 * Compose LayoutNode.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.node.LayoutNode;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UnsafeOptInUsageError")
public final class ViewKeyGenerator {

    /**
     * Last number handed out for each raw id that ends in "#".
     */
    private final Map<String, Integer> idCounts = new HashMap<>();

    @NonNull
    public final TrackedImpression createTrackedKey(Object obj, @NonNull String str, double threshold) {
        WeakTarget weakTarget = new WeakTarget(obj);
        boolean endsWith = str.endsWith("#");
        if (endsWith) {
            // A trailing "#" is replaced by a running counter per key
            Integer num = this.idCounts.get(str);
            int count;
            if (num != null) {
                count = num + 1;
            } else {
                count = 1;
            }
            this.idCounts.put(str, count);
            // Example: the third call with "card#" produces "card3".
            str = str.substring(0, str.length() - 1) + count;
        }
        // The last argument flags a numbered impression, which ImpressionTracker removes rather
        // than keeping key-only when its view goes away.
        return new TrackedImpression(weakTarget, str, threshold, endsWith);
    }

    /**
     * Other object types, null, or any throwable from the lookup yield "".
     */
    public static String viewName(@Nullable Object obj) {
        try {
            if (obj instanceof View) {
                return StyleSnippets.getName((View) obj);
            }

            if (obj instanceof LayoutNode) {
                return StyleSnippets.getName((LayoutNode) obj);
            }
        } catch (Throwable ignored) {
        }

        return "";
    }

    @NonNull
    public final String currentKey(@NonNull String key) {
        Integer count = this.idCounts.get(key);
        // Returns "" for an id that was never numbered, so it equals no registered key.
        return count != null ? key.substring(0, key.length() - 1) + count : "";
    }

    public final void reset() {
        this.idCounts.clear();
    }
}
