package app.timing.smoothing;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;

/**
 * Map whose hash reflects array contents, so two maps holding equal arrays under equal keys hash
 * the same.
 */
public final class ContentHashMap extends ConcurrentHashMap {
    @Override
    public final boolean equals(Object obj) {
        // Equality compares hashes only, so two maps with different contents but colliding hashes
        // count as equal.
        return obj == this || ((obj instanceof ContentHashMap) && hashCode() == ((ContentHashMap) obj).hashCode());
    }

    // Array values are hashed by content
    @Override
    public final int hashCode() {
        Iterable iterable = super.entrySet();
        Iterator it = iterable.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Each entry's hash is added to the sum, so the iteration order, which
            // ConcurrentHashMap does not fix, does not change the result.
            int hashWithKey = key != null ? key.hashCode() : 0;
            hash += (hashWithKey * 31) + (value instanceof Object[] ? ArraysKt.contentDeepHashCode((Object[]) value) : value instanceof int[] ? Arrays.hashCode((int[]) value) : value != null ? value.hashCode() : 0);
        }
        return hash;
    }
}
