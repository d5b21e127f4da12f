/*
 * Maps each key to a HashSet of values, so duplicates collapse and null values are dropped.
 * getValues returns an empty set for an unknown key and the stored set otherwise, and keys()
 * returns the map's key set directly. putAll copies entries one value at a time through put.
 */
package com.lanvotro.instrument.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MultiMap<K, V> {
    private final Map<K, Set<V>> map = new HashMap<>();

    public MultiMap() {
    }

    public final void putAll(MultiMap<K, V> values) {
        for (K k : values.keys()) {
            Set<V> vs = values.getValues(k);
            if (vs == null) {
                vs = Collections.emptySet();
            }
            for (V v : vs) {
                put(k, v);
            }
        }
    }

    public final Set<V> getValues(K key) {
        Set<V> values = map.get(key);
        return values == null ? Collections.<V>emptySet() : values;
    }

    public final Set<K> keys() {
        return map.keySet();
    }

    public final void put(K key, V value) {
        // Skipping null also means no empty set is created for the key.
        if (value == null) {
            return;
        }

        Set<V> values = map.get(key);
        if (values == null) {
            values = new HashSet<V>();
            map.put(key, values);
        }
        values.add(value);
    }

}
