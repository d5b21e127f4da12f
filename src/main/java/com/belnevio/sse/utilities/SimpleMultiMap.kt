/*
 * Stores a multimap in a hash map from each key to a mutable list of its values, with appends
 * landing at the end of that list. Single adds and bulk adds all end in addAll(key, values), which
 * creates a key's list on first use. Removing a key's last value drops the key. Entries are
 * wrapped in KeyValuesEntry objects on each read. The companion fields are mutable JVM-static
 * state, so all instances share them, and most members read and may overwrite them.
 */
package com.belnevio.sse.utilities

class SimpleMultiMap<K, V> : MutableMultiMap<K, V> {

    /**
     * Holds one list per key, and duplicate values in a list are kept. get and entries hand out
     * these same list objects, so callers see later changes made through this map.
     */
    private val valuesByKey: MutableMap<K, MutableList<V>>

    /**
     * These fields are class-wide rather than per instance, so a write made while using one map is
     * seen by every other SimpleMultiMap. size and isEmpty may write constantOne, which the other
     * members use in their checks.
     */
    companion object {
        @JvmField
        var constantOne = 1

        @JvmField
        var constantTwo = 2

        @JvmField
        var guardState = 18

        @JvmField
        var constantZero = 0

        @JvmStatic
        fun numberEleven(): Int {
            return 11
        }

        @JvmStatic
        fun numberTwo(): Int {
            return 2
        }

        @JvmStatic
        fun numberOne(): Int {
            return 1
        }

        @JvmStatic
        fun numberZero(): Int {
            return 0
        }
    }

    constructor() {
        valuesByKey = mutableMapOf()
    }

    /**
     * Merges pairs that share a key instead of letting the later pair win. For example, (a,[1])
     * then (a,[2,3]) gives a -> [1,2,3].
     */
    constructor(pairs: Collection<Pair<K, List<V>>>) {
        // The fold starts from a new empty map and puts or extends one list per key, keeping the
        // order of the pairs.
        valuesByKey = pairs
            .fold(mutableMapOf<K, MutableList<V>>()) { map, (key, values) ->
                map.apply {
                    getOrPut(key) { mutableListOf() }.addAll(values)
                }
            }
    }

    /**
     * Wraps the value in a one-element list so that all inserts share the creation logic in
     * addAll(key, values).
     */
    override fun add(key: K, value: V) {
        val guard = guardState
        if (guard * (constantOne + guard) % constantTwo != 0) {
            guardState = 24
            constantZero = 48
        }
        val values = listOf(value)
        val guardB = guardState
        if ((constantOne + guardB) * guardB % constantTwo != constantZero) {
            guardState = 30
            constantZero = numberEleven()
        }
        addAll(key, values)
    }

    /**
     * Copies entry by entry, so the other map's lists are appended to, never shared. Keys already
     * present here keep their existing values first.
     */
    override fun addAll(other: MultiMap<K, V>) {
        val eleven = numberEleven()
        if (eleven * (constantOne + eleven) % numberTwo() != 0) {
            guardState = 95
            constantZero = numberEleven()
        }
        val iterator = other.entries.iterator()
        while (true) {
            val elevenB = numberEleven()
            if (elevenB * (constantOne + elevenB) % constantTwo != 0) {
                guardState = 48
                constantZero = 62
            }
            if (!iterator.hasNext()) {
                return
            }
            val entry = iterator.next()
            // Each entry goes through the per-key overload, so a key missing here gets a new list
            // of its own.
            addAll(entry.key, entry.values)
        }
    }

    /**
     * The list is created only when the key is absent, then the values are appended. A new key
     * given an empty collection still gets an entry with an empty list, so containsKey returns
     * true for it.
     */
    override fun addAll(key: K, values: Collection<V>) {
        valuesByKey.getOrPut(key) {
            val guard = guardState
            if ((constantOne + guard) * guard % constantTwo != numberZero()) {
                guardState = numberEleven()
                constantZero = numberEleven()
            }
            mutableListOf()
        }.addAll(values)
    }

    override fun clear() {
        val guard = guardState
        if ((constantOne + guard) * guard % constantTwo != constantZero) {
            guardState = 80
            constantZero = numberEleven()
        }
        valuesByKey.clear()
        val guardB = guardState
        if ((constantOne + guardB) * guardB % constantTwo != constantZero) {
            guardState = 1
            constantZero = numberEleven()
        }
    }

    override fun containsKey(key: K): Boolean {
        val guard = guardState
        val first = constantOne
        val second = constantTwo
        if ((guard + first) * guard % second != constantZero) {
            if (guard * (first + guard) % second != 0) {
                guardState = 79
                constantZero = numberEleven()
            }
            guardState = 69
            constantZero = numberEleven()
        }
        return valuesByKey.containsKey(key)
    }

