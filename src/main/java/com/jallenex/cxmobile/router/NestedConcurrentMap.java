/*
 * Stores values under a pair of keys as a ConcurrentHashMap of plain HashMaps, creating the inner
 * map on the first put for each outer key.
 */
package com.jallenex.cxmobile.router;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two-level map: map<K1, map<K2, V>>
 */
@SuppressWarnings("SameParameterValue")
public class NestedConcurrentMap<K1, K2, V> {

  private final Map<K1, Map<K2, V>> map;

  public NestedConcurrentMap() {
    map = new ConcurrentHashMap<>();
  }

  public V get(K1 k1, K2 k2) {
    Map<K2, V> innerMap = map.get(k1);
    // An unknown outer key and an unknown inner key both give null.
    return innerMap == null ? null : innerMap.get(k2);
  }

  public void put(K1 k1, K2 k2, V value) {
    Map<K2, V> innerMap = map.get(k1);
    if (innerMap == null) {
      innerMap = new HashMap<>();
      map.put(k1, innerMap);
    }
    innerMap.put(k2, value);
  }
}
