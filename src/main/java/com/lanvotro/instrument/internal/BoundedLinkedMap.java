package com.lanvotro.instrument.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Insertion-ordered map that drops the oldest entries once it reaches its size limit.
 */
public final class BoundedLinkedMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BoundedLinkedMap() {
        maxSize = 1000;
    }

    @Override
    public final V put(K key, V value) {
        // At the limit, 20% is dropped at once rather than one entry per put. With a limit of
        // 1000, that removes 200 entries and leaves 800 before the insert. Putting an existing key
        // at the limit also triggers eviction.
        if (size() >= maxSize) {
            // Remove approximately 20% of the oldest entries to ensure a gap.
            int numToRemove = Math.round(size() * 0.2f);
            if (numToRemove <= 0) {
                numToRemove = 1; // Always remove at least one if we hit the limit.
            }

            Iterator<K> it = keySet().iterator();
            while (it.hasNext() && numToRemove > 0) {
                it.next();
                it.remove();
                numToRemove--;
            }
        }
        return super.put(key, value);
    }
}