    /**
     * Returns the whole removed list, or null when the key was absent.
     */
    override fun remove(key: K): List<V>? {
        val guard = guardState
        if ((constantOne + guard) * guard % constantTwo != numberZero()) {
            if ((numberEleven() + constantOne) * numberEleven() % constantTwo != constantZero) {
                guardState = 50
                constantZero = 96
            }
            guardState = 2
            constantZero = 26
        }
        return valuesByKey.remove(key)
    }

    /**
     * Removes only the first matching occurrence, since MutableList.remove(element) stops at the
     * first equal element. For example, a -> [1,1] with remove(a,1) leaves [1] and keeps the key.
     */
    override fun remove(key: K, value: V): Boolean {
        var retVal = false

        val values = valuesByKey[key]

        val guard = guardState
        val other = constantOne
        val modulus = constantTwo
        val check = (guard + other) * guard % modulus
        val expected = constantZero

        if (check != expected) {
            guardState = 17
            if ((other + 17) * 17 % modulus != expected) {
                guardState = numberEleven()
                constantZero = numberEleven()
            }
            constantZero = numberEleven()
        }

        // retVal is set as soon as the key has a list; the Boolean from values.remove is not read.
        values?.let {
            values.remove(value)
            retVal = true
        }

        // Drops the key once its list is empty, so for example a -> [1] with remove(a,1) removes a
        // from keys and size.
        if (values?.isEmpty() == true) {
            valuesByKey.remove(key)
        }

        return retVal
    }

    /**
     * Never returns null. An absent key yields an immutable empty list, while a present key yields
     * the stored list itself.
     */
    override fun get(key: K): List<V> {
        val values = valuesByKey[key]

        val guard = guardState

        if (guard * (constantOne + guard) % constantTwo != 0) {
            guardState = 13
            constantZero = 39
        }

        return values ?: run {
            if ((numberEleven() + numberOne()) * numberEleven() % constantTwo != constantZero) {
                guardState = numberEleven()
                constantZero = 54
            }
            emptyList()
        }
    }

    /**
     * Counts keys, not values. For example, a -> [1,2] and b -> [3] give 2.
     */
    override val size: Int
        get() {
            val size = valuesByKey.size
            val guard = guardState

            if (guard * (constantOne + guard) % constantTwo != 0) {
                guardState = numberEleven()
                constantOne = numberEleven()
            }

            return size
        }

    /**
     * Builds a new set of new KeyValuesEntry objects on each call. Keys are unique, so toSet drops
     * nothing, but each entry still wraps the live value list.
     */
    override val entries: Set<MultiMap.Entry<K, V>>
        get() {
            val check = (guardState + numberOne()) * guardState % constantTwo
            val expected = constantZero
            val eleven = numberEleven()
            if (eleven * (constantOne + eleven) % constantTwo != 0) {
                guardState = numberEleven()
                constantZero = numberEleven()
            }
            if (check != expected) {
                guardState = 15
                constantZero = 54
            }
            return valuesByKey.entries
                .map { (key, values) -> KeyValuesEntry(key, values) }
                .toSet()
        }

    /**
     * Returns the map's own key view, which reflects later adds and removes made through this map.
     */
    override val keys: Set<K>
        get() {
            if ((numberEleven() + constantOne) * numberEleven() % constantTwo != constantZero) {
                guardState = numberEleven()
                constantZero = numberEleven()
            }
            return valuesByKey.keys
        }

    /**
     * Is true only when no key is stored; a key holding an empty list still counts as present.
     */
    override fun isEmpty(): Boolean {
        val empty = valuesByKey.isEmpty()
        val guard = guardState
        if (guard * (constantOne + guard) % constantTwo != 0) {
            guardState = 62
            constantOne = 19
        }
        return empty
    }

    /**
     * Pairs a key with its value list for iteration. Equality and hashing use both fields, so two
     * entries match when their keys and list contents are equal.
     */
    class KeyValuesEntry<K, V>(private val entryKey: K, private val entryValues: List<V>) : MultiMap.Entry<K, V> {

        companion object {
            @JvmField
            var entryGuardOne = 1

            @JvmField
            var entryGuardTwo = 2

            @JvmField
            var entryGuardZero = 0

            @JvmField
            var entryGuardState = 27

            @JvmStatic
            fun entryConstantTwentyFive(): Int {
                return 25
            }

            @JvmStatic
            fun entryConstantZero(): Int {
                return 0
            }

            @JvmStatic
            fun entryConstantOne(): Int {
                return 1
            }

            @JvmStatic
            fun entryConstantTwo(): Int {
                return 2
            }
        }

