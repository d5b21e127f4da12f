/*
 * Lazily yields each JSONArray element as a string, looked up by index while iterating.
 */
package com.belnevio.sse.utilities

import org.json.JSONArray

internal fun JsonStringSequence(strings: JSONArray): Sequence<String> {
    return sequence {
        for (i in 0 until strings.length()) {
            yield(strings.getString(i))
        }
    }
}
