/*
 * Concurrent map from integer keys to copy-on-write lists of Long callbacks; adds no behavior.
 */
package com.lanvotro.instrument.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/*package-private*/ final class ListenerRegistry extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<EventCallback<Long>>> {
    public ListenerRegistry() {}
}