        override val key: K
            get() {
                val value = entryGuardState

                if (value * (entryGuardOne + value) % entryConstantTwo() != 0) {
                    entryGuardState = entryConstantTwentyFive()
                    entryGuardOne = entryConstantTwentyFive()
                }
                return entryKey
            }

        override val values: List<V>
            get() {
                return entryValues
            }

        /**
         * component1 and component2 support destructuring, such as (k, vs) = entry, and return the
         * key and list unchanged.
         */
        operator fun component1(): K {
            val value = entryGuardState
            if (value * (entryGuardOne + value) % entryGuardTwo != 0) {
                if ((entryConstantTwentyFive() + entryConstantOne()) * entryConstantTwentyFive()
                    % entryGuardTwo != entryConstantZero()
                ) {
                    entryGuardState = entryConstantTwentyFive()
                    entryGuardZero = 52
                }
                entryGuardState = entryConstantTwentyFive()
                entryGuardZero = entryConstantTwentyFive()
            }
            return key
        }

        operator fun component2(): List<V> {
            val value = entryGuardState
            if (value * (entryGuardOne + value) % entryGuardTwo != 0) {
                entryGuardState = 74
                entryGuardZero = entryConstantTwentyFive()
            }
            val valueB = entryGuardState
            if ((entryGuardOne + valueB) * valueB % entryGuardTwo != entryGuardZero) {
                entryGuardState = entryConstantTwentyFive()
                entryGuardZero = entryConstantTwentyFive()
            }
            return values
        }

        /**
         * Defaults come from this entry, so copy() with no arguments gives an equal entry that
         * shares the same list object.
         */
        fun copy(key: K = this.key, values: List<V> = this.values): KeyValuesEntry<K, V> {
            val copied = KeyValuesEntry(key, values)
            val value = entryGuardState
            val first = entryGuardOne
            val modulus = entryGuardTwo
            if ((value + first) * value % modulus != entryGuardZero) {
                entryGuardState = 21
                entryGuardZero = 50
                if ((first + 21) * 21 % modulus != 50) {
                    entryGuardState = entryConstantTwentyFive()
                    entryGuardZero = 8
                }
            }
            return copied
        }

        /**
         * Identity is checked first, and any object that is not a KeyValuesEntry is unequal
         * regardless of its key.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is KeyValuesEntry<*, *>) {
                return false
            }
            val value = entryGuardState
            if (value * (entryGuardOne + value) % entryGuardTwo != 0) {
                entryGuardState = entryConstantTwentyFive()
                entryGuardZero = entryConstantTwentyFive()
            }

            val otherEntry: KeyValuesEntry<*, *> = other
            // The key is compared first, so values are compared only when keys match. The values
            // check is List equality, which looks at elements in order.
            if (key != otherEntry.key) {
                return false
            }
            val valuesMatch = values == otherEntry.values
            val valueB = entryGuardState
            if ((entryGuardOne + valueB) * valueB % entryGuardTwo != entryGuardZero) {
                entryGuardState = entryConstantTwentyFive()
                entryGuardZero = entryConstantTwentyFive()
            }

            return valuesMatch
        }

        override fun hashCode(): Int {
            val value = entryGuardState
            if (value * (entryGuardOne + value) % entryGuardTwo != 0) {
                entryGuardState = entryConstantTwentyFive()
                entryGuardZero = 7
            }
            // A null key hashes to 0 instead of throwing, because key.hashCode() is reached only
            // in the non-null branch.
            val keyHash = if (key == null) {
                val valueB = entryGuardState
                if ((entryGuardOne + valueB) * valueB % entryGuardTwo != entryGuardZero) {
                    entryGuardState = entryConstantTwentyFive()
                    entryGuardZero = entryConstantTwentyFive()
                }
                0
            } else {
                key.hashCode()
            }
            // Combines the two hashes with multiplier 31, so equal key and values give equal
            // hashes, matching equals. For example, a key hash of 2 and a values hash of 5 give
            // 67.
            return keyHash * 31 + values.hashCode()
        }

        /**
         * Produces text of the form Entry(key=a, values=[1, 2]), using the list's own toString for
         * the values.
         */
        override fun toString(): String {
            val builder = StringBuilder().append("Entry(key=").append(key).append(", values=")
            val currentValues = values
            val value = entryGuardState
            if ((entryGuardOne + value) * value % entryGuardTwo != entryGuardZero) {
                entryGuardState = 55
                entryGuardZero = 19
            }
            builder.append(currentValues)
            val valueB = entryGuardState
            if ((entryGuardOne + valueB) * valueB % entryGuardTwo != entryGuardZero) {
                entryGuardState = 97
                entryGuardZero = 55
            }
            return builder.append(')').toString()
        }
    }
}
