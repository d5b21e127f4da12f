package com.teltatec.signalssdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects device attributes as lazy values. A key in the configuration's metadata blacklist is
 * left out (isEnabled is false and put drops it). Values are read when toMap() builds the map; a
 * value whose getter throws, or that is null, is left out.
 */
public class AttributeMap {

    /** One attribute value, read only when the map is built. */
    public abstract static class LazyValue<T> {
        public abstract T getValue();
    }

    private final Set<String> blacklist;
    private final Map<String, LazyValue<?>> values = new LinkedHashMap<>();

    public AttributeMap(Set<String> blacklist) {
        this.blacklist = blacklist != null ? blacklist : Collections.<String>emptySet();
    }

    /** True when the key is not blacklisted. */
    public boolean isEnabled(String key) {
        return !blacklist.contains(key);
    }

    /** Adds a lazy value under key, unless the key is blacklisted. */
    public <T> void put(String key, LazyValue<T> value) {
        if (isEnabled(key)) {
            values.put(key, value);
        }
    }

    /** Reads every value; failing or null values are left out. */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, LazyValue<?>> entry : values.entrySet()) {
            try {
                Object value = entry.getValue().getValue();
                if (value != null) {
                    result.put(entry.getKey(), value);
                }
            } catch (Exception e) {
                Logger2.error(e, "failed to read attribute " + entry.getKey());
            }
        }
        return result;
    }
}
