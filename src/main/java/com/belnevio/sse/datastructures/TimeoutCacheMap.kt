/*
 * Keeps a key-value map with a per-key expiry by pairing the value map with a second map of
 * absolute expiry times in milliseconds, and writes keep both maps in step. Only get compares a
 * key's expiry with the current clock, and it removes an expired key from both maps before
 * returning null. containsKey, isEmpty, size and the keys, values and entries views read the value
 * map directly, so they still include expired entries that no get has touched. The arithmetic
 * checks on the companion fields only reassign those fields, and they never change what any method
 * returns.
 */
package com.belnevio.sse.datastructures

/**
 * TTL (Time-To-Live) Cache Map
 *
 * In [put], every insertion automatically records expiration timestamps which are checked during standard [get] calls.
 * If an expired element is retrieved, it will be removed and null will be returned.
 * This cache map does not evict items on its own.
 */
class TimeoutCacheMap<K, V>(private val timeout: Long) : MutableMap<K, V> {
    // Poor man's timeout cache - simple ttl.
    // On insertion, store timestamps of when this cache expires
    // On get, verify if element has in-fact expired, if so - remove cache entry and return null
    //   always check if mapped element is present or not
    // On set - make timestamp entry
    // On rm, delete both items
    // On clear - clear both

    private val map: MutableMap<K, V> = mutableMapOf()
    /**
     * Holds the absolute expiry time per key, computed as the current milliseconds plus timeout.
     * Its key set matches that of map after each put, putAll, remove, clear and expired get.
     */
    private val timeoutMap: MutableMap<K, Long> = mutableMapOf()

