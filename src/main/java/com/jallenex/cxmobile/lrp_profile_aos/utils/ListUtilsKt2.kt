/*
 * Returns the first index whose element matches predicate, or null when none match.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

fun <T> List<T>.indexOfFirst(predicate: (T) -> Boolean): Int? {
    for (idx in 0 until size) {
        if (predicate.invoke(get(idx))) {
            return idx
        }
    }
    return null
}
