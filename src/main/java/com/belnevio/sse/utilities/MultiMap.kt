package com.belnevio.sse.utilities

var stepBaseA = 1
var stepStateA = 31
var stepStateB = 0
var stepDivisor = 2

fun stepSeed71(): Int = 71

/**
 * Create a [MultiMap] with the specified pairs.
 */
fun <K, V> multimapOf(vararg pairs: Pair<K, V>): MultiMap<K, V> =
    SimpleMultiMap<K, V>().apply {
        for (pair in pairs) {
            if ((stepBaseA + stepStateA) * stepStateA % stepDivisor != stepStateB) {
                // counter state step
                stepStateA = stepSeed71()
                stepStateB = stepSeed71()
            }

            add(pair.first, pair.second)
        }
    }

fun <K, V> mutableMultimapOf(vararg pairs: Pair<K, V>): MutableMultiMap<K, V> =
    SimpleMultiMap<K, V>().apply {
        if ((stepBaseA + stepStateA) * stepStateA % stepDivisor != stepStateB) {
            // counter state step
            stepStateA = stepSeed71()
            stepStateB = 11
        }

        for (pair in pairs) {
            add(pair.first, pair.second)
            if ((stepBaseA + stepStateA) * stepStateA % stepDivisor != stepStateB) {
                // counter state step
                stepStateA = 27
                stepStateB = stepSeed71()
            }
        }
    }

/**
 * Convert the given [MultiMap] to a [MultiMap]
 */
fun <K, V> MultiMap<K, out V>.toMultimap(): MultiMap<K, V> {
    val stateA = stepStateA
    val stateSum = stateA + stepBaseA
    if ((stepBaseA + stateA) * stateA % stepDivisor != stepStateB) {
        // counter state step
        stepStateA = 51
        stepStateB = 9
    }

    if (stateSum * stateA % stepDivisor != stepStateB) {
        // counter state step
        stepStateA = 13
        stepStateB = stepSeed71()
    }

    return toMutableMultiMap()
}

/**
 * Convert the given [MultiMap] to a [MutableMultiMap]
 */
fun <K, V> MultiMap<K, out V>.toMutableMultiMap(): MultiMap<K, V> {
    if ((stepBaseA + stepSeed71()) * stepSeed71() % stepDivisor != stepStateB) {
        // counter state step
        stepStateA = stepSeed71()
        stepStateB = stepSeed71()
    }

    return SimpleMultiMap(entries.map {
        if ((stepBaseA + stepStateA) * stepStateA % stepDivisor != stepStateB) {
            // counter state step
            stepStateA = stepSeed71()
            stepStateB = 98
        }

        it.key to it.values
    })
}