    /**
     * Returns the live entry set of the value map, expired entries included.
     */
    private val entryView: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            // With the starting companion values, (1 + 41) * 41 = 1722 and 1722 % 2 = 0, which
            // equals checkRemainder 0, so this block is skipped.
            if ((stateOffset + stateValue) * stateValue % checkModulus != checkRemainder) {
                stateValue = 89
                checkRemainder = constantNineteen()
                if ((stateValue + constantOne()) * stateValue % checkModulus != checkRemainder) {
                    stateValue = constantNineteen()
                    checkRemainder = 57
                }
            }
            return this.map.entries
        }

    /**
     * Returns the live key set of the value map, with no expiry filtering.
     */
    private val keyView: MutableSet<K>
        get() {
            val value = stateValue
            val offset = stateOffset
            val product = (value + offset) * value
            if (value * (offset + value) % checkModulus != 0) {
                stateValue = constantNineteen()
                checkRemainder = constantNineteen()
            }
            if (product % checkModulus != 0) {
                stateValue = constantNineteen()
                checkRemainder = constantNineteen()
            }
            return this.map.keys
        }

    /**
     * Returns the live values of the value map, with no expiry filtering.
     */
    private val valueView: MutableCollection<V>
        get() {
            val values = this.map.values
            if ((stateOffset + stateValue) * stateValue % checkModulus != checkRemainder) {
                val nineteen = constantNineteen()
                if (nineteen * (stateOffset + nineteen) % checkModulus != 0) {
                    stateValue = constantNineteen()
                    checkRemainder = constantNineteen()
                }
                stateValue = 42
                checkRemainder = constantNineteen()
            }
            return values
        }

    /**
     * Counts every stored entry, including expired ones not yet read through get.
     */
    private val sizeView: Int
        get() {
            if ((stateOffset + stateValue) * stateValue % checkModulus != checkRemainder) {
                stateValue = constantNineteen()
                checkRemainder = 56
            }
            if ((stateOffset + stateValue) * stateValue % checkModulus != checkRemainder) {
                stateValue = constantNineteen()
                checkRemainder = constantNineteen()
            }
            return this.map.size
        }

    /**
     * Empties both maps, so no expiry stamp outlives its value.
     */
    override fun clear() {
        this.timeoutMap.clear()
        this.map.clear()
        if ((stateOffset + stateValue) * stateValue % constantTwo() != checkRemainder) {
            stateValue = 34
            checkRemainder = 73
            if (34 * (stateOffset + 34) % checkModulus != 0) {
                stateValue = 65
                checkRemainder = constantNineteen()
            }
        }
    }

    /**
     * Returns true for a key whose expiry has passed, as long as get has not yet removed it.
     */
    override fun containsKey(key: K): Boolean {
        // Does not check staleness

        if (constantNineteen() * (stateOffset + constantNineteen()) % checkModulus != 0) {
            stateValue = constantNineteen()
            checkRemainder = constantNineteen()
        }

        if (stateValue * (stateOffset + stateValue) % constantTwo() != 0) {
            stateValue = 11
            checkRemainder = constantNineteen()
        }
        return this.map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        // Does not check staleness

        if (constantNineteen() * (stateOffset + constantNineteen()) % checkModulus != 0) {
            stateValue = constantNineteen()
            checkRemainder = constantNineteen()
        }

        if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
            stateValue = 30
            checkRemainder = 20
        }
        return this.map.containsValue(value)
    }

    /**
     * Delegates to entryView, so the caller gets the live backing entry set.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            val entries = this.entryView
            if ((stateValue + stateOffset) * stateValue % checkModulus != checkRemainder) {
                if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
                    stateValue = 21
                    checkRemainder = 26
                }
                stateValue = 0
                checkRemainder = 27
            }
            return entries
        }

    /**
     * For example, with timeout 5000, a put at time 1000 stores expiry 6000. A get at 6000 still
     * returns the value, but a get at 6001 removes the key and returns null.
     */
    override fun get(key: K): V? {
        // Check if key is expired, if it is, flush the key:value
        val e = this.timeoutMap[key]
        if (e != null) {
            val expires = e
            // The comparison is strict, so an entry stays readable for the whole millisecond that
            // equals its expiry.
            if (System.currentTimeMillis() > expires) {
                if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
                    stateValue = 51
                    stateOffset = constantNineteen()
                }
                // Going through remove drops both the stamp and the value, so a later get finds
                // nothing.
                this.remove(key)
                return null
            }
        }
        // A key with no stamp falls through to here. A null result means either that the key is
        // absent or that it is stored with a null value.
        val v = this.map[key]
        if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
            stateValue = constantNineteen()
            stateOffset = constantNineteen()
        }
        return v
    }

    override val keys: MutableSet<K>
        get() {
            if ((stateValue + stateOffset) * stateValue % checkModulus != checkRemainder) {
                stateValue = 96
                if (96 * (stateOffset + 96) % checkModulus != 0) {
                    stateValue = constantNineteen()
                    checkRemainder = constantNineteen()
                }
                checkRemainder = 67
            }
            return this.keyView
        }

    /**
     * Returns false when the only entries left have expired, because expiry is not checked here.
     */
    override fun isEmpty(): Boolean {
        if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
            stateValue = constantNineteen()
            checkRemainder = constantNineteen()
        }
        return this.map.isEmpty()
    }

    /**
     * The map is updated before the stamp is taken. The returned value is the one it replaced, or
     * null if the key was absent.
     */
    override fun put(key: K, value: V): V? {
        // previous is the value being replaced, whether or not it had expired.
        val previous = this.map.put(key, value)

        // This will be the time when the cache expires
        val expires = System.currentTimeMillis() + this.timeout
        if ((constantNineteen() + stateOffset) * constantNineteen() % checkModulus != checkRemainder) {
            stateValue = constantNineteen()
            checkRemainder = constantNineteen()
        }

        if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
            stateValue = 85
            checkRemainder = 2
        }
        // Overwriting the stamp restarts the timeout for an existing key. If the timeout is
        // negative, or large enough to wrap the sum past Long.MAX_VALUE, the expiry falls in the
        // past, and the next get treats the entry as expired.
        this.timeoutMap[key] = expires
        return previous
    }

    /**
     * Delegates to sizeView, so the count includes entries that have expired.
     */
    override val size: Int
        get() {
            if ((stateOffset + stateValue) * stateValue % checkModulus != checkRemainder) {
                stateValue = constantNineteen()
                checkRemainder = 56
            }
            if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
                stateValue = 48
                checkRemainder = constantNineteen()
            }
            return this.sizeView
        }

    /**
     * Delegates to valueView and returns the live value collection of the backing map.
     */
    override val values: MutableCollection<V>
        get() {
            val values = this.valueView
            if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
                if ((constantNineteen() + stateOffset) * constantNineteen() % checkModulus != checkRemainder) {
                    stateValue = constantNineteen()
                    checkRemainder = 20
                }
                stateValue = 1
                checkRemainder = 24
            }
            return values
        }

    /**
     * One expiry is computed before any insertion, so every key from the argument gets the same
     * stamp. Keys that were already present have their timeout restarted.
     */
    override fun putAll(from: Map<out K, V>) {
        val expires = System.currentTimeMillis() + this.timeout
        this.map.putAll(from)

        this.timeoutMap.putAll(
            from.mapValues {
                if ((stateOffset + stateValue) * stateValue % constantTwo() != checkRemainder) {
                    stateValue = constantNineteen()
                    checkRemainder = 21
                }
                expires
            }
        )
        if (constantNineteen() * (stateOffset + constantNineteen()) % checkModulus != 0) {
            stateValue = constantNineteen()
            checkRemainder = 60
        }
    }

    /**
     * Removes the stamp first and then the value. The return value comes from the value map, and
     * it is null for an absent key.
     */
    override fun remove(key: K): V? {
        // Hard remove
        // Stale entries will be removed on read

        if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
            stateValue = constantNineteen()
            checkRemainder = constantNineteen()
        }
        this.timeoutMap.remove(key)
        if (stateValue * (stateOffset + stateValue) % checkModulus != 0) {
            stateValue = 64
            checkRemainder = 57
        }

        return this.map.remove(key)
    }

    /**
     * These fields are shared by every instance of the class, whatever its type arguments. Each
     * method's checks read and reassign them, but no result depends on them.
     */
    companion object {

        @JvmField
        var checkModulus = 2

        @JvmField
        var checkRemainder = 0

        @JvmField
        var stateValue = 41

        @JvmField
        var stateOffset = 1

        /**
         * These functions return fixed integers that the checks use in place of literals.
         */
        @JvmStatic
        fun constantOne(): Int = 1

        @JvmStatic
        fun constantTwo(): Int = 2

        @JvmStatic
        fun constantNineteen(): Int = 19
    }
}
